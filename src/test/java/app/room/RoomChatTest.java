package app.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.inputmethod.EditorInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.dialog3.CreateRoomDialog;
import app.gift.LantaRenManager;
import app.gift.PackageManager2;
import app.room.ui2.HornPresenter;
import app.room.ui2.RoomSendMessageSlice;
import com.branebex.kuoquan.lantaren.dialog.UnderHornDialog;
import app.goods.StaticResourceManager;
import app.session.SessionManager;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;
import com.branebex.kuoquan.main.activity.HomeActivity;
import com.branebex.kuoquan.start.StartApp;
import com.branebex.kuoquan.start.StartPath;
import devserver.DevServer;

/** Voice rooms from a user's side: making a room, its public chat, the horn. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class RoomChatTest {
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
        server.stop();
    }

    /**
     * From the app's start, Me > 我的房间 before the user has a room says there is none; home's create button opens
     * the dialog with the server's room types, refuses a blank name, and creates the named K歌 room: the app enters it,
     * its owner on the owner's seat; back out, Me > 我的房间 enters it again.
     */
    @Test
    public void createRoomFromHome() throws Exception {
        HomeActivity home = RoomPath.home(server, "13800000301");
        StartPath.waitFor(() -> StaticResourceManager.getInstance().getRoomTypeTags().size() == 3);
        RoomPath.tap(home.binding.rlMe);
        app.home.MeFragment me = (app.home.MeFragment) home.tabs[3];
        RoomPath.tap(me.binding.flMyRoom);
        RoomPart.waitFor(() -> home.getString(R.string.no_room_tip).equals(app.shop.Money.toast()));

        RoomPath.tap(home.binding.rlCreateRoom);
        CreateRoomDialog dialog = StartPath.shown(CreateRoomDialog.class);
        dialog.binding.roomNameEdit.setText("   ");
        assertFalse(dialog.binding.createButton.isEnabled());
        dialog.binding.roomNameEdit.setText("午夜茶话");
        RoomPath.tap(RoomPath.rowOf(dialog.binding.roomTypeRecycler, "K歌"));
        RoomPath.tap(dialog.binding.createButton);
        RoomActivity room = RoomPath.open(RoomActivity.class);
        String token = SessionManager.getInstance().getToken();
        JSONObject info = RoomPart.post(server, "voice_self_room", token).getJSONObject("dataInfo");
        assertEquals("午夜茶话", info.getString("roomName"));
        assertEquals(3, info.getInt("roomType"));
        RoomPart.waitFor(() -> room.initialized && LantaRenManager.getInstance().isOnMic());
        int roomId = info.getInt("roomId");
        assertEquals(roomId, LantaRenManager.getInstance().getRoomId());
        assertEquals(SessionManager.getInstance().getUserId(), RoomPath.seat(server, token, roomId, -1).getInt("userId")); // the owner's seat

        RoomJobsTest.exit(room);
        RoomPath.tap(home.binding.rlMe);
        RoomPath.tap(me.binding.flMyRoom);
        RoomActivity again = RoomPath.open(RoomActivity.class);
        RoomPart.waitFor(() -> again.initialized && LantaRenManager.getInstance().getRoomId() == roomId);
    }

    /**
     * From the app's start, in a room with its owner: the send bar refuses a blank line; a line from it shows in the
     * message list (and the server has it); the owner's two lines come in through the room's IM chat room into the list.
     */
    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    public void publicChat() throws Exception {
        String owner = StartPath.tokenFor(server, "13800000302");
        int roomId = RoomPart.roomOf(server, owner, "房间");
        RoomPart.post(server, "voice_join", owner, "room_id", String.valueOf(roomId));
        HomeActivity home = RoomPath.home(server, "13800000303");
        RoomActivity room = RoomJobsTest.enterFromHome(home, "房间");
        RoomSendMessageSlice bar = RoomPath.slice(room, RoomSendMessageSlice.class);
        RoomPath.tap(RoomPath.slice(room, app.room.ui2.RoomMicFragment.class).binding.messageText); // the bottom bar's message button
        StartPath.waitFor(bar.binding.etMsg::hasFocus); // the input takes the keyboard
        bar.binding.etMsg.setText("   ");
        RoomPath.tap(bar.binding.ivSend);
        assertEquals(room.getString(R.string.no_send_space_message), app.shop.Money.toast());
        bar.binding.etMsg.setText("大家晚上好");
        RoomPath.tap(bar.binding.ivSend);
        StartPath.waitFor(() -> RoomPath.lists(room, "大家晚上好"));
        int ownerId = RoomPath.roomInfo(server, owner, roomId).getInt("userId");
        for (String line : new String[]{"欢迎欢迎", "一起唱首歌吧"}) {
            RoomPart.post(server, "voice_message", owner, "room_id", String.valueOf(roomId), "content", line, "message_type", "1",
                    "message_extern", "{\"userId\":" + ownerId + ",\"nickName\":\"房主\"}");
            RoomPart.waitFor(() -> RoomPath.showsRow(room, line)); // the list's adapter is told: the screen lays the row out
        }
        // the bar's room-mute button silences the room's sound (play volume 0) and gives it back
        app.room.ui2.RoomMicFragment tools = RoomPath.slice(room, app.room.ui2.RoomMicFragment.class);
        com.zego.zegoaudioroom.ZegoAudioRoom sound = ((app.lantaren.ZegoSdkStrategy) app.gift.LantaRenManager.getInstance().rtcEngine).sdk.cylaRa;
        RoomPath.tap(tools.binding.roomMuteIcon);
        assertEquals(0, sound.getPlayVolume("none"));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // a second tap, not a double tap
        RoomPath.tap(tools.binding.roomMuteIcon);
        assertEquals(100, sound.getPlayVolume("none"));
    }

    /** In a room, the keyboard's send key refuses a blank line as the send button does, and says so. */
    @Test
    public void keyboardSendRefusesABlankLine() throws Exception {
        String owner = StartPath.tokenFor(server, "13800000306");
        int roomId = RoomPart.roomOf(server, owner, "房间");
        RoomPart.post(server, "voice_join", owner, "room_id", String.valueOf(roomId));
        RoomActivity room = RoomJobsTest.enterFromHome(RoomPath.home(server, "13800000307"), "房间");
        RoomSendMessageSlice bar = RoomPath.slice(room, RoomSendMessageSlice.class);
        RoomPath.tap(RoomPath.slice(room, app.room.ui2.RoomMicFragment.class).binding.messageText);
        bar.binding.etMsg.setText("   ");
        bar.binding.etMsg.onEditorAction(EditorInfo.IME_ACTION_SEND);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); // the toast is posted
        assertEquals(room.getString(R.string.no_send_space_message), app.shop.Money.toast());
    }

    /**
     * From the app's start, in another user's room: a horn without a horn card offers one (喇叭数量不足); bought
     * there, the horn reaches the server's horn list and the combo button shows. The owner's horn comes in through the IM
     * to the room's horn ticker; a tap on it opens the horn list, which lists it.
     */
    @Test
    public void hornAfterBuyingACard() throws Exception {
        String owner = StartPath.tokenFor(server, "13800000304");
        int roomId = RoomPart.roomOf(server, owner, "房间");
        RoomPart.post(server, "voice_join", owner, "room_id", String.valueOf(roomId));
        HomeActivity home = RoomPath.home(server, "13800000305");
        StartPath.waitFor(() -> StaticResourceManager.getInstance().getGlobalItem().horn_card_goods_send_id > 0);
        RoomActivity room = RoomJobsTest.enterFromHome(home, "房间");
        RoomSendMessageSlice bar = RoomPath.slice(room, RoomSendMessageSlice.class);
        RoomPath.tap(RoomPath.slice(room, app.room.ui2.RoomMicFragment.class).binding.messageText);
        RoomPath.tap(bar.binding.globalTypeText);
        bar.binding.etMsg.setText("周末一起开黑");
        RoomPath.tap(bar.binding.ivSend);
        UnderHornDialog offer = RoomPart.popup(room, UnderHornDialog.class);
        assertEquals("喇叭数量不足", app.shop.Money.toast());
        RoomPath.tap(offer.binding.tvBuy);
        StartPath.waitFor(() -> PackageManager2.getInstance().getFirstHighlight() != null);
        bar.binding.etMsg.setText("周末一起开黑");
        bar.binding.etMsg.onEditorAction(EditorInfo.IME_ACTION_SEND); // sent from the keyboard this time
        RoomPath.waitForServer(() -> RoomPart.post(server, "voice_horn_message_list", owner).getJSONArray("dataInfo").toString().contains("周末一起开黑"));
        StartPath.waitFor(RoomPath.slice(room, HornPresenter.class)::isShown);

        RoomPart.post(server, "voice_horn_message", owner, "content", "有人一起K歌吗", "room_id", String.valueOf(roomId));
        android.view.View ticker = RoomPath.pageSlice(room, app.room.ui2.TopMessageBarPage.class).binding.getRoot();
        RoomPart.waitFor(() -> RoomPath.listShows(ticker, "有人一起K歌吗"));
        RoomPath.tap(RoomPath.rowOf(ticker, "有人一起K歌吗"));
        com.branebex.kuoquan.lantaren.dialog.SpeakersAndMessagesDialog list = RoomPart.popup(room, com.branebex.kuoquan.lantaren.dialog.SpeakersAndMessagesDialog.class);
        RoomPart.waitFor(() -> list.findViewById(R.id.recycleView) != null);
        android.view.View horns = list.findViewById(R.id.recycleView);
        RoomPart.waitFor(() -> RoomPath.listShows(horns, "有人一起K歌吗") && RoomPath.listShows(horns, "周末一起开黑"));
    }

    /** In a room, a long press on another user's avatar in the message list puts "@name " into the send bar and keeps the mention. */
    @Test
    public void avatarLongPressMentionsTheUser() throws Exception {
        String owner = StartPath.tokenFor(server, "13800000308");
        int roomId = RoomPart.roomOf(server, owner, "房间");
        RoomPart.post(server, "voice_join", owner, "room_id", String.valueOf(roomId));
        RoomActivity room = RoomJobsTest.enterFromHome(RoomPath.home(server, "13800000309"), "房间");
        int ownerId = RoomPath.roomInfo(server, owner, roomId).getInt("userId");
        RoomPart.post(server, "voice_message", owner, "room_id", String.valueOf(roomId), "content", "欢迎欢迎", "message_type", "1",
                "message_extern", "{\"userId\":" + ownerId + ",\"nickName\":\"房主\"}");
        RoomPart.waitFor(() -> RoomPath.lists(room, "欢迎欢迎"));
        android.view.View list = RoomPath.pageSlice(room, app.room.ui2.RoomMessageFragment.class).binding.messageList;
        RoomPath.rowOf(list, "欢迎欢迎").findViewById(R.id.id_iv_head).performLongClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        RoomSendMessageSlice bar = RoomPath.slice(room, RoomSendMessageSlice.class);
        assertEquals("@房主 ", bar.binding.etMsg.getText().toString());
        assertEquals(ownerId, bar.atUsers.get(0).userId);
    }
}
