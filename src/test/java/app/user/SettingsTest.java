package app.user;

import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.branebex.kuoquan.login.activity.PhoneLoginActivity_A;
import com.branebex.kuoquan.main.activity.HomeActivity;
import com.branebex.kuoquan.start.StartApp;
import com.branebex.kuoquan.start.StartPath;
import com.branebex.kuoquan.userCenter.activity.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.dialog2.TwoButtonDialog;
import app.home.MeFragment;
import app.session.SessionManager;
import devserver.DevServer;

/** J64: settings from the Me tab; logging out there ends the session and opens phone login. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class SettingsTest {
    DevServer server;

    @Before
    public void setUp() throws Exception {
        server = DevServer.startFor(RuntimeEnvironment.getApplication());
        UserPart.logIn(server, "13800000024");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void logOutFromSettings() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("TAB_POSITION", 3);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().visible().get();
        ((MeFragment) home.tabs[3]).binding.llSetting.performClick();
        SettingActivity settings = (SettingActivity) StartPath.openNext(SettingActivity.class);
        settings.binding.loginOutText.performClick();
        ((TwoButtonDialog) ShadowDialog.getLatestDialog()).binding.tvConfirm.performClick();
        StartPath.openNext(PhoneLoginActivity_A.class);
        assertFalse(SessionManager.getInstance().hasToken());
    }
}
