package app.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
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
import app.event2.ShowGiftEffectEvent;
import app.event2.ShowUserCardEvent;
import app.room.ui2.RoomUserCardPresenter;
import app.session.SessionManager;
import app.util.AppUtils;
import com.branebex.kuoquan.R;
import org.greenrobot.eventbus.EventBus;
import app.room.ui2.RoomRankFollowView;
import app.room.ui2.RoomSettingsFragment;
import app.room.ui2.TopicPanel;
import com.branebex.kuoquan.lantaren.activity.RingWallActivity;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;
import com.branebex.kuoquan.start.StartApp;
import com.branebex.kuoquan.start.StartPath;
import devserver.DevServer;

/** The room's tools (J20-J31), used from the room screen as the program opens it. */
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
        SessionManager.getInstance().logout(false, false); // leaves the room too
        server.stop();
    }

    JSONObject roomInfo(String token, int roomId) throws Exception {
        return RoomPath.roomInfo(server, token, roomId);
    }

    /** J20: the owner picks a talk topic in the topic panel; the room's selected topics hold it. */
    @Test
    public void ownerPicksATopic() throws Exception {
        String owner = StartPath.tokenFor(server, "13800000201");
        int roomId = RoomPart.roomOf(server, owner, "房间");
        RoomPart.logIn(server, "13800000201");
        RoomActivity room = RoomPath.enter(roomId);
        RoomPath.slice(room, TopicPanel.class).topicModel.selectTalk(3);
        RoomPath.waitForServer(() -> RoomPart.post(server, "voice_select_talk_list", owner, "room_id", String.valueOf(roomId)).getJSONArray("dataInfo").length() == 1);
    }

    /** J22: the owner renames the room in the settings panel; the server keeps the name. */
    @Test
    public void ownerRenamesTheRoom() throws Exception {
        String owner = StartPath.tokenFor(server, "13800000202");
        int roomId = RoomPart.roomOf(server, owner, "房间");
        RoomPart.logIn(server, "13800000202");
        RoomActivity room = RoomPath.enter(roomId);
        RoomSettingsFragment settings = RoomPath.slice(room, RoomSettingsFragment.class);
        settings.show();
        settings.binding.etRoomName.setText("深夜电台");
        settings.binding.tvConfirm.performClick();
        RoomPath.waitForServer(() -> "深夜电台".equals(roomInfo(owner, roomId).getString("roomName")));
    }

    /** J26: a visitor follows the room from its header; the room counts one follower. */
    @Test
    public void visitorFollowsTheRoom() throws Exception {
        String owner = StartPath.tokenFor(server, "13800000203");
        int roomId = RoomPart.roomOf(server, owner, "房间");
        RoomPart.logIn(server, "13800000204");
        RoomActivity room = RoomPath.enter(roomId);
        assertEquals(roomId, LantaRenManager.getInstance().getRoomId());
        RoomPath.slice(room, RoomRankFollowView.class).binding.tvFollow.performClick();
        RoomPath.waitForServer(() -> roomInfo(owner, roomId).getInt("roomFollowNum") == 1);
    }

    /** J21: a seat's avatar is tapped; the room's user card opens on that user. */
    @Test
    public void seatTapOpensUserCard() throws Exception {
        String owner = StartPath.tokenFor(server, "13800000209");
        int roomId = RoomPart.roomOf(server, owner, "房间");
        RoomPart.logIn(server, "13800000210");
        RoomActivity room = RoomPath.enter(roomId);
        // what RoomMicsSlice posts when a seat's avatar is tapped
        EventBus.getDefault().post(new ShowUserCardEvent(com.branebex.kuoquan.login.bean.UserInfo.buildSelf()));
        RoomUserCardPresenter card = RoomPath.slice(room, RoomUserCardPresenter.class);
        assertEquals(SessionManager.getInstance().getUserId(), card.targetUser.getUserId());
    }

    /** J24: the owner opens the ring wall from the room and switches it on; the room shows it. */
    @Test
    public void ownerOpensTheRingWall() throws Exception {
        String owner = StartPath.tokenFor(server, "13800000205");
        int roomId = RoomPart.roomOf(server, owner, "房间");
        RoomPart.logIn(server, "13800000205");
        RoomActivity room = RoomPath.enter(roomId);
        room.startActivity(new Intent(room, RingWallActivity.class));
        RingWallActivity wall = (RingWallActivity) StartPath.openNext(RingWallActivity.class);
        assertEquals(View.VISIBLE, wall.binding.switchContainer.getVisibility());
        assertTrue(wall.binding.wallSwitch.isChecked()); // a new room's wall is hidden
        wall.binding.wallSwitch.performClick();
        RoomPath.waitForServer(() -> roomInfo(owner, roomId).getBoolean("showWall"));
    }

    /** J25: in the room, the gift-effects panel turns gift effects off; its button then offers to turn them on. */
    @Test
    public void giftEffectsSwitchOff() throws Exception {
        String owner = StartPath.tokenFor(server, "13800000208");
        int roomId = RoomPart.roomOf(server, owner, "房间");
        RoomPart.logIn(server, "13800000208");
        RoomActivity room = RoomPath.enter(roomId);
        assertTrue(AppUtils.isGiftEffectsEnabled());
        EventBus.getDefault().post(new ShowGiftEffectEvent());
        GiftEffectTogglePresenter panel = RoomPath.slice(room, GiftEffectTogglePresenter.class);
        assertTrue(panel.isShown());
        panel.binding.tvChangeGiftAndEffects.performClick();
        StartPath.waitFor(() -> !AppUtils.isGiftEffectsEnabled());
        assertEquals(room.getString(R.string.account_gift_and_effects_open), panel.binding.tvChangeGiftAndEffects.getText().toString());
    }
}
