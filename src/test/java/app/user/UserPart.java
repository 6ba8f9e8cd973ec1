package app.user;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.login.activity.PhoneLoginActivity_A;
import com.branebex.kuoquan.login.activity.SplashActivity;
import com.branebex.kuoquan.main.activity.HomeActivity;
import com.branebex.kuoquan.start.StartPath;

import java.net.URL;

import java.time.Duration;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import app.cache.DbManager;
import app.dialog3.HealthyModeDialog;
import app.home.MeFragment;
import app.room.RoomPart;
import bindphone.BindPhoneLoginCodeFragment;
import bindphone.PhoneLoginFragment;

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
     * The app's start as a user goes through it: the launcher screen, 同意 on the agreement, the phone
     * number and the SMS code the server sent; the home screen it opens, with the self user loaded.
     */
    public static HomeActivity start(DevServer server, String phone) throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launch).setup().visible();
        RoomPart.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.id_tv_confirm) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.id_tv_confirm).performClick();
        StartPath.waitFor(() -> !DbManager.getInstance().getDaoSession().getHostUrlDataDao().loadAll().isEmpty());
        RoomPart.waitFor(() -> ShadowDialog.getLatestDialog() instanceof app.dialog2.ConfirmDialog
                || shadowOf(app).peekNextStartedActivity() != null);
        if (shadowOf(app).peekNextStartedActivity() == null) { // the first start's nav failure (issue 20): the user starts again
            Robolectric.buildActivity(SplashActivity.class, launch).setup().visible();
        }
        PhoneLoginActivity_A login = (PhoneLoginActivity_A) StartPath.openNext(PhoneLoginActivity_A.class);
        PhoneLoginFragment phonePage = (PhoneLoginFragment) login.bindModel;
        phonePage.binding.viewLoginAgree.toggleAgreement();
        phonePage.binding.idEtInputPhoneNum.setText(phone);
        phonePage.binding.tvGetCode.performClick();
        StartPath.waitFor(() -> login.binding.viewPager.getCurrentItem() == 1);
        ((BindPhoneLoginCodeFragment) login.codePresenter).binding.inputContent.setText(server.smsCode(phone));
        HomeActivity home = (HomeActivity) StartPath.openNext(HomeActivity.class);
        StartPath.waitFor(() -> SessionManager.getInstance().getSelfUser() != null && phone.equals(SessionManager.getInstance().getSelfUser().mobile));
        settle();
        // the day's teen-mode reminder over home: the user taps 我知道了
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
