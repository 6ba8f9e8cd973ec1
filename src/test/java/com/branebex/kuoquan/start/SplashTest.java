package com.branebex.kuoquan.start;

import static org.junit.Assert.assertTrue;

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

import app.cache.DbManager;
import app.session.SessionManager;
import devserver.DevServer;

/** J1: the splash gets the nav list and sends the user to login, or home with a stored session. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class SplashTest {
    DevServer server;

    @Before
    public void setUp() throws Exception {
        server = DevServer.startFor(RuntimeEnvironment.getApplication());
        StartPath.agreed();
        // The first start fetches the nav list from the host and stores it; later starts read it.
        Robolectric.buildActivity(SplashActivity.class).setup();
        StartPath.waitFor(() -> !DbManager.getInstance().getDaoSession().getHostUrlDataDao().loadAll().isEmpty());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void withoutSessionOpensLogin() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(StartPath.openNext(PhoneLoginActivity_A.class) instanceof PhoneLoginActivity_A);
    }

    @Test
    public void withSessionOpensHome() throws Exception {
        SessionManager.getInstance().saveToken(StartPath.tokenFor(server, "13800000002"));
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(StartPath.openNext(HomeActivity.class) instanceof HomeActivity);
    }
}
