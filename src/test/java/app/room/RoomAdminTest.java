package app.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.event2.ShowUserCardEvent;
import app.gift.RoomUserCache;
import app.room.ui2.RoomMenuDialog;
import app.room.ui2.RoomMenuPresenter;
import app.room.ui2.RoomSettingsFragment;
import app.room.ui2.RoomUserCardPresenter;
import app.room.ui2.RoomUserMenuPresenter;
import app.session.SessionManager;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.lantaren.activity.RoomWelcomeWordsActivity;
import com.branebex.kuoquan.lantaren.activity.RoomAddManagerActivity;
import com.branebex.kuoquan.lantaren.activity.RoomManagerActivity;
import com.branebex.kuoquan.lantaren.activity.RoomBlackListActivity;
import com.branebex.kuoquan.lantaren.activity.RoomBgSelectActivity;
import com.branebex.kuoquan.lantaren.activity.SearchRoomUserActivity;
import com.branebex.kuoquan.lantaren.activity.RingWallActivity;
import com.branebex.kuoquan.lantaren.activity.UpWallActivity;
import com.branebex.kuoquan.lantaren.activity.InspectionActivity;
import app.dialog2.TwoButtonDialog;
import org.robolectric.shadows.ShadowDialog;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.start.StartApp;
import com.branebex.kuoquan.start.StartPath;
import devserver.DevServer;
import org.greenrobot.eventbus.EventBus;
import android.view.View;

/** A room's owner at work: acting on a member from the user card, the room's settings and admin screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class RoomAdminTest {
    DevServer server;

    @Before
    public void setUp() throws Exception {
        RoomPath.OPENED.clear(); // screens earlier test classes left open are theirs
        server = DevServer.startFor(RuntimeEnvironment.getApplication());
        StartPath.loadNav(server);
    }

    @After
    public void tearDown() {
        RoomPath.closeAll();
        SessionManager.getInstance().logout(false, false); // leaves the room too
        push.PushChannelManager.getInstance().switchChannel(0); // as the next login does: no staff rights left for later tests
        server.stop();
    }

    /** The owner's room, with a member in it who came in through the server; the owner is logged in. */
    static final class Room {
        String owner, member;
        int roomId, memberId;
    }

    Room roomWithMember(String ownerPhone, String memberPhone) throws Exception {
        Room r = new Room();
        r.owner = StartPath.tokenFor(server, ownerPhone);
        r.member = StartPath.tokenFor(server, memberPhone);
        r.roomId = RoomPart.roomOf(server, r.owner, "房间", 4); // a room with a type, as the app makes them (its user list asks for one)
        r.memberId = RoomPart.post(server, "user_self", r.member).getJSONObject("dataInfo").getInt("userId");
        RoomPart.post(server, "voice_join", r.member, "room_id", String.valueOf(r.roomId));
        RoomPart.logIn(server, ownerPhone);
        return r;
    }

    /** The owner opens a member's card, its "more" menu, and kicks the member out for 10 minutes; the server keeps the member out. */
    @Test
    public void ownerKicksAMemberFromTheCard() throws Exception {
        Room r = roomWithMember("13800000311", "13800000312");
        RoomActivity room = RoomPath.enter(r.roomId);
        userMenu(room, r.memberId).binding.kickRoom.performClick();
        RoomMenuDialog kick = RoomPath.slice(room, RoomMenuDialog.class);
        assertTrue(kick.isShown());
        kick.binding.menuItem1.performClick();
        RoomPath.waitForServer(() -> !RoomPart.post(server, "voice_user_list", r.owner, "room_id", String.valueOf(r.roomId))
                .toString().contains("\"userId\":" + r.memberId));
        JSONObject again = RoomPart.post(server, "voice_join", r.member, "room_id", String.valueOf(r.roomId));
        assertEquals(DevServer.KICKED, again.getInt("code"));
    }

    /** The owner bans a member's public messages from the card's menu (公屏禁言); the server refuses the member's next message. */
    @Test
    public void ownerMutesAMemberFromTheMenu() throws Exception {
        Room r = roomWithMember("13800000323", "13800000324");
        RoomActivity room = RoomPath.enter(r.roomId);
        StartPath.waitFor(() -> RoomUserCache.getInstance().findUser(r.memberId) != null); // the room's users, loaded on entering
        userMenu(room, r.memberId).binding.publicTaboo.performClick();
        RoomPath.waitForServer(() -> RoomPart.post(server, "voice_message", r.member, "room_id", String.valueOf(r.roomId),
                "content", "在吗", "message_type", "1").getInt("code") == DevServer.REFUSED);
    }

    /** The owner adds a member on the add-manager screen (from the managers screen of the room menu); the server has the
     * admin and the managers screen lists them. */
    @Test
    public void ownerAddsAManager() throws Exception {
        Room r = roomWithMember("13800000313", "13800000314");
        RoomActivity room = RoomPath.enter(r.roomId);
        StartPath.waitFor(() -> RoomUserCache.getInstance().findUser(r.memberId) != null); // the add screen lists the room's users
        RoomPath.slice(room, app.room.ui2.RoomRankFollowView.class).binding.ivMore.performClick(); // the top bar's more button
        StartPath.waitFor(RoomPath.slice(room, app.room.ui2.RoomMenuFragment.class)::isShown);
        RoomPath.tapMenu(room, R.string.manager_room);
        RoomManagerActivity managers = RoomPath.open(RoomManagerActivity.class);
        tapToolbarMenu(managers);
        RoomAddManagerActivity add = RoomPath.open(RoomAddManagerActivity.class);
        String manager = nickName(r.member);
        RoomPath.rowOf(add.binding.recyclerView, manager).findViewById(R.id.tv_manager_state).performClick();
        ((TwoButtonDialog) ShadowDialog.getLatestDialog()).binding.tvConfirm.performClick();
        RoomPath.waitForServer(() -> RoomPart.post(server, "voice_user_admin_list", r.owner, "room_id", String.valueOf(r.roomId))
                .toString().contains("\"userId\":" + r.memberId));
        StartPath.waitFor(() -> RoomPath.listShows(managers.binding.recyclerView, manager));
    }

    /** A member the owner kicked out for good (the card's kick menu, second item) is on the room's blacklist (room menu);
     * the owner picks them and removes them, and they may come in again. */
    @Test
    public void ownerUnlistsAKickedMember() throws Exception {
        Room r = roomWithMember("13800000325", "13800000326");
        String id = String.valueOf(r.roomId);
        RoomActivity room = RoomPath.enter(r.roomId);
        userMenu(room, r.memberId).binding.kickRoom.performClick();
        RoomPath.slice(room, RoomMenuDialog.class).binding.menuItem2.performClick();
        RoomPath.waitForServer(() -> RoomPart.post(server, "voice_user_black_list2", r.owner, "room_id", id).toString()
                .contains("\"userId\":" + r.memberId));
        RoomPath.tapMenu(room, R.string.black);
        RoomBlackListActivity blacklist = RoomPath.open(RoomBlackListActivity.class);
        String out = nickName(r.member);
        RoomPart.waitFor(() -> RoomPath.listShows(blacklist.tabPages.get(0), out));
        RoomPath.rowOf(blacklist.tabPages.get(0), out).performClick();
        tapToolbarMenu(blacklist);
        RoomPath.waitForServer(() -> RoomPart.post(server, "voice_join", r.member, "room_id", id).getInt("code") == 0);
        RoomPart.waitFor(() -> !RoomPath.listShows(blacklist.tabPages.get(0), out));
    }

    /** With two members kicked out, the owner types one's ID (as their card shows it) into the blacklist's search box and
     * searches: just that member is listed. */
    @Test
    public void ownerFindsAKickedMemberById() throws Exception {
        Room r = roomWithMember("13800000338", "13800000339");
        String id = String.valueOf(r.roomId), other = StartPath.tokenFor(server, "13800000340");
        for (String who : new String[]{r.member, other}) {
            String userId = RoomPart.post(server, "user_self", who).getJSONObject("dataInfo").getString("userId");
            RoomPart.post(server, "voice_kick", r.owner, "room_id", id, "user_id", userId, "time", "0");
        }
        RoomPath.tapMenu(RoomPath.enter(r.roomId), R.string.black);
        android.view.View kicked = RoomPath.open(RoomBlackListActivity.class).tabPages.get(0);
        String out = nickName(r.member), otherName = nickName(other);
        RoomPart.waitFor(() -> RoomPath.listShows(kicked, out) && RoomPath.listShows(kicked, otherName));
        android.widget.EditText search = ((app.blacklist.BlacklistView) kicked).searchHeaderHolder.binding.searchContent;
        search.setText(RoomPart.post(server, "user_self", r.member).getJSONObject("dataInfo").getString("surfing"));
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        RoomPart.waitFor(() -> !RoomPath.listShows(kicked, otherName));
        assertTrue(RoomPath.listShows(kicked, out));
    }

    /** A member the owner muted is on the blacklist screen's mute tab; the owner removes them there: they may speak,
     * and the tab no longer lists them. */
    @Test
    public void ownerUnmutesFromTheMuteList() throws Exception {
        Room r = roomWithMember("13800000336", "13800000337");
        String id = String.valueOf(r.roomId);
        RoomPart.post(server, "voice_message_ban", r.owner, "room_id", id, "user_id", String.valueOf(r.memberId), "ban_time", "0");
        RoomActivity room = RoomPath.enter(r.roomId);
        RoomPath.tapMenu(room, R.string.black);
        RoomBlackListActivity blacklist = RoomPath.open(RoomBlackListActivity.class);
        blacklist.binding.viewPager.setCurrentItem(1);
        String muted = nickName(r.member);
        RoomPart.waitFor(() -> RoomPath.listShows(blacklist.tabPages.get(1), muted));
        RoomPath.rowOf(blacklist.tabPages.get(1), muted).performClick();
        tapToolbarMenu(blacklist);
        RoomPath.waitForServer(() -> RoomPart.post(server, "voice_message", r.member, "room_id", id, "content", "在吗",
                "message_type", "1").getInt("code") == 0);
        RoomPart.waitFor(() -> !RoomPath.listShows(blacklist.tabPages.get(1), muted));
    }

    /** The owner opens the room backgrounds from the function menu (the server's background resource, as the splash
     * loads it), picks another and confirms; the room keeps it and the room screen shows it. */
    @Test
    public void ownerPicksARoomBackground() throws Exception {
        Room r = roomWithMember("13800000327", "13800000328");
        app.goods.StaticResourceManager.getInstance().preloadConfig("background");
        StartPath.waitFor(() -> app.goods.StaticResourceManager.getInstance().getBackgroundItem() != null);
        RoomActivity room = RoomPath.enter(r.roomId);
        RoomPath.slice(room, app.room.ui2.RoomMicFragment.class).binding.funcLayout.performClick(); // the bottom bar's function button
        RoomMenuPresenter functions = RoomPath.slice(room, RoomMenuPresenter.class);
        RoomPath.rowOf(functions.binding.recyclerView, room.getString(R.string.room_bg)).performClick();
        RoomBgSelectActivity pick = RoomPath.open(RoomBgSelectActivity.class);
        pick.binding.recyclerView.measure(0, 0);
        pick.binding.recyclerView.layout(0, 0, 1080, 5000);
        String chosen = pick.bgList.get(1).backgroundIcon;
        pick.binding.recyclerView.getChildAt(1).findViewById(R.id.iv_pic).performClick();
        pick.binding.tvConfirm.performClick();
        RoomPath.waitForServer(() -> chosen.equals(RoomPath.roomInfo(server, r.owner, r.roomId).getString("roomBackground")));
        StartPath.waitFor(() -> chosen.equals(RoomPath.slice(room, app.room.ui2.RoomBackgroundSlice.class).currentBackground));
    }

    /** The owner's room wears a picture the owner uploaded (the backgrounds screen's 上传), none of the server's
     * backgrounds; the first of them, picked and confirmed, becomes the room's. */
    @Test
    public void ownerPicksTheFirstBackgroundOverAnUploadedOne() throws Exception {
        Room r = roomWithMember("13800000348", "13800000349");
        app.goods.StaticResourceManager.getInstance().preloadConfig("background");
        StartPath.waitFor(() -> app.goods.StaticResourceManager.getInstance().getBackgroundItem() != null);
        java.io.File picture = java.io.File.createTempFile("room_bg", ".jpg");
        picture.deleteOnExit();
        java.nio.file.Files.write(picture.toPath(), new byte[] {1, 2, 3});
        boolean[] uploaded = {false};
        app.api.LantaRenApi.updateBackground(picture, new observer.BeanObserver<Object>() { // as the screen's upload sends it
            @Override
            public void onSuccess(Object data) {
                uploaded[0] = true;
            }

            @Override
            public void onApiError(com.branebex.kuoquan.base.request.exception.ApiException e) {
            }
        });
        StartPath.waitFor(() -> uploaded[0]);
        RoomActivity room = RoomPath.enter(r.roomId);
        RoomPath.slice(room, app.room.ui2.RoomMicFragment.class).binding.funcLayout.performClick();
        RoomMenuPresenter functions = RoomPath.slice(room, RoomMenuPresenter.class);
        RoomPath.rowOf(functions.binding.recyclerView, room.getString(R.string.room_bg)).performClick();
        RoomBgSelectActivity pick = RoomPath.open(RoomBgSelectActivity.class);
        pick.binding.recyclerView.measure(0, 0);
        pick.binding.recyclerView.layout(0, 0, 1080, 5000);
        String first = pick.bgList.get(0).backgroundIcon;
        pick.binding.recyclerView.getChildAt(0).findViewById(R.id.iv_pic).performClick();
        pick.binding.tvConfirm.performClick();
        RoomPath.waitForServer(() -> first.equals(RoomPath.roomInfo(server, r.owner, r.roomId).getString("roomBackground")));
    }

    /** A member in the room sees the owner's new background as it is picked (the room's message, command 13). */
    @Test
    public void memberSeesTheNewBackground() throws Exception {
        String owner = StartPath.tokenFor(server, "13800000340");
        int roomId = RoomPart.roomOf(server, owner, "房间", 4);
        app.goods.StaticResourceManager.getInstance().preloadConfig("global"); // as the splash loads them, before the login
        app.goods.StaticResourceManager.getInstance().preloadConfig("background");
        StartPath.waitFor(() -> app.goods.StaticResourceManager.getInstance().getBackgroundItem() != null
                && app.goods.StaticResourceManager.getInstance().getGlobalItem().wealth_level_headgear != null);
        RoomPart.logIn(server, "13800000341");
        RoomActivity seen = RoomPath.enter(roomId);
        String me = SessionManager.getInstance().getUserIdString();
        StartPath.waitFor(() -> me.equals(io.rong.imlib.RongIMClient.getInstance().getCurrentUserId())); // in the room's IM chat room
        com.branebex.kuoquan.common.bean.BackgroundItemBean.BackgroundContentBean next = app.goods.StaticResourceManager.getInstance().getBackgroundItem().roomBgList.get(2);
        RoomPart.post(server, "voice_background_choice", owner, "room_id", String.valueOf(roomId), "pirid", next.id);
        StartPath.waitFor(() -> next.backgroundIcon.equals(RoomPath.slice(seen, app.room.ui2.RoomBackgroundSlice.class).currentBackground));
    }

    /** The member's side: the owner, from their own phone, mutes a member in the room and then kicks them out for 10
     * minutes; the member's screen learns each at once: the room lists the mute, the message button refuses (and still
     * does when the member comes back in), and the member is taken out of the room; tapping the room again tells the kick
     * and the seconds left. */
    @Test
    public void memberSeesTheMuteAndTheKick() throws Exception {
        String owner = StartPath.tokenFor(server, "13800000342");
        String id = String.valueOf(RoomPart.roomOf(server, owner, "房间", 4));
        RoomPart.post(server, "voice_join", owner, "room_id", id);
        com.branebex.kuoquan.main.activity.HomeActivity home = RoomPath.home(server, "13800000343");
        RoomActivity muted = RoomJobsTest.enterFromHome(home, "房间");
        String me = SessionManager.getInstance().getUserIdString();
        RoomPart.post(server, "voice_message_ban", owner, "room_id", id, "user_id", me, "ban_time", "0");
        RoomPart.waitFor(() -> RoomPath.lists(muted, "已被公屏禁言"));
        RoomPath.tap(RoomPath.slice(muted, app.room.ui2.RoomMicFragment.class).binding.messageText);
        assertEquals("您已被禁言", app.shop.Money.toast());
        RoomJobsTest.exit(muted);
        org.robolectric.shadows.ShadowToast.reset();
        RoomActivity room = RoomJobsTest.enterFromHome(home, "房间"); // back in, still muted (the room tells the viewer's mute)
        RoomPath.tap(RoomPath.slice(room, app.room.ui2.RoomMicFragment.class).binding.messageText);
        assertEquals("您已被禁言", app.shop.Money.toast());
        RoomPart.post(server, "voice_kick", owner, "room_id", id, "user_id", me, "time", "600000");
        RoomPart.waitFor(room::isFinishing);
        assertEquals(0, app.gift.LantaRenManager.getInstance().getRoomId()); // out of the room, not just its screen
        RoomPath.tap(RoomPath.rowOf(home.tabs[0].getView(), "房间")); // back again: told of the kick and the time left
        RoomPart.waitFor(() -> StartPath.shown(app.dialog2.ConfirmDialog.class) != null);
        assertTrue(StartPath.shown(app.dialog2.ConfirmDialog.class).getMessageView().getText().toString().matches("你已被踢出房间，(59\\d|600)秒后可再次进入"));
    }

    /** The member's side: while the member is in the room, the owner, from their own phone, opens the wall and puts a
     * user of the room on it, puts another up and takes the first down, then closes the wall; the member's wall strip shows
     * each at once (room commands 13, 30 and 31): it shows when the wall opens and fills (under the top bar's tabs, which a
     * finger still reaches; a finger on the user opens their card), the one taken down leaves, and it goes at the close. The
     * owner then opens the topic: the top bar's tabs come back, the first one the topic; and picks a talk: the member's topic
     * card shows it. */
    @Test
    public void memberSeesTheWallChange() throws Exception {
        String owner = StartPath.tokenFor(server, "13800000344"), up = StartPath.tokenFor(server, "13800000345");
        String down = StartPath.tokenFor(server, "13800000346"), id = String.valueOf(RoomPart.roomOf(server, owner, "房间", 4));
        String upName = nickName(up), downName = nickName(down);
        RoomPart.post(server, "voice_join", up, "room_id", id);
        RoomPart.post(server, "voice_join", down, "room_id", id);
        RoomActivity room = RoomJobsTest.enterFromHome(RoomPath.home(server, "13800000347"), "房间");
        RoomPart.post(server, "voice_wall_open", owner, "room_id", id);
        RoomPart.post(server, "voice_wall_up", owner, "room_id", id, "user_id", userId(down));
        app.binding.TopMessageBinding top = RoomPath.pageSlice(room, app.room.ui2.TopMessageBarPage.class).binding;
        RoomPart.waitFor(() -> top.topicText.isShown() && app.gift.RingWallManager.getInstance().getWalls().size() == 1);
        RoomPath.tap(top.topicText); // the top bar's first tab, now the wall (the horns were picked while the room had none)
        View strip = top.container.findViewById(R.id.slice_room_ring_wall);
        RoomPart.waitFor(() -> strip.isShown() && RoomPath.listShows(strip, downName));
        strip.requestLayout(); // in the window again (listShows laid it out alone)
        RoomPath.touch(top.topicText); // a finger on the tab above the strip turns the wall off, then on again
        RoomPart.waitFor(() -> !strip.isShown());
        RoomPath.touch(top.topicText);
        RoomPart.waitFor(strip::isShown);
        RoomPath.touch(RoomPath.rowOf(strip, downName).findViewById(R.id.fl_content)); // a finger on the user opens their card
        RoomUserCardPresenter card = RoomPath.slice(room, RoomUserCardPresenter.class);
        RoomPart.waitFor(() -> card.isShown() && card.targetUser.getLastActiveTime() > 0 && downName.equals(card.targetUser.getNickName()));
        RoomPart.post(server, "voice_wall_up", owner, "room_id", id, "user_id", userId(up));
        RoomPart.waitFor(() -> app.gift.RingWallManager.getInstance().getWalls().size() == 2); // the strip now turns between the two
        RoomPart.post(server, "voice_wall_down", owner, "room_id", id, "user_id", userId(down));
        RoomPart.waitFor(() -> app.gift.RingWallManager.getInstance().getWalls().size() == 1 && strip.isShown()
                && RoomPath.listShows(strip, upName) && !RoomPath.listShows(strip, downName));
        RoomPart.post(server, "voice_wall_close", owner, "room_id", id);
        RoomPart.waitFor(() -> !strip.isShown());
        RoomPart.post(server, "voice_admin_update", owner, "room_id", id, "room_attr", "{\"62\":\"true\",\"119\":\"1\"}"); // TopicBridge's
        RoomPart.waitFor(top.topicText::isShown); // the tabs are back at once (command 13: attrs 62 and 119)
        RoomPath.tap(top.topicText);
        assertEquals("话题", top.topicText.getText().toString());
        RoomPart.post(server, "voice_talk_select", owner, "room_id", id, "talk_type", "4", "microphone_index", "1"); // TalkCreateCallback's: talk 1
        RoomPart.waitFor(() -> RoomPart.shows(top.getRoot(), "今天过得怎么样")); // the member's topic card has the talk (command 16)
    }

    /** On the add-manager screen the owner searches the room's users by nickname (SearchRoomUserActivity), finds the
     * member and makes them an admin from the result; the server has the admin. */
    @Test
    public void ownerFindsAManagerBySearch() throws Exception {
        Room r = roomWithMember("13800000329", "13800000330");
        RoomActivity room = RoomPath.enter(r.roomId);
        StartPath.waitFor(() -> RoomUserCache.getInstance().findUser(r.memberId) != null); // the search looks in the room's users
        RoomPath.tapMenu(room, R.string.manager_room);
        tapToolbarMenu(RoomPath.open(RoomManagerActivity.class));
        RoomPath.open(RoomAddManagerActivity.class).binding.searchFriend.getRoot().performClick();
        SearchRoomUserActivity search = RoomPath.open(SearchRoomUserActivity.class);
        String manager = nickName(r.member);
        search.binding.etSearchContent.setText(manager);
        search.binding.ivSearch.performClick();
        RoomPath.rowOf(search.binding.recyclerView, manager).findViewById(R.id.tv_manager_state).performClick();
        ((TwoButtonDialog) ShadowDialog.getLatestDialog()).binding.tvConfirm.performClick();
        RoomPath.waitForServer(() -> RoomPart.post(server, "voice_user_admin_list", r.owner, "room_id", String.valueOf(r.roomId))
                .toString().contains("\"userId\":" + r.memberId));
    }

    /** From the ring wall (room menu) the owner opens 上墙, which lists the room's users; a tap on the member puts them
     * on the wall. */
    @Test
    public void ownerPutsAMemberOnTheWall() throws Exception {
        Room r = roomWithMember("13800000331", "13800000332");
        String id = String.valueOf(r.roomId);
        RoomPart.post(server, "voice_wall_open", r.owner, "room_id", id);
        RoomActivity room = RoomPath.enter(r.roomId);
        RoomPath.tapMenu(room, R.string.text_ring_wall);
        RoomPath.open(RingWallActivity.class).binding.upWall.performClick();
        UpWallActivity up = RoomPath.open(UpWallActivity.class);
        String member = nickName(r.member);
        RoomPart.waitFor(() -> RoomPath.listShows(up.binding.onRoomUserList, member));
        RoomPath.rowOf(up.binding.onRoomUserList, member).findViewById(R.id.iv_head).performClick();
        RoomPath.waitForServer(() -> RoomPart.post(server, "voice_wall_list", r.owner, "room_id", id).toString()
                .contains("\"userId\":" + r.memberId));
    }

    /** A super admin of the platform in a room opens 系统权限 in the room menu and 巡查房间: the inspection screen lists
     * the staff in the room by role (a patrol here). */
    @Test
    public void superAdminInspectsTheRoom() throws Exception {
        int roomId = RoomPart.roomOf(server, StartPath.tokenFor(server, "13800000333"), "房间", 4);
        String patrol = StartPath.tokenFor(server, "13800000334");
        server.makeStaff("13800000334", 97);
        RoomPart.post(server, "voice_join", patrol, "room_id", String.valueOf(roomId));
        StartPath.tokenFor(server, "13800000335");
        server.makeStaff("13800000335", 1);
        RoomPart.logIn(server, "13800000335"); // its self info makes it super admin on this phone
        RoomActivity room = RoomPath.enter(roomId);
        RoomPath.tapMenu(room, R.string.system_permission);
        app.dialog2.ListDialog permissions = (app.dialog2.ListDialog) ShadowDialog.getLatestDialog();
        for (int i = 0; i < permissions.items.size(); i++) {
            if (permissions.items.get(i).text.equals(room.getString(R.string.inspection_room))) {
                permissions.listView.performItemClick(null, i + (permissions.hasHeader ? 1 : 0), 0);
            }
        }
        InspectionActivity inspection = RoomPath.open(InspectionActivity.class);
        String name = nickName(patrol);
        RoomPart.waitFor(() -> RoomPath.listShows(inspection.binding.recyclerView, name)); // under its role's header (drawn by the list)
    }

    /** The member's card opened as a tap on their seat or name opens it, then its "more" menu. */
    static RoomUserMenuPresenter userMenu(RoomActivity room, int userId) {
        UserInfo member = new UserInfo();
        member.setUserId(userId);
        EventBus.getDefault().post(new ShowUserCardEvent(member));
        RoomPath.slice(room, RoomUserCardPresenter.class).binding.userCard.binding.ivMore.performClick();
        RoomUserMenuPresenter menu = RoomPath.slice(room, RoomUserMenuPresenter.class);
        assertTrue(menu.isShown());
        return menu;
    }

    /** The owner opens the welcome words from the room menu, writes the join welcome and saves; the room keeps it. */
    @Test
    public void ownerSetsTheJoinWelcome() throws Exception {
        Room r = roomWithMember("13800000316", "13800000317");
        RoomActivity room = RoomPath.enter(r.roomId);
        RoomPath.tapMenu(room, R.string.text_welcome_words);
        RoomWelcomeWordsActivity words = RoomPath.open(RoomWelcomeWordsActivity.class);
        words.binding.rmJoinRoomSwtch.setChecked(true);
        words.binding.etJoinRoomWelcomeWords.setText("欢迎来到我的房间");
        tapToolbarMenu(words);
        RoomPath.waitForServer(() -> "欢迎来到我的房间".equals(RoomPath.roomInfo(server, r.owner, r.roomId).getString("joinWelcome")));
        assertEquals(1, RoomPath.roomInfo(server, r.owner, r.roomId).getInt("joinWelcomeState"));
    }

    /** Into the join welcome, which reads 欢迎光临, the owner pastes 31 characters with two '@' among them; cut to the
     * 30 allowed, the text still holds both, so the field goes back to 欢迎光临. */
    @Test
    public void joinWelcomeRefusesAPasteWithTwoAts() throws Exception {
        Room r = roomWithMember("13800000350", "13800000351");
        RoomActivity room = RoomPath.enter(r.roomId);
        RoomPath.tapMenu(room, R.string.text_welcome_words);
        RoomWelcomeWordsActivity words = RoomPath.open(RoomWelcomeWordsActivity.class);
        android.widget.EditText field = words.binding.etJoinRoomWelcomeWords;
        field.setText("欢迎光临");
        field.getText().insert(field.length(), "@房主 @大家 今晚一起来聊天唱歌吧，不见不散哦朋友们快来快来");
        assertEquals("欢迎光临", field.getText().toString());
    }

    /** The owner locks the room with a password in the settings panel; a visitor gets in only with it. */
    @Test
    public void ownerLocksTheRoom() throws Exception {
        Room r = roomWithMember("13800000318", "13800000319");
        RoomActivity room = RoomPath.enter(r.roomId);
        RoomSettingsFragment settings = RoomPath.slice(room, RoomSettingsFragment.class);
        settings.show();
        settings.binding.switchRoomLock.setChecked(true);
        settings.binding.etInputContent.setText("2580");
        settings.binding.tvConfirm.performClick();
        RoomPath.waitForServer(() -> RoomPath.roomInfo(server, r.owner, r.roomId).getInt("passwordState") == 1);
        String visitor = StartPath.tokenFor(server, "13800000320");
        String id = String.valueOf(r.roomId);
        assertEquals(DevServer.PASSWORD_NEEDED, RoomPart.post(server, "voice_join", visitor, "room_id", id).getInt("code"));
        assertEquals(0, RoomPart.post(server, "voice_join", visitor, "room_id", id, "extra1", "2580").getInt("code"));
    }

    static void tapToolbarMenu(android.app.Activity screen) {
        ((com.branebex.kuoquan.base.custom.BaseToolBar) screen.findViewById(R.id.toolbar)).binding.toolBarMenu.performClick();
    }

    String userId(String token) throws Exception {
        return String.valueOf(RoomPart.post(server, "user_self", token).getJSONObject("dataInfo").getInt("userId"));
    }

    String nickName(String token) throws Exception {
        return RoomPart.post(server, "user_self", token).getJSONObject("dataInfo").getString("nickName");
    }
}
