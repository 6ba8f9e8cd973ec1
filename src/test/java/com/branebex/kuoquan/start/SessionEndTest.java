package com.branebex.kuoquan.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.branebex.kuoquan.login.activity.PhoneLoginActivity_A;
import com.branebex.kuoquan.userCenter.activity.VerifyOldPhoneActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.dialog2.ConfirmDialog;
import app.session.SessionManager;
import devserver.DevServer;

/** A stored login the server no longer knows (code 98) ends the session: notice, then login. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class SessionEndTest {
    DevServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void expiredLoginGoesBackToLogin() throws Exception {
        server = DevServer.startFor(RuntimeEnvironment.getApplication());
        StartPath.loadNav(server);
        SessionManager.getInstance().saveToken("a-token-this-server-never-gave");
        // the user is on some screen (one that asks the server nothing by itself) when a request
        // with that token comes back
        Robolectric.buildActivity(VerifyOldPhoneActivity.class).setup().visible();
        SessionManager.getInstance().fetchSelfUserInfo(true);
        StartPath.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog
                && ShadowDialog.getLatestDialog().isShowing());

        ConfirmDialog notice = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals("登录已过期，请重新登录", notice.getMessageView().getText().toString());
        assertFalse(SessionManager.getInstance().hasToken());
        notice.binding.tvOk.performClick();
        assertTrue(StartPath.openNext(PhoneLoginActivity_A.class) instanceof PhoneLoginActivity_A);
    }
}
