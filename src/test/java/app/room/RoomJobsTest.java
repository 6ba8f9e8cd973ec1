package app.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.branebex.kuoquan.lantaren.activity.RoomActivity;
import com.branebex.kuoquan.main.activity.HomeActivity;
import com.branebex.kuoquan.start.StartApp;
import com.branebex.kuoquan.start.StartPath;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.gift.LantaRenManager;
import app.session.SessionManager;
import app.util.RoomNavigator;
import devserver.DevServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class RoomJobsTest {
    DevServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void enterAndLeaveRoom() throws Exception {
        server = DevServer.startFor(RuntimeEnvironment.getApplication());
        StartPath.loadNav(server);
        int roomId = RoomPart.roomOf(server, StartPath.tokenFor(server, "13800000022"), "夜聊");
        RoomPart.logIn(server, "13800000021");
        Activity home = Robolectric.buildActivity(Activity.class).setup().visible().get();
        RoomNavigator.enterRoom(home, roomId, 0, "");
        try { StartPath.waitFor(() -> false); } catch (AssertionError e) { System.out.println("TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " DIALOG " + org.robolectric.shadows.ShadowDialog.getLatestDialog()); }
        Activity room = StartPath.openNext(RoomActivity.class);
        assertTrue(LantaRenManager.getInstance().isInRoom());
    }
}
