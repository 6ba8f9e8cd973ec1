package app.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;
import com.branebex.kuoquan.start.StartApp;
import com.branebex.kuoquan.start.StartPath;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import android.view.View;

import app.dialog3.CreateRoomDialog;
import app.gift.LantaRenManager;
import com.branebex.kuoquan.main.activity.HomeActivity;
import com.branebex.kuoquan.search.activity.SearchActivity;
import org.robolectric.shadows.ShadowDialog;
import app.session.SessionManager;
import app.util.RoomNavigator;
import devserver.DevServer;

/** Voice-room jobs from a logged-in user's side: the room list, own room, entering, mics, chat, horn. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class RoomJobsTest {
    DevServer server;
    String ownerToken;
    int roomId;

    @Before
    public void setUp() throws Exception {
        server = DevServer.startFor(RuntimeEnvironment.getApplication());
        StartPath.loadNav(server);
        ownerToken = StartPath.tokenFor(server, "13800000022");
        roomId = RoomPart.roomOf(server, ownerToken, "夜聊");
        RoomPart.logIn(server, "13800000021");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Who the server counts in the room (user ids as text). */
    String usersInRoom() throws Exception {
        return RoomPart.post(server, "voice_user_list", ownerToken, "room_id", String.valueOf(roomId))
                .getJSONObject("dataInfo").getJSONArray("list").toString();
    }

    /** Enters the room the way the room list does (RoomNavigator), and waits for the room screen. */
    RoomActivity enter() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        RoomNavigator.enterRoom(from, roomId, 0, "");
        RoomActivity room = (RoomActivity) StartPath.openNext(RoomActivity.class);
        StartPath.waitFor(() -> ((TextView) room.findViewById(R.id.id_tv_room_name)).getText().length() > 0);
        return room;
    }

    /** Who sits on seat index, as the server lists the seats (0: empty). */
    int seat(int index) throws Exception {
        return RoomPart.post(server, "voice_microphone_list", ownerToken, "room_id", String.valueOf(roomId))
                .getJSONArray("dataInfo").getJSONObject(index - 1).getInt("userId");
    }

    /** J17: the seat grid's request takes seat 1 (the server seats me), leaving the mic frees it. */
    @Test
    public void takeAndLeaveMic() throws Exception {
        enter();
        int[] got = {-1};
        LantaRenManager.getInstance().requestMic(1, false, new LantaRenManager.MicOperationCallback() {
            @Override
            public void onSuccess(int micid) {
                got[0] = micid;
            }

            @Override
            public void onError(int errorCode) {
                throw new AssertionError("mic refused: " + errorCode);
            }
        });
        StartPath.waitFor(() -> got[0] == 1);
        assertEquals(SessionManager.getInstance().getUserId(), seat(1));
        assertTrue(LantaRenManager.getInstance().isOnMic());

        LantaRenManager.getInstance().leaveMic();
        StartPath.waitFor(() -> {
            try {
                return seat(1) == 0;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertFalse(LantaRenManager.getInstance().isOnMic());
    }

    /** J16: the navigator enters the room (server counts me in, the screen names the room); leaving takes me out. */
    @Test
    public void enterAndLeaveRoom() throws Exception {
        RoomActivity room = enter();
        assertEquals("夜聊", ((TextView) room.findViewById(R.id.id_tv_room_name)).getText().toString());
        assertEquals(roomId, LantaRenManager.getInstance().getRoomId());
        String me = "\"userId\":" + SessionManager.getInstance().getUserId() + ",";
        assertTrue(usersInRoom().contains(me));

        // the room menu's exit: the room is reset, then the screen goes back
        LantaRenManager.getInstance().resetRoomState();
        room.onBackPressed();
        StartPath.waitFor(() -> room.isFinishing());
        assertFalse(LantaRenManager.getInstance().isInRoom());
        StartPath.waitFor(() -> {
            try {
                return !usersInRoom().contains(me);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    /** J10: the voice tab lists the server's rooms; the search screen finds a room by a word of its name. */
    @Test
    public void browseAndSearchRooms() throws Exception {
        RoomPart.roomOf(server, StartPath.tokenFor(server, "13800000023"), "唱歌");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        View list = home.tabs[0].getView();
        RoomPart.waitFor(() -> RoomPart.shows(list, "夜聊") && RoomPart.shows(list, "唱歌"));

        list.findViewById(R.id.rl_search).performClick();
        SearchActivity search = (SearchActivity) StartPath.openNext(SearchActivity.class);
        search.binding.searchContent.setText("夜");
        search.binding.ivSearch.performClick();
        RoomPart.waitFor(() -> RoomPart.shows(search.binding.searchView, "夜聊"));
        assertFalse(RoomPart.shows(search.binding.searchView, "唱歌"));
    }
}
