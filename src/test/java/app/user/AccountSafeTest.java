package app.user;

import static org.junit.Assert.assertEquals;

import com.branebex.kuoquan.start.StartApp;
import com.branebex.kuoquan.start.StartPath;
import com.branebex.kuoquan.userCenter.activity.AccountSafeActivity;
import com.branebex.kuoquan.userCenter.activity.CancelAccountActivity;
import com.branebex.kuoquan.userCenter.activity.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import devserver.DevServer;

/** J6: account security from the settings shows the bound phone and leads to cancelling the account. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class AccountSafeTest {
    DevServer server;

    @Before
    public void setUp() throws Exception {
        server = DevServer.startFor(RuntimeEnvironment.getApplication());
        UserPart.logIn(server, "13800000027");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void boundPhoneLeadsToCancel() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().visible().get();
        settings.binding.accountSecurityLayout.performClick();
        AccountSafeActivity safe = (AccountSafeActivity) StartPath.openNext(AccountSafeActivity.class);
        assertEquals("已绑定", safe.binding.tvPhoneBindState.getText().toString());
        safe.binding.llCancelAccount.performClick();
        StartPath.openNext(CancelAccountActivity.class);
    }
}
