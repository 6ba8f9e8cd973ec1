package app.room;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.session.SessionManager;
import app.util.RoomNavigator;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;
import com.branebex.kuoquan.lantaren.service.RoomService;
import com.branebex.kuoquan.start.StartPath;
import devserver.DevServer;

/** What the room tests share: a logged-in user with a room of the server, and entering it. */
final class RoomPath {
    private RoomPath() {
    }

    /** Logs the phone in (its token kept by the app) and gives the id of the room it made. */
    static int ownRoom(DevServer server, String phone) throws Exception {
        StartPath.loadNav(server);
        String token = StartPath.tokenFor(server, phone);
        SessionManager.getInstance().saveToken(token);
        SessionManager.getInstance().fetchSelfUserInfo(true);
        StartPath.waitFor(() -> SessionManager.getInstance().selfUser != null);
        return post(server, "voice_add", "token=" + token).getJSONObject("dataInfo").getInt("roomId");
    }

    /** Enters the room the way the room list does and opens the room screen it starts. */
    static RoomActivity enter(int roomId) throws Exception {
        // the room keeps a foreground service; Robolectric hands bindService the binder Android would
        RoomService service = Robolectric.buildService(RoomService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), RoomService.class), service.binder);
        RoomNavigator.enterRoom(RuntimeEnvironment.getApplication(), roomId, 0, "");
        RoomActivity room = (RoomActivity) StartPath.openNext(RoomActivity.class);
        StartPath.waitFor(() -> room.initialized);
        return room;
    }

    /** A form POST to one of the server's endpoints, its answer as JSON. */
    static JSONObject post(DevServer server, String key, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.urlOf(key)).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
