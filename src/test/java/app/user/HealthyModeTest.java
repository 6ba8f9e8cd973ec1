package app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.time.Duration;
import java.util.List;

import androidx.fragment.app.Fragment;

import com.branebex.kuoquan.main.bean.HealthyManager;
import com.branebex.kuoquan.main.activity.HomeActivity;
import com.branebex.kuoquan.login.activity.SplashActivity;
import com.branebex.kuoquan.start.StartApp;
import com.branebex.kuoquan.start.StartPath;
import com.branebex.kuoquan.userCenter.activity.HealthyModelActivity;
import com.branebex.kuoquan.userCenter.activity.HealthyModelResetPasswordActivity;
import com.branebex.kuoquan.userCenter.activity.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import app.dialog4.PasswordDialog;
import app.mention.ResetPasswordFragment;
import app.session.SessionManager;
import bindphone.BindPhoneCodeFragment;
import devserver.DevServer;

/** Teen mode from the settings, on with a 4-digit password, off with it, or off by an SMS code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class HealthyModeTest {
    DevServer server;

    @Before
    public void setUp() throws Exception {
        server = DevServer.startFor(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        UserPart.end(server);
    }

    static void enter(PasswordDialog dialog, String password) {
        dialog.binding.etInputContent.setText(password);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        (dialog.binding.tvNext.getVisibility() == View.VISIBLE ? dialog.binding.tvNext : dialog.binding.tvConfirm).performClick();
    }

    /** From the start, teen mode on from the settings (a mismatched confirmation first), a new start opens its screen, off with the password (a wrong one first). */
    @Test
    public void passwordTurnsModeOnAndOff() throws Exception {
        HomeActivity home = UserPart.start(server, "13800000031");
        UserPart.tap(UserPart.meTab(home).binding.llSetting);
        SettingActivity settings = (SettingActivity) StartPath.openNext(SettingActivity.class);
        assertEquals("未开启", settings.binding.healthModelText.getText().toString());
        UserPart.tap(settings.binding.healthyModelLayout);
        HealthyModelActivity healthy = (HealthyModelActivity) StartPath.openNext(HealthyModelActivity.class);
        UserPart.tap(healthy.binding.openHealthModel);
        PasswordDialog set = (PasswordDialog) ShadowDialog.getLatestDialog();
        enter(set, "2580");
        enter(set, "2581");
        assertFalse(HealthyManager.instance().isBeginHealthyModel());
        enter(set, "2580");
        enter(set, "2580");
        assertTrue(HealthyManager.instance().isBeginHealthyModel());
        assertEquals("已开启", settings.binding.healthModelText.getText().toString());

        Robolectric.buildActivity(SplashActivity.class).setup().visible(); // the app started again
        StartPath.openNext(HomeActivity.class);
        StartPath.openNext(HealthyModelActivity.class);

        UserPart.tap(healthy.binding.closeHealthModel);
        PasswordDialog verify = (PasswordDialog) ShadowDialog.getLatestDialog();
        enter(verify, "1111");
        assertTrue(HealthyManager.instance().isBeginHealthyModel());
        enter(verify, "2580");
        assertFalse(HealthyManager.instance().isBeginHealthyModel());
        assertEquals("未开启", settings.binding.healthModelText.getText().toString());
    }

    @Test
    public void smsCodeResetsPassword() throws Exception {
        UserPart.logIn(server, "13800000031");
        HealthyManager.instance().saveHealthyPassword("2580");
        HealthyModelActivity healthy = Robolectric.buildActivity(HealthyModelActivity.class).setup().visible().get();
        healthy.binding.resetPassword.performClick();
        HealthyModelResetPasswordActivity reset = (HealthyModelResetPasswordActivity) StartPath.openNext(HealthyModelResetPasswordActivity.class);
        assertEquals("13800000031", reset.resetPresenter.binding.etInputPhoneNum.getText().toString());
        reset.resetPresenter.binding.tvGetCode.performClick();
        StartPath.waitFor(() -> reset.binding.viewPager.getCurrentItem() == 1);
        reset.codePresenter.binding.etInputContent.setText(server.smsCode("13800000031"));
        StartPath.waitFor(reset::isFinishing);
        assertFalse(HealthyManager.instance().isBeginHealthyModel());
    }

    /** The reset screen made again by the system (the phone turned) still sends the code and takes it on the page it shows. */
    @Test
    public void smsCodeResetsPasswordAfterThePhoneTurned() throws Exception {
        UserPart.logIn(server, "13800000031");
        HealthyManager.instance().saveHealthyPassword("2580");
        ActivityController<HealthyModelResetPasswordActivity> screen = Robolectric.buildActivity(HealthyModelResetPasswordActivity.class).setup().visible();
        screen.recreate(); // the phone turned: the system makes the screen and its pages again
        HealthyModelResetPasswordActivity reset = screen.get();
        List<Fragment> pages = reset.getSupportFragmentManager().getFragments(); // the pages shown
        ResetPasswordFragment phonePage = (ResetPasswordFragment) pages.stream().filter(f -> f instanceof ResetPasswordFragment).findFirst().get();
        phonePage.binding.tvGetCode.performClick();
        StartPath.waitFor(() -> reset.binding.viewPager.getCurrentItem() == 1);
        BindPhoneCodeFragment codePage = (BindPhoneCodeFragment) pages.stream().filter(f -> f instanceof BindPhoneCodeFragment).findFirst().get();
        codePage.binding.etInputContent.setText(server.smsCode("13800000031"));
        StartPath.waitFor(reset::isFinishing);
        assertFalse(HealthyManager.instance().isBeginHealthyModel());
    }
}
