package com.branebex.kuoquan.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.TextUtils;

import com.branebex.kuoquan.login.activity.BindPhoneActivity;
import com.branebex.kuoquan.userCenter.activity.VerifyOldPhoneActivity;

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

/**
 * A user who logged in by phone changes the number: the code sent to the old phone, then the
 * new phone with its own code (an account with a phone is in change mode; bind mode is for
 * accounts without one).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class BindPhoneTest {
    DevServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void phoneIsChangedWithBothCodes() throws Exception {
        server = DevServer.startFor(RuntimeEnvironment.getApplication());
        StartPath.loadNav(server);
        SessionManager.getInstance().saveToken(StartPath.tokenFor(server, "13800000005"));
        SessionManager.getInstance().fetchSelfUserInfo(true);
        StartPath.waitFor(() -> !TextUtils.isEmpty(SessionManager.getInstance().getSelfUser().mobile));

        VerifyOldPhoneActivity verify = Robolectric.buildActivity(VerifyOldPhoneActivity.class).setup().visible().get();
        verify.onSendCode("13800000005");
        StartPath.waitFor(() -> server.smsCode("13800000005") != null);
        verify.onVerify("13800000005", server.smsCode("13800000005"));
        BindPhoneActivity bind = (BindPhoneActivity) StartPath.openNext(BindPhoneActivity.class);

        bind.onSendCode("13900000005");
        StartPath.waitFor(() -> bind.binding.viewPager.getCurrentItem() == 1);
        bind.onVerify("13900000005", server.smsCode("13900000005"));
        StartPath.waitFor(bind::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        assertEquals("13900000005", SessionManager.getInstance().getSelfUser().mobile);
        // the server's account now carries the new phone
        assertTrue(StartPath.accountsOf(server, SessionManager.getInstance().getToken()).contains("13900000005"));
    }
}
