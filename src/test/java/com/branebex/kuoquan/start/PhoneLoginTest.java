package com.branebex.kuoquan.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;

import java.time.Duration;

import com.branebex.kuoquan.login.activity.PhoneLoginActivity_A;
import com.branebex.kuoquan.main.activity.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.session.SessionManager;
import bindphone.BindPhoneLoginCodeFragment;
import bindphone.PhoneLoginFragment;
import devserver.DevServer;

/** Log in with a phone number and the SMS code; a wrong code keeps the user on the code page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class PhoneLoginTest {
    DevServer server;
    PhoneLoginActivity_A login;

    @Before
    public void setUp() throws Exception {
        server = DevServer.startFor(RuntimeEnvironment.getApplication());
        StartPath.agreed();
        StartPath.loadNav(server);
        login = Robolectric.buildActivity(PhoneLoginActivity_A.class).setup().visible().get();
        PhoneLoginFragment phonePage = (PhoneLoginFragment) login.bindModel;
        phonePage.binding.viewLoginAgree.toggleAgreement();
        phonePage.binding.idEtInputPhoneNum.setText("13800000001");
        phonePage.binding.tvGetCode.performClick();
        StartPath.waitFor(() -> login.binding.viewPager.getCurrentItem() == 1);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void phoneAndCodeLogIn() throws Exception {
        ((BindPhoneLoginCodeFragment) login.codePresenter).binding.inputContent.setText(server.smsCode("13800000001"));
        assertTrue(StartPath.openNext(HomeActivity.class) instanceof HomeActivity);
        assertTrue(SessionManager.getInstance().hasToken());
    }

    @Test
    public void wrongCodeDoesNotLogIn() throws Exception {
        String code = server.smsCode("13800000001");
        String wrong = code.equals("1111") ? "2222" : "1111";
        ((BindPhoneLoginCodeFragment) login.codePresenter).binding.inputContent.setText(wrong);
        StartPath.waitFor(() -> ((BindPhoneLoginCodeFragment) login.codePresenter).binding.inputContent.length() == 0);
        assertFalse(SessionManager.getInstance().hasToken());
        assertEquals(1, login.binding.viewPager.getCurrentItem());
    }

    @Test
    public void backToThePhonePageRightAwayOpensNoCodeKeyboard() throws Exception {
        InputMethodManager imm = (InputMethodManager) login.getSystemService(Context.INPUT_METHOD_SERVICE);
        // the user goes back to the phone page before the code page's keyboard comes up (600 ms)
        login.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, login.binding.viewPager.getCurrentItem());
        assertFalse(((BindPhoneLoginCodeFragment) login.codePresenter).binding.inputContent.hasFocus());
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }
}
