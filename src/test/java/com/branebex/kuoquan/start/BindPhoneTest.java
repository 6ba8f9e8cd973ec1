package com.branebex.kuoquan.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.branebex.kuoquan.login.activity.BindPhoneActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.session.SessionManager;
import devserver.DevServer;

import static org.robolectric.Shadows.shadowOf;

/** J5: a logged-in user binds a phone number with the SMS code sent to it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class BindPhoneTest {
    DevServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void phoneIsBoundWithItsCode() throws Exception {
        server = DevServer.startFor(RuntimeEnvironment.getApplication());
        StartPath.loadNav(server);
        SessionManager.getInstance().saveToken(StartPath.tokenFor(server, "13800000005"));
        SessionManager.getInstance().fetchSelfUserInfo(true);
        StartPath.waitFor(() -> SessionManager.getInstance().getSelfUser() != null);

        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class).setup().visible().get();
        bind.onSendCode("13900000005");
        StartPath.waitFor(() -> bind.binding.viewPager.getCurrentItem() == 1);
        bind.onVerify("13900000005", server.smsCode("13900000005"));
        StartPath.waitFor(bind::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        assertEquals("13900000005", SessionManager.getInstance().getSelfUser().mobile);
        assertTrue(bind.isFinishing());
    }
}
