package app.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.gift.LantaRenManager;
import app.room.ui2.GiftEffectTogglePresenter;
import app.room.ui2.RoomUserCardPresenter;
import app.session.SessionManager;
import app.util.AppUtils;
import com.branebex.kuoquan.R;
import app.room.ui2.RoomRankFollowView;
import app.room.ui2.RoomSettingsFragment;
import app.room.ui2.TopicPanel;
import com.branebex.kuoquan.lantaren.activity.RingWallActivity;
import com.branebex.kuoquan.lantaren.activity.UpWallActivity;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;
import com.branebex.kuoquan.start.StartApp;
import com.branebex.kuoquan.start.StartPath;
import devserver.DevServer;

/** The room's tools, used from the room screen as the program opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class RoomToolsTest {
    DevServer server;

    @Before
    public void setUp() throws Exception {
        server = DevServer.startFor(RuntimeEnvironment.getApplication());
        StartPath.loadNav(server);
    }

    @After
    public void tearDown() {
        RoomPath.closeAll();
        SessionManager.getInstance().logout(false, false); // leaves the room too
        server.stop();
    }

    JSONObject roomInfo(String token, int roomId) throws Exception {
        return RoomPath.roomInfo(server, token, roomId);
    }

    /**
     * The owner enters the room from Me > 我的房间, a listener is in it. The function menu's 话题 opens the topic
     * panel with the server's topics; a tap on one selects it (the room's selected topics hold it). The rules entry
     * opens the play-description editor: a blank description is refused, a custom one is saved as the room's. Entering
     * the room again, the message list shows the description and the top bar's topic card the topic.
     */
    @Test
    public void ownerPicksATopic() throws Exception {
        String owner = StartPath.tokenFor(server, "13800000201");
        int roomId = RoomPart.roomOf(server, owner, "房间", 4);
        RoomPart.post(server, "voice_join", StartPath.tokenFor(server, "13800000211"), "room_id", String.valueOf(roomId));
        com.branebex.kuoquan.main.activity.HomeActivity home = RoomPath.home(server, "13800000201");
        RoomPath.tap(home.binding.rlMe);
        RoomPath.tap(((app.home.MeFragment) home.tabs[3]).binding.flMyRoom);
        RoomActivity room = RoomPath.open(RoomActivity.class);
        RoomPart.waitFor(() -> room.initialized && LantaRenManager.getInstance().isOnMic());
        RoomPath.tap(RoomPath.slice(room, app.room.ui2.RoomMicFragment.class).binding.funcLayout);
        RoomPath.tap(RoomPath.rowOf(RoomPath.slice(room, app.room.ui2.RoomMenuPresenter.class).binding.recyclerView, "话题"));
        TopicPanel topics = RoomPath.slice(room, TopicPanel.class);
        RoomPart.waitFor(topics::isShown);
        RoomPath.tapText(topics.binding.topicPanel, "最近在听什么歌");
        RoomPath.waitForServer(() -> RoomPart.post(server, "voice_select_talk_list", owner, "room_id", String.valueOf(roomId)).getJSONArray("dataInfo")
                .toString().contains("\"talkId\":2"));

        app.room.ui2.RoomDescEditFragment desc = RoomPath.slice(room, app.room.ui2.RoomDescEditFragment.class);
        RoomPath.tap(RoomPath.pageSlice(room, app.room.ui2.RoomToolbarView.class).binding.llRules);
        RoomPart.waitFor(desc::isShown);
        RoomPath.tap(RoomPath.rowOf(desc.binding.slicePlayRv, room.getString(R.string.text_custom_play)));
        desc.binding.slicePlayEt.setText("  ");
        RoomPath.tap(desc.binding.sliceSaveTv);
        assertEquals(room.getString(R.string.please_input_room_notify), app.shop.Money.toast());
        desc.binding.slicePlayEt.setText("每人唱一首再下麦");
        RoomPath.tap(desc.binding.sliceSaveTv);
        RoomPath.waitForServer(() -> "每人唱一首再下麦".equals(roomInfo(owner, roomId).getString("roomPlayDesc")));

        RoomJobsTest.exit(room);
        RoomPath.tap(((app.home.MeFragment) home.tabs[3]).binding.flMyRoom);
        RoomActivity again = RoomPath.open(RoomActivity.class);
        RoomPart.waitFor(() -> again.initialized && RoomPath.lists(again, "每人唱一首再下麦"));
        View topBar = RoomPath.pageSlice(again, app.room.ui2.TopMessageBarPage.class).binding.getRoot();
        RoomPart.waitFor(() -> RoomPart.shows(topBar, "最近在听什么歌")); // the topic card
    }

    /**
     * The owner wears a voice card bought before from the gift panel's bag (语音卡, 佩戴); the topic picked then
     * goes to the server with the owner's user data holding that voice card.
     */
    @Test
    public void topicCarriesTheWornVoiceCard() throws Exception {
        String owner = StartPath.tokenFor(server, "13800000213");
        RoomPart.post(server, "goods_buy", owner, "goods_id", "6", "goods_count", "1"); // the shop's voice card: goods 601
        int roomId = RoomPart.roomOf(server, owner, "房间", 4);
        com.branebex.kuoquan.main.activity.HomeActivity home = RoomPath.home(server, "13800000213");
        RoomPath.tap(home.binding.rlMe);
        RoomPath.tap(((app.home.MeFragment) home.tabs[3]).binding.flMyRoom);
        RoomActivity room = RoomPath.open(RoomActivity.class);
        RoomPart.waitFor(() -> room.initialized && LantaRenManager.getInstance().isOnMic());
        RoomPath.tap(RoomPath.slice(room, app.room.ui2.RoomMicFragment.class).binding.giftIcon);
        app.room.ui2.GiftPanelPresenter gifts = RoomPath.slice(room, app.room.ui2.GiftPanelPresenter.class);
        RoomPart.waitFor(gifts::isShown);
        RoomPath.tap(gifts.binding.giftPanelView.binding.rlMyPackage);
        RoomPart.waitFor(() -> RoomPath.viewWithText(gifts.binding.giftPanelView, "语音卡") != null);
        RoomPath.tapText(gifts.binding.giftPanelView, "语音卡");
        RoomPart.waitFor(() -> RoomPath.viewWithText(gifts.binding.giftPanelView, "商品601") != null);
        RoomPath.tapText(gifts.binding.giftPanelView, "商品601");
        RoomPath.tap(gifts.binding.giftPanelView.binding.vDecorateGift);
        RoomPath.waitForServer(() -> RoomPart.post(server, "goods_types", owner).getJSONObject("dataInfo").getJSONArray("116")
                .getJSONObject(0).getInt("goodsState") == 1);
        gifts.hide();

        RoomPath.tap(RoomPath.slice(room, app.room.ui2.RoomMicFragment.class).binding.funcLayout);
        RoomPath.tap(RoomPath.rowOf(RoomPath.slice(room, app.room.ui2.RoomMenuPresenter.class).binding.recyclerView, "话题"));
        TopicPanel topics = RoomPath.slice(room, TopicPanel.class);
        RoomPart.waitFor(topics::isShown);
        RoomPath.tapText(topics.binding.topicPanel, "最近在听什么歌");
        JSONObject[] talk = {null};
        RoomPath.waitForServer(() -> (talk[0] = RoomPart.post(server, "voice_select_talk_list", owner, "room_id", String.valueOf(roomId))
                .getJSONArray("dataInfo").optJSONObject(0)) != null);
        assertEquals(601, new JSONObject(talk[0].getString("talkExtern")).getInt("voiceCardId"));
    }

    /**
     * An admin of a room whose owner shows a topic enters it and picks a topic from the function menu's 话题; the server
     * refuses the admin's switch of the shown topic (the owner's to set), and the panel says the pick failed.
     */
    @Test
    public void adminTopicRefusedIsTold() throws Exception {
        String owner = StartPath.tokenFor(server, "13800000214"), admin = StartPath.tokenFor(server, "13800000215");
        String id = String.valueOf(RoomPart.roomOf(server, owner, "话题房", 4));
        RoomPart.post(server, "voice_join", owner, "room_id", id);
        RoomPart.post(server, "voice_admin_add", owner, "room_id", id, "user_id",
                RoomPart.post(server, "user_self", admin).getJSONObject("dataInfo").getString("userId"));
        RoomPart.post(server, "voice_admin_update", owner, "room_id", id, "room_attr", "{\"62\":\"true\",\"119\":\"1\"}"); // TopicBridge's
        RoomActivity room = RoomJobsTest.enterFromHome(RoomPath.home(server, "13800000215"), "话题房");
        RoomPart.waitFor(app.gift.RoomMemberManager.getInstance()::isSelfMember);
        RoomPath.tap(RoomPath.slice(room, app.room.ui2.RoomMicFragment.class).binding.funcLayout);
        RoomPath.tap(RoomPath.rowOf(RoomPath.slice(room, app.room.ui2.RoomMenuPresenter.class).binding.recyclerView, "话题"));
        TopicPanel topics = RoomPath.slice(room, TopicPanel.class);
        RoomPart.waitFor(topics::isShown);
        RoomPath.tapText(topics.binding.topicPanel, "最近在听什么歌");
        RoomPart.waitFor(() -> room.getString(R.string.text_topic_select).equals(app.shop.Money.toast()));
    }

    /** The app's start as the owner of phone, then Me > 我的房间 and the room screen it opens (the owner on the owner's seat). */
    static RoomActivity ownRoom(DevServer server, String phone) throws Exception {
        com.branebex.kuoquan.main.activity.HomeActivity home = RoomPath.home(server, phone);
        RoomPath.tap(home.binding.rlMe);
        RoomPath.tap(((app.home.MeFragment) home.tabs[3]).binding.flMyRoom);
        RoomActivity room = RoomPath.open(RoomActivity.class);
        RoomPart.waitFor(() -> room.initialized && LantaRenManager.getInstance().isOnMic());
        return room;
    }

    /**
     * From the app's start the owner enters the room (a room of seats, type 4) from Me; the header's more menu opens
     * 房间设置 on the room's name. A blanked name cannot be confirmed; a new one is kept by the server, which the app says
     * goes for review.
     */
    @Test
    public void ownerRenamesTheRoom() throws Exception {
        String owner = StartPath.tokenFor(server, "13800000202");
        int roomId = RoomPart.roomOf(server, owner, "房间", 4);
        RoomActivity room = ownRoom(server, "13800000202");
        RoomPath.tap(RoomPath.slice(room, RoomRankFollowView.class).binding.ivMore);
        RoomPath.tapMenu(room, R.string.room_setting);
        RoomSettingsFragment settings = RoomPath.slice(room, RoomSettingsFragment.class);
        RoomPart.waitFor(settings::isShown);
        assertEquals("房间", settings.binding.etRoomName.getText().toString());
        settings.binding.etRoomName.setText(" ");
        assertFalse(settings.binding.tvConfirm.isEnabled());
        settings.binding.etRoomName.setText("深夜电台");
        RoomPath.tap(settings.binding.tvConfirm);
        RoomPath.waitForServer(() -> "深夜电台".equals(roomInfo(owner, roomId).getString("roomName")));
        RoomPart.waitFor(() -> room.getString(R.string.you_room_name_already_upload_verify).equals(app.shop.Money.toast()));
    }

    /** In 房间设置 a blanked room name still cannot be confirmed once the owner locks the room with a password. */
    @Test
    public void blankNameStaysUnconfirmedWithALock() throws Exception {
        RoomPart.roomOf(server, StartPath.tokenFor(server, "13800000213"), "房间", 4);
        RoomActivity room = ownRoom(server, "13800000213");
        RoomPath.tap(RoomPath.slice(room, RoomRankFollowView.class).binding.ivMore);
        RoomPath.tapMenu(room, R.string.room_setting);
        RoomSettingsFragment settings = RoomPath.slice(room, RoomSettingsFragment.class);
        RoomPart.waitFor(settings::isShown);
        settings.binding.etRoomName.setText(" ");
        settings.binding.switchRoomLock.setChecked(true);
        settings.binding.etInputContent.setText("2580");
        assertFalse(settings.binding.tvConfirm.isEnabled());
    }

    /**
     * From the app's start a visitor enters a room that one fan follows already (the header counts 1); the fans count
     * opens nothing for a visitor (the fans list is the owner's). The header's 关注 follows the room: the server counts two
     * followers, and the header's button says 已关注 and counts two. The visitor's own room has two fans: out of the room,
     * Me > 房间粉丝 lays out both rows with their height (the screen shows them), each fan's name beside the avatar.
     */
    @Test
    public void visitorFollowsTheRoom() throws Exception {
        String owner = StartPath.tokenFor(server, "13800000203"), fan = StartPath.tokenFor(server, "13800000206");
        int roomId = RoomPart.roomOf(server, owner, "关注房", 4);
        RoomPart.post(server, "voice_join", owner, "room_id", String.valueOf(roomId));
        RoomPart.post(server, "voice_follow", fan, "room_id", String.valueOf(roomId));
        int mine = RoomPart.roomOf(server, StartPath.tokenFor(server, "13800000204"), "小窝", 4);
        RoomPart.post(server, "voice_follow", fan, "room_id", String.valueOf(mine));
        RoomPart.post(server, "voice_follow", owner, "room_id", String.valueOf(mine));
        com.branebex.kuoquan.main.activity.HomeActivity home = RoomPath.home(server, "13800000204");
        RoomActivity room = RoomJobsTest.enterFromHome(home, "关注房");
        app.binding.RoomInfoBinding header = RoomPath.slice(room, RoomRankFollowView.class).binding;
        RoomPart.waitFor(() -> "1".equals(header.tvFollowNum.getText().toString()));
        RoomPath.tap(header.llFans);
        assertEquals(null, org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        RoomPath.tap(header.tvFollow);
        RoomPath.waitForServer(() -> roomInfo(owner, roomId).getInt("roomFollowNum") == 2);
        RoomPart.waitFor(() -> room.getString(R.string.already_follow).equals(header.tvFollow.getText().toString()) && !header.tvFollow.isEnabled());
        assertEquals("2", header.tvFollowNum.getText().toString());

        RoomJobsTest.exit(room);
        RoomPath.tap(home.binding.rlMe);
        RoomPath.tap(((app.home.MeFragment) home.tabs[3]).binding.flRoomFans);
        com.branebex.kuoquan.userCenter.activity.RoomFansActivity fans = RoomPath.open(com.branebex.kuoquan.userCenter.activity.RoomFansActivity.class);
        androidx.recyclerview.widget.RecyclerView rows = RoomPart.viewOf(fans.binding.easyrecyclerandholderview, androidx.recyclerview.widget.RecyclerView.class);
        RoomPart.waitFor(() -> rows.getChildCount() == 2 && rows.getChildAt(0).getHeight() > 0 && rows.getChildAt(1).getHeight() > 0);
        assertTrue(RoomPart.shows(rows, RoomPart.post(server, "user_self", fan).getJSONObject("dataInfo").getString("nickName")));
        assertTrue(RoomPart.shows(rows, RoomPart.post(server, "user_self", owner).getJSONObject("dataInfo").getString("nickName")));
        assertTrue(rows.getChildAt(0).findViewById(R.id.tv_name).getLeft() >= rows.getChildAt(0).findViewById(R.id.iv_pic).getRight()); // a row: the name beside the avatar
    }

    /**
     * From the app's start, in a room whose owner sits on seat 1 and where another listener is: the online strip
     * counts the two listeners off the seats and opens the online list, which lists the other one. An empty seat's
     * avatar opens no card; the owner's does, with their ID apart from the age text, without the seat buttons a listener may not use, and its friend button
     * applies to the owner (the server holds the application; the button then says so). One who enters later is in the
     * room's user cache as soon as their enter row shows (a card on them updates it).
     */
    @Test
    public void seatTapOpensUserCard() throws Exception {
        String owner = StartPath.tokenFor(server, "13800000209"), other = StartPath.tokenFor(server, "13800000211");
        int roomId = RoomPart.roomOf(server, owner, "在线房", 4);
        RoomPart.post(server, "voice_join", owner, "room_id", String.valueOf(roomId));
        RoomPart.post(server, "voice_microphone_up_with_gift", owner, "room_id", String.valueOf(roomId), "microphone_index", "1");
        RoomPart.post(server, "voice_join", other, "room_id", String.valueOf(roomId));
        JSONObject ownerInfo = RoomPart.post(server, "user_self", owner).getJSONObject("dataInfo");
        String otherName = RoomPart.post(server, "user_self", other).getJSONObject("dataInfo").getString("nickName");
        com.branebex.kuoquan.main.activity.HomeActivity home = RoomPath.home(server, "13800000210");
        RoomActivity room = RoomJobsTest.enterFromHome(home, "在线房");
        app.room.ui2.OnlineUsersPresenter online = RoomPath.pageSlice(room, app.room.ui2.OnlineUsersPresenter.class);
        RoomPart.waitFor(() -> "2人".equals(online.binding.onlineNumberText.getText().toString()));
        RoomPath.tap(online.binding.onlineContainer);
        assertEquals(app.room.ui2.RoomPagerPresenter.PAGE_RIGHT, room.roomPresenter.binding.vpRoom.getCurrentItem());
        View users = RoomPath.pageSlice(room, app.room.ui2.RoomUserListFragment.class).binding.recyclerView;
        RoomPart.waitFor(() -> RoomPath.listShows(users, otherName));
        JSONObject later = RoomPart.post(server, "user_self", StartPath.tokenFor(server, "13800000212")).getJSONObject("dataInfo");
        RoomPart.post(server, "voice_join", StartPath.tokenFor(server, "13800000212"), "room_id", String.valueOf(roomId));
        String laterName = later.getString("nickName");
        RoomPart.waitFor(() -> RoomPath.lists(room, laterName)); // the enter row: the room heard of the entry
        assertTrue(app.gift.RoomUserCache.getInstance().containsUser(later.getInt("userId"))); // a card on them finds them (updateVoiceCard)

        app.room.ui2.RoomMicsSlice mics = RoomPath.pageSlice(room, app.room.ui2.RoomMicsSlice.class);
        RoomUserCardPresenter card = RoomPath.slice(room, RoomUserCardPresenter.class);
        RoomPath.tap(mics.micViews.get(2).avatarView);
        assertFalse(card.isShown());
        RoomPart.waitFor(() -> LantaRenManager.getInstance().findMic(1).getMicUser() != null);
        RoomPath.tap(mics.micViews.get(1).avatarView);
        RoomPart.waitFor(() -> card.isShown() && card.targetUser.getLastActiveTime() > 0 // the user's detail came (the seat's user has no active time)
                && card.binding.userCard.binding.tvFriendState.getText().length() > 0);
        assertEquals(ownerInfo.getInt("userId"), card.targetUser.getUserId());
        com.branebex.kuoquan.lantaren.view.UserCardView shown = card.binding.userCard;
        assertEquals("ID：" + ownerInfo.getInt("surfing"), shown.binding.tvId.getText().toString());
        assertTrue(shown.binding.tvUserInfoExtra.getLeft() > shown.binding.tvId.getRight()); // the age text apart from the ID
        assertFalse(card.binding.userCard.binding.tvMicLock.isShown());
        RoomPath.tap(card.binding.userCard.binding.tvFriendState);
        RoomPath.waitForServer(() -> RoomPart.post(server, "friend_apply_to_list", SessionManager.getInstance().getToken()).toString()
                .contains(ownerInfo.getString("nickName")));
        RoomPart.waitFor(() -> room.getString(R.string.already_apply).equals(card.binding.userCard.binding.tvFriendState.getText().toString()));
    }

    /**
     * From the app's start the owner, in the room with a member, opens the ring wall from the more menu and switches
     * it on (the server shows it). Its 上墙 refuses an empty search; a search by the member's name finds them (not on the
     * wall yet), and 上墙 puts them up: the server has them; a second search, typed into the box by ID, finds the owner;
     * a third, by the part of a name the three in the room share, shows their rows on one 480x800 screen;
     * the room's wall strip shows the member, its fling limit 0 (a drag moves it one entry). Tapped there, their card's
     * more menu 推荐 opens the wall's message input; what is sent is the server's recommendation for them.
     */
    @Test
    @Config(qualifiers = "w480dp-h800dp-mdpi")
    public void ownerOpensTheRingWall() throws Exception {
        String owner = StartPath.tokenFor(server, "13800000205"), member = StartPath.tokenFor(server, "13800000206");
        String third = StartPath.tokenFor(server, "13800000207");
        int roomId = RoomPart.roomOf(server, owner, "房间", 4);
        RoomPart.post(server, "voice_join", member, "room_id", String.valueOf(roomId));
        RoomPart.post(server, "voice_join", third, "room_id", String.valueOf(roomId));
        String name = RoomPart.post(server, "user_self", member).getJSONObject("dataInfo").getString("nickName");
        RoomActivity room = ownRoom(server, "13800000205");
        RoomPath.tap(RoomPath.slice(room, RoomRankFollowView.class).binding.ivMore);
        RoomPath.tapMenu(room, R.string.text_ring_wall);
        RingWallActivity wall = RoomPath.open(RingWallActivity.class);
        assertTrue(RoomPart.shows(wall.findViewById(R.id.toolbar), "扩圈墙(0/10)")); // none up of the room's most
        assertTrue(wall.binding.wallSwitch.isChecked()); // a new room's wall is hidden
        RoomPath.tap(wall.binding.wallSwitch);
        RoomPath.waitForServer(() -> roomInfo(owner, roomId).getBoolean("showWall"));

        RoomPath.tap(wall.binding.upWall);
        UpWallActivity up = RoomPath.open(UpWallActivity.class);
        up.binding.searchContent.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        RoomPart.waitFor(() -> "请输入搜索内容".equals(app.shop.Money.toast()));
        up.binding.searchContent.setText(name);
        RoomPath.tap(up.binding.searchIcon);
        RoomPart.waitFor(() -> RoomPath.listShows(up.binding.searchResultList, name));
        RoomPath.tapText(RoomPath.rowOf(up.binding.searchResultList, name), "上墙"); // the result's button
        RoomPath.waitForServer(() -> RoomPart.post(server, "voice_wall_list", owner, "room_id", String.valueOf(roomId)).toString().contains(name));
        JSONObject me = RoomPart.post(server, "user_self", owner).getJSONObject("dataInfo");
        RoomPath.touch(up.binding.clearContentIcon); // a second search, typed: the owner's ID
        RoomPath.touch(up.binding.searchContent);
        for (char c : me.getString("surfing").toCharArray()) {
            up.getWindow().getDecorView().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_0 + c - '0'));
        }
        assertEquals(me.getString("surfing"), up.binding.searchContent.getText().toString());
        RoomPath.touch(up.binding.searchIcon);
        RoomPart.waitFor(() -> RoomPath.listShows(up.binding.searchResultList, me.optString("nickName")) && !RoomPath.listShows(up.binding.searchResultList, name));
        RoomPath.touch(up.binding.clearContentIcon); // a third search: 用户, the part of a name the three share
        RoomPath.touch(up.binding.searchContent);
        up.binding.searchContent.setText("用户");
        RoomPath.touch(up.binding.searchIcon);
        String[] three = {name, me.getString("nickName"), RoomPart.post(server, "user_self", third).getJSONObject("dataInfo").getString("nickName")};
        up.binding.searchResultList.requestLayout(); // laid out by the window again (listShows laid it out as a long list)
        RoomPart.waitFor(() -> RoomPart.shows(up.binding.searchResultList, three[0]) && RoomPart.shows(up.binding.searchResultList, three[1]) && RoomPart.shows(up.binding.searchResultList, three[2]));
        androidx.recyclerview.widget.RecyclerView results = RoomPart.viewOf(up.binding.searchResultList, androidx.recyclerview.widget.RecyclerView.class);
        for (int i = 0; i < results.getChildCount(); i++) {
            assertTrue(results.getChildAt(i).getBottom() <= results.getHeight()); // each row whole on the screen
        }
        app.binding.TopMessageBinding top = RoomPath.pageSlice(room, app.room.ui2.TopMessageBarPage.class).binding;
        RoomPart.waitFor(() -> app.gift.RingWallManager.getInstance().getWalls().size() == 1 && top.topicText.isShown());
        RoomPath.tap(top.topicText); // the top bar's first tab: the wall (the horns were picked while the room had none)
        View strip = top.container.findViewById(R.id.slice_room_ring_wall);
        RoomPart.waitFor(() -> RoomPath.listShows(strip, name));
        assertEquals(0, RoomPart.viewOf(strip, androidx.recyclerview.widget.RecyclerView.class).getMaxFlingVelocity());

        RoomPath.tap(RoomPath.rowOf(strip, name).findViewById(R.id.fl_content));
        RoomUserCardPresenter card = RoomPath.slice(room, RoomUserCardPresenter.class);
        RoomPart.waitFor(() -> card.isShown() && card.targetUser != null && name.equals(card.targetUser.getNickName()));
        RoomPath.tap(card.binding.userCard.binding.ivMore);
        app.room.ui2.RoomUserMenuPresenter menu = RoomPath.slice(room, app.room.ui2.RoomUserMenuPresenter.class);
        RoomPart.waitFor(menu::isShown);
        RoomPath.tap(menu.binding.recommendation);
        app.room.ui2.RoomInputPanel input = RoomPath.slice(room, app.room.ui2.RoomInputPanel.class);
        RoomPart.waitFor(() -> input.targetUserId != 0);
        input.binding.contentInput.setText("唱歌超好听");
        RoomPath.tap(input.binding.sendButton);
        RoomPath.waitForServer(() -> RoomPart.post(server, "voice_wall_list", owner, "room_id", String.valueOf(roomId)).toString().contains("唱歌超好听"));
        RoomPart.waitFor(() -> room.getString(R.string.recommendation_upload_verify).equals(app.shop.Money.toast()));
    }

    /**
     * From the app's start a listener enters the owner's room from the room list; the function menu's 礼物及特效 opens
     * its switch, which turns gift effects off (the button then offers to turn them on); 进场特效 turns the entry effects off.
     */
    @Test
    public void giftEffectsSwitchOff() throws Exception {
        String owner = StartPath.tokenFor(server, "13800000208");
        int roomId = RoomPart.roomOf(server, owner, "特效房", 4);
        RoomPart.post(server, "voice_join", owner, "room_id", String.valueOf(roomId));
        com.branebex.kuoquan.main.activity.HomeActivity home = RoomPath.home(server, "13800000207");
        RoomActivity room = RoomJobsTest.enterFromHome(home, "特效房");
        assertTrue(AppUtils.isGiftEffectsEnabled() && AppUtils.isJoinEffectsEnabled());
        View functions = RoomPath.slice(room, app.room.ui2.RoomMicFragment.class).binding.funcLayout;
        View menu = RoomPath.slice(room, app.room.ui2.RoomMenuPresenter.class).binding.recyclerView;
        RoomPath.tap(functions);
        RoomPath.tap(RoomPath.rowOf(menu, room.getString(R.string.account_gift_and_effects)));
        GiftEffectTogglePresenter gifts = RoomPath.slice(room, GiftEffectTogglePresenter.class);
        RoomPart.waitFor(gifts::isShown);
        RoomPath.tap(gifts.binding.tvChangeGiftAndEffects);
        assertFalse(AppUtils.isGiftEffectsEnabled());
        assertEquals(room.getString(R.string.account_gift_and_effects_is_close), app.shop.Money.toast());
        assertEquals(room.getString(R.string.account_gift_and_effects_open), gifts.binding.tvChangeGiftAndEffects.getText().toString());

        RoomPath.tap(functions);
        RoomPath.tap(RoomPath.rowOf(menu, room.getString(R.string.join_effect)));
        app.room.ui2.JoinEffectsSlice joins = RoomPath.slice(room, app.room.ui2.JoinEffectsSlice.class);
        RoomPart.waitFor(joins::isShown);
        RoomPath.tap(joins.binding.tvChangeGiftAndEffects);
        assertFalse(AppUtils.isJoinEffectsEnabled());
        assertEquals(room.getString(R.string.account_join_and_effects_open), joins.binding.tvChangeGiftAndEffects.getText().toString());
    }
}
