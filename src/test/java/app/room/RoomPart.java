package app.room;

import com.branebex.kuoquan.start.StartPath;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import devserver.DevServer;

/** What the room tests share: server calls as another user (or to read the server's state). */
public final class RoomPart {
    private RoomPart() {
    }

    /**
     * POSTs form fields (name, value, ...) to the endpoint of key with the token; the answer's JSON.
     * An endpoint with a path argument (%s) takes the first field's value there.
     */
    static JSONObject post(DevServer server, String key, String token, String... fields) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.urlOf(key).replace("%s", fields.length > 1 ? fields[1] : "")).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (token != null) {
            c.setRequestProperty("token", token);
        }
        c.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** The user of phone logged in as the splash does it with a stored token: token, then self info. */
    public static void logIn(DevServer server, String phone) throws Exception {
        serviceBinds();
        app.session.SessionManager.getInstance().saveToken(StartPath.tokenFor(server, phone));
        app.session.SessionManager.getInstance().fetchSelfUserInfo(true);
        StartPath.waitFor(() -> app.session.SessionManager.getInstance().selfUser != null);
    }

    /** Android's part: binding RoomService hands the service's own binder (Robolectric hands null). */
    public static void serviceBinds() {
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.branebex.kuoquan.lantaren.service.RoomService.class);
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                intent, intent.getComponent(),
                org.robolectric.Robolectric.buildService(com.branebex.kuoquan.lantaren.service.RoomService.class).create().get().onBind(intent));
    }

    /** Like StartPath.waitFor, but the main looper's clock moves on too (delayed posts run). */
    public static void waitFor(java.util.function.BooleanSupplier cond) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Whether a shown TextView under root holds text (what the user sees). */
    public static boolean shows(android.view.View root, String text) {
        if (root.getVisibility() != android.view.View.VISIBLE) {
            return false;
        }
        if (root instanceof android.widget.TextView && ((android.widget.TextView) root).getText().toString().contains(text)) {
            return true;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (shows(g.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The first view of that class under root (a dialog's or popup's content). */
    public static <T> T viewOf(android.view.View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                T found = viewOf(g.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The popup of that class shown over activity (XPopup shows it in a dialog or on the decor view), once shown. */
    static <T> T popup(android.app.Activity activity, Class<T> type) throws InterruptedException {
        final Object[] found = {null};
        StartPath.waitFor(() -> {
            found[0] = viewOf(activity.getWindow().getDecorView(), type);
            for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (found[0] == null && d.isShowing()) {
                    found[0] = viewOf(d.getWindow().getDecorView(), type);
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** A room made by the owner of token through the server, with the name given; its id. */
    public static int roomOf(DevServer server, String token, String name) throws Exception {
        return post(server, "voice_add", token, "room_attr", "{\"1\":\"" + name + "\"}")
                .getJSONObject("dataInfo").getInt("roomId");
    }

    /** The same, of a room type (the user list, music and more ask for a room with a type). */
    public static int roomOf(DevServer server, String token, String name, int type) throws Exception {
        return post(server, "voice_add", token, "room_attr", "{\"1\":\"" + name + "\"}", "room_type", String.valueOf(type))
                .getJSONObject("dataInfo").getInt("roomId");
    }
}
