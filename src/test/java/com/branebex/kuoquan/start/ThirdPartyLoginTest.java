package com.branebex.kuoquan.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.telephony.TelephonyManager;
import android.view.View;

import com.branebex.kuoquan.login.activity.PhoneLoginActivity_A;
import com.branebex.kuoquan.login.bean.RegisterInfo;
import com.branebex.kuoquan.main.activity.HomeActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.session.SessionManager;
import app.shop.Money;
import bindphone.PhoneLoginFragment;
import devserver.DevServer;
import presenter.LoginPresenter;

/**
 * QQ, WeChat and one-click (carrier) sign-in end where their SDKs refuse here (no QQ or WeChat
 * app, no carrier token): the refusal is shown and nobody is logged in. What follows a first
 * third-party sign-in, registering the new user's profile, reaches the server and opens home.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class ThirdPartyLoginTest {
    DevServer server;
    PhoneLoginActivity_A login;
    PhoneLoginFragment page;

    @Before
    public void setUp() throws Exception {
        server = DevServer.startFor(RuntimeEnvironment.getApplication());
        StartPath.agreed();
        StartPath.loadNav(server);
    }

    @After
    public void tearDown() {
        SessionManager.getInstance().logout(false, false);
        server.stop();
    }

    void open() {
        login = Robolectric.buildActivity(PhoneLoginActivity_A.class).setup().visible().get();
        page = (PhoneLoginFragment) login.bindModel;
        page.binding.viewLoginAgree.toggleAgreement();
    }

    void noLogin() {
        assertFalse(SessionManager.getInstance().hasToken());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void qqSignInIsRefused() throws Exception {
        open();
        page.binding.ivLoginQq.performClick();
        StartPath.waitFor(() -> "登录发生异常：-6".equals(Money.toast()));
        noLogin();
    }

    @Test
    public void weChatSignInIsRefused() throws Exception {
        open();
        page.binding.ivLoginWeChat.performClick();
        StartPath.waitFor(() -> "请先安装微信".equals(Money.toast()));
        noLogin();
    }

    @Test
    public void oneClickSignInIsRefused() throws Exception {
        // a China Mobile SIM: the carrier check passes, and the carrier's token request fails
        TelephonyManager tm = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(tm).setSimOperator("46000");
        open();
        // the one-click entry (the phone page's toolbar) goes away
        StartPath.waitFor(() -> page.binding.toolbar.getVisibility() == View.INVISIBLE);
        noLogin();
    }

    @Test
    public void registerSetsTheNewUsersProfile() throws Exception {
        open();
        // after a first third-party sign-in the presenter holds the new account's token (handleTokenSuccess)
        SessionManager.getInstance().setToken(StartPath.tokenFor(server, "13800000301"));
        RegisterInfo info = new RegisterInfo();
        info.nickName = "小鱼";
        info.sex = 2;
        ((LoginPresenter) login.bindPresenter).register(info);

        assertTrue(StartPath.openNext(HomeActivity.class) instanceof HomeActivity);
        JSONObject self = StartPath.post(server.urlOf("user_self"), "token=" + SessionManager.getInstance().getToken())
                .getJSONObject("dataInfo");
        assertEquals("小鱼", self.getString("nickName"));
        assertEquals(2, self.getInt("sex"));
    }
}
