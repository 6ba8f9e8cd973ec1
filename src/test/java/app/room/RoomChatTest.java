package app.room;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.dialog3.CreateRoomDialog;
import app.gift.LantaRenManager;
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
        server = DevServer.startFor(RuntimeEnvironment.getApplication());
        StartPath.loadNav(server);
    }

    @After
    public void tearDown() {
        SessionManager.getInstance().logout(false, false); // leaves the room too
        server.stop();
    }

    /** J11: home's create button opens the dialog with the server's room types; creating makes the room and enters it. */
    @Test
    public void createRoomFromHome() throws Exception {
        RoomPart.logIn(server, "13800000301");
        StaticResourceManager.getInstance().loadAllConfigs(); // as the splash does
        StartPath.waitFor(() -> StaticResourceManager.getInstance().getRoomTypeTags().size() == 3);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup().visible().get();
        home.binding.rlCreateRoom.performClick();
        CreateRoomDialog dialog = (CreateRoomDialog) ShadowDialog.getLatestDialog();
        dialog.binding.roomNameEdit.setText("午夜茶话");
        dialog.binding.roomTypeRecycler.measure(0, 0);
        dialog.binding.roomTypeRecycler.layout(0, 0, 1000, 1000);
        dialog.binding.roomTypeRecycler.getChildAt(1).performClick(); // 交友
        dialog.binding.createButton.performClick();
        RoomActivity room = (RoomActivity) StartPath.openNext(RoomActivity.class);
        String token = SessionManager.getInstance().getToken();
        JSONObject info = RoomPart.post(server, "voice_self_room", token).getJSONObject("dataInfo");
        assertEquals("午夜茶话", info.getString("roomName"));
        assertEquals(2, info.getInt("roomType"));
        StartPath.waitFor(() -> room.initialized);
        assertEquals(info.getInt("roomId"), LantaRenManager.getInstance().getRoomId());
    }
}
