package app.room;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.dialog3.CreateRoomDialog;
import app.gift.LantaRenManager;
import app.gift.PackageManager2;
import app.room.ui2.HornPresenter;
import app.room.ui2.RoomSendMessageSlice;
import com.branebex.kuoquan.lantaren.dialog.UnderHornDialog;
import app.goods.StaticResourceManager;
import app.session.SessionManager;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;
import com.branebex.kuoquan.main.activity.HomeActivity;
import com.branebex.kuoquan.start.StartApp;
import com.branebex.kuoquan.start.StartPath;
import devserver.DevServer;

/** Voice rooms from a user's side (J11, J18, J19): making a room, its public chat, the horn. */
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

    /** J11: home's create button opens the dialog with the server's room types; creating makes the room and enters it. */
    @Test
    public void createRoomFromHome() throws Exception {
        RoomPart.logIn(server, "13800000301");
        StaticResourceManager.getInstance().loadAllConfigs(); // as the splash does
        StartPath.waitFor(() -> StaticResourceManager.getInstance().getRoomTypeTags().size() == 3);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup().visible();
        home.get().binding.rlCreateRoom.performClick();
        CreateRoomDialog dialog = (CreateRoomDialog) ShadowDialog.getLatestDialog();
        dialog.binding.roomNameEdit.setText("午夜茶话");
        dialog.binding.roomTypeRecycler.measure(0, 0);
        dialog.binding.roomTypeRecycler.layout(0, 0, 1000, 1000);
        dialog.binding.roomTypeRecycler.getChildAt(1).performClick(); // 交友
        dialog.binding.createButton.performClick();
        RoomActivity room = RoomPath.open(RoomActivity.class);
        String token = SessionManager.getInstance().getToken();
        JSONObject info = RoomPart.post(server, "voice_self_room", token).getJSONObject("dataInfo");
        assertEquals("午夜茶话", info.getString("roomName"));
        assertEquals(2, info.getInt("roomType"));
        StartPath.waitFor(() -> room.initialized);
        assertEquals(info.getInt("roomId"), LantaRenManager.getInstance().getRoomId());
        home.pause().stop().destroy(); // its lists answer the process-wide bus
    }

    /** J18: a member sends a line from the send bar; the message list shows it, and another member's line comes in through the room's IM chat room. */
    @Test
    public void publicChat() throws Exception {
        String owner = StartPath.tokenFor(server, "13800000302");
        int roomId = RoomPart.roomOf(server, owner, "房间");
        RoomPart.post(server, "voice_join", owner, "room_id", String.valueOf(roomId));
        RoomPart.logIn(server, "13800000303");
        RoomActivity room = RoomPath.enter(roomId);
        RoomSendMessageSlice bar = RoomPath.slice(room, RoomSendMessageSlice.class);
        RoomPath.slice(room, app.room.ui2.RoomMicFragment.class).binding.messageText.performClick(); // the bottom bar's message button
        StartPath.waitFor(bar.binding.etMsg::hasFocus); // the input takes the keyboard
        bar.binding.etMsg.setText("大家晚上好");
        bar.binding.ivSend.performClick();
        StartPath.waitFor(() -> RoomPath.lists(room, "大家晚上好"));
        int ownerId = RoomPath.roomInfo(server, owner, roomId).getInt("userId");
        RoomPart.post(server, "voice_message", owner, "room_id", String.valueOf(roomId), "content", "欢迎欢迎", "message_type", "1",
                "message_extern", "{\"userId\":" + ownerId + ",\"nickName\":\"房主\"}");
        StartPath.waitFor(() -> RoomPath.lists(room, "欢迎欢迎"));
        // the bar's room-mute button silences the room's sound (play volume 0) and gives it back
        app.room.ui2.RoomMicFragment tools = RoomPath.slice(room, app.room.ui2.RoomMicFragment.class);
        com.zego.zegoaudioroom.ZegoAudioRoom sound = ((app.lantaren.ZegoSdkStrategy) app.gift.LantaRenManager.getInstance().rtcEngine).sdk.cylaRa;
        tools.binding.roomMuteIcon.performClick();
        assertEquals(0, sound.getPlayVolume("none"));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // a second tap, not a double tap
        tools.binding.roomMuteIcon.performClick();
        assertEquals(100, sound.getPlayVolume("none"));
    }

    /** J19: without a horn, sending a horn offers the horn card; bought there, the horn reaches the server's horn list and the combo button shows. */
    @Test
    public void hornAfterBuyingACard() throws Exception {
        String owner = StartPath.tokenFor(server, "13800000304");
        int roomId = RoomPart.roomOf(server, owner, "房间");
        RoomPart.logIn(server, "13800000304");
        StaticResourceManager.getInstance().loadAllConfigs(); // as the splash does
        StartPath.waitFor(() -> StaticResourceManager.getInstance().getGlobalItem().horn_card_goods_send_id > 0);
        RoomActivity room = RoomPath.enter(roomId);
        RoomSendMessageSlice bar = RoomPath.slice(room, RoomSendMessageSlice.class);
        bar.binding.globalTypeText.performClick();
        bar.binding.etMsg.setText("周末一起开黑");
        bar.binding.ivSend.performClick();
        UnderHornDialog offer = RoomPart.popup(room, UnderHornDialog.class);
        offer.binding.tvBuy.performClick();
        StartPath.waitFor(() -> PackageManager2.getInstance().getFirstHighlight() != null);
        bar.binding.etMsg.setText("周末一起开黑");
        bar.binding.etMsg.onEditorAction(EditorInfo.IME_ACTION_SEND); // sent from the keyboard this time
        RoomPath.waitForServer(() -> RoomPart.post(server, "voice_horn_message_list", owner).getJSONArray("dataInfo").toString().contains("周末一起开黑"));
        StartPath.waitFor(RoomPath.slice(room, HornPresenter.class)::isShown);
    }
}
