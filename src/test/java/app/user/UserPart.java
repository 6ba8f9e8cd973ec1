package app.user;

import com.branebex.kuoquan.start.StartPath;

import java.net.URL;

import org.json.JSONObject;

import app.gift.FriendManager2;
import app.session.SessionManager;
import devserver.DevServer;

/** What the user-centre tests share: a logged-in account and a look at the server's answers. */
public final class UserPart {
    private UserPart() {
    }

    /** Logs phone in (token, then the app's own fetch of the self user, as after the splash). */
    public static void logIn(DevServer server, String phone) throws Exception {
        StartPath.loadNav(server);
        SessionManager.getInstance().saveToken(StartPath.tokenFor(server, phone));
        SessionManager.getInstance().fetchSelfUserInfo(true);
        StartPath.waitFor(() -> phone.equals(SessionManager.getInstance().getSelfUser().mobile));
        settle();
    }

    /**
     * Waits for the friend list the login asked for: a request still out when a test ends answers into the
     * next test's looper, and FriendManager2 would stay "loading" (no later test could load friends).
     */
    static void settle() throws InterruptedException {
        StartPath.waitFor(() -> !FriendManager2.getInstance().loading);
    }

    /** Ends a test: the friend list settled, the session logged out, the server stopped. */
    static void end(DevServer server) throws InterruptedException {
        settle();
        SessionManager.getInstance().logout(false, false);
        server.stop();
    }

    /** How many praises the profile of userId has, as its praise list counts them. */
    static int praisesOf(DevServer server, int userId) {
        try {
            return ((JSONObject) ask(server, "user_relation_lick_top", "rank_type=" + userId)).getInt("total");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The server's answer (dataInfo) to a call by the logged-in user. */
    static Object ask(DevServer server, String key, String form) throws Exception {
        return askAs(server, SessionManager.getInstance().getToken(), key, form);
    }

    /** The server's answer (dataInfo) to a call made with another account's token (path args fill the %s of the URL). */
    static Object askAs(DevServer server, String token, String key, String form, Object... path) throws Exception {
        String url = path.length == 0 ? server.urlOf(key) : String.format(server.urlOf(key), path);
        return StartPath.post(url, "token=" + token + (form.isEmpty() ? "" : "&" + form)).opt("dataInfo");
    }
}
