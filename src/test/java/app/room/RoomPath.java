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
        logIn(token);
        return roomOf(server, token);
    }

    /** The user of token logged in as the splash does it with a stored token: token, then self info. */
    static String logIn(String token) throws Exception {
        SessionManager.getInstance().saveToken(token);
        SessionManager.getInstance().fetchSelfUserInfo(true);
        StartPath.waitFor(() -> SessionManager.getInstance().selfUser != null);
        return token;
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
        return postTo(server.urlOf(key), form);
    }

    /** The room as the server answers it to the owner of token. */
    static JSONObject roomInfo(DevServer server, String token, int roomId) throws Exception {
        return postTo(server.urlOf("voice_info").replace("%s", String.valueOf(roomId)), "token=" + token).getJSONObject("dataInfo");
    }

    static JSONObject postTo(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** A token of the phone's account, for acting as another user through the server. */
    static String other(DevServer server, String phone) throws Exception {
        return StartPath.tokenFor(server, phone);
    }

    /** A room made through the server by the owner of token; its id. */
    static int roomOf(DevServer server, String token) throws Exception {
        return post(server, "voice_add", "token=" + token).getJSONObject("dataInfo").getInt("roomId");
    }

    /** The room screen's slice of that class. */
    static <T> T slice(RoomActivity room, Class<T> type) {
        for (Object s : room.slices) {
            if (type.isInstance(s)) {
                return type.cast(s);
            }
        }
        throw new AssertionError("no slice " + type.getSimpleName());
    }

    interface Check {
        boolean holds() throws Exception;
    }

    /** waitFor with a check that asks the server. */
    static void waitForServer(Check check) throws InterruptedException {
        StartPath.waitFor(() -> {
            try {
                return check.holds();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }
}
