package app.room;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.gift.LantaRenManager;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;
import com.branebex.kuoquan.start.StartApp;
import devserver.DevServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class RoomToolsTest {
    DevServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void roomOpens() throws Exception {
        server = DevServer.startFor(RuntimeEnvironment.getApplication());
        int roomId = RoomPath.ownRoom(server, "13800000201");
        RoomActivity room = RoomPath.enter(roomId);
        assertEquals(roomId, LantaRenManager.getInstance().getRoomId());
    }
}
