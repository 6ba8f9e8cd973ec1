package app.user;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.branebex.kuoquan.main.activity.HomeActivity;
import com.branebex.kuoquan.start.StartPath;

import java.net.URL;

import java.time.Duration;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowSystemClock;

import app.dialog3.HealthyModeDialog;
import app.home.MeFragment;
import app.room.RoomPart;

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
     * The app's start as a user goes through it (StartPath.launch: the launcher, the agreement, the phone login),
     * then the day's teen-mode reminder over home, which the user closes with 我知道了; the home screen.
     */
    public static HomeActivity start(DevServer server, String phone) throws Exception {
        HomeActivity home = StartPath.launch(server, phone);
        StartPath.waitFor(() -> phone.equals(SessionManager.getInstance().getSelfUser().mobile));
        settle();
        RoomPart.waitFor(() -> StartPath.shown(HealthyModeDialog.class) != null);
        tap(StartPath.shown(HealthyModeDialog.class).binding.tvKnow);
        return home;
    }

    /** Taps a view the way a user does: past the click throttles, and only a shown one. */
    public static void tap(View v) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        if (!v.isShown()) {
            throw new AssertionError("not shown: " + v);
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the bottom tab 我的; the Me tab once shown. */
    public static MeFragment meTab(HomeActivity home) throws InterruptedException {
        tap(home.binding.rlMe);
        StartPath.waitFor(() -> home.tabs[3] != null && home.tabs[3].isVisible());
        return (MeFragment) home.tabs[3];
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
