package com.branebex.kuoquan.start;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.login.activity.PhoneLoginActivity_A;
import com.branebex.kuoquan.login.activity.SplashActivity;
import com.branebex.kuoquan.main.activity.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.dialog2.ConfirmDialog;
import app.dialog3.RiskStatementDialog;
import app.cache.DbManager;
import app.session.SessionManager;
import devserver.DevServer;

/** The splash gets the nav list and sends the user to login, or home with a stored session. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class SplashTest {
    DevServer server;

    @Before
    public void setUp() throws Exception {
        server = DevServer.startFor(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The first start (nothing stored): the agreement, then the bundled nav list takes the splash on to login. */
    @Test
    public void firstStartOpensLogin() throws Exception {
        Robolectric.buildActivity(SplashActivity.class, RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName())).setup().visible();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS); // the agreement shows 300 ms after the launch
        StartPath.waitFor(() -> StartPath.shown(RiskStatementDialog.class) != null);
        StartPath.shown(RiskStatementDialog.class).findViewById(R.id.id_tv_confirm).performClick();
        assertTrue(StartPath.openNext(PhoneLoginActivity_A.class) instanceof PhoneLoginActivity_A);
        assertNull(StartPath.shown(ConfirmDialog.class)); // no 获取导航失败
        StartPath.resourcesRetried(server); // the host's list is in use
    }

    @Test
    public void withSessionOpensHome() throws Exception {
        StartPath.agreed();
        // The first start fetches the nav list from the host and stores it; later starts read it.
        Robolectric.buildActivity(SplashActivity.class).setup();
        StartPath.waitFor(() -> !DbManager.getInstance().getDaoSession().getHostUrlDataDao().loadAll().isEmpty());
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // its login page
        SessionManager.getInstance().saveToken(StartPath.tokenFor(server, "13800000002"));
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(StartPath.openNext(HomeActivity.class) instanceof HomeActivity);
    }
}
