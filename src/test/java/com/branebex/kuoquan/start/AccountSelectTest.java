package com.branebex.kuoquan.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.branebex.kuoquan.login.activity.AccountSelectActivity;
import com.branebex.kuoquan.main.activity.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.session.SessionManager;
import devserver.DevServer;

/** J4: pick one of the accounts of a phone; the chosen one is logged in and home opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class AccountSelectTest {
    DevServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pickedAccountLogsIn() throws Exception {
        server = DevServer.startFor(RuntimeEnvironment.getApplication());
        StartPath.loadNav(server);
        String token = StartPath.tokenFor(server, "13800000004");
        // what LoginPresenter hands over when a phone has several accounts (server code 20021),
        // having set the session's token (handleTokenSuccess)
        SessionManager.getInstance().setToken(token);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountSelectActivity.class)
                .putExtra(AccountSelectActivity.EXTRA_USER_LIST, StartPath.accountsOf(server, token))
                .putExtra(AccountSelectActivity.EXTRA_TOKEN, token);
        AccountSelectActivity select = Robolectric.buildActivity(AccountSelectActivity.class, intent).setup().visible().get();
        select.binding.confirm.performClick();

        assertTrue(StartPath.openNext(HomeActivity.class) instanceof HomeActivity);
        assertEquals(token, SessionManager.getInstance().getToken());
    }
}
