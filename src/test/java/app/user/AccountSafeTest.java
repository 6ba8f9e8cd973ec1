package app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.branebex.kuoquan.main.activity.HomeActivity;
import com.branebex.kuoquan.start.StartApp;
import com.branebex.kuoquan.start.StartPath;
import com.branebex.kuoquan.userCenter.activity.AccountSafeActivity;
import com.branebex.kuoquan.login.activity.PhoneLoginActivity_A;
import com.branebex.kuoquan.userCenter.activity.CancelAccountActivity;
import com.branebex.kuoquan.userCenter.activity.CancelAccountCodeActivity;
import com.branebex.kuoquan.userCenter.activity.SettingActivity;
import com.branebex.kuoquan.userCenter.activity.VerifyOldPhoneActivity;
import com.branebex.kuoquan.login.activity.BindPhoneActivity;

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

import devserver.DevServer;

/**
 * Account security from the settings shows the bound phone; cancelling the account with an SMS code drops it on
 * the server. The bound phone's row asks for the old phone's code first (the rest of the change: BindPhoneTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class AccountSafeTest {
    DevServer server;

    @Before
    public void setUp() throws Exception {
        server = DevServer.startFor(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        UserPart.end(server);
    }

    /**
     * From the start, account security shows the bound phone and, in a store channel that does not force the
     * real-name check (this build has none), counts the account as verified; applying to cancel without ticking
     * the notice goes nowhere, ticked it asks for the SMS code.
     */
    @Test
    public void boundPhoneLeadsToCancel() throws Exception {
        HomeActivity home = UserPart.start(server, "13800000027");
        UserPart.tap(UserPart.meTab(home).binding.llSetting);
        SettingActivity settings = (SettingActivity) StartPath.openNext(SettingActivity.class);
        UserPart.tap(settings.binding.accountSecurityLayout);
        AccountSafeActivity safe = (AccountSafeActivity) StartPath.openNext(AccountSafeActivity.class);
        assertEquals("已绑定", safe.binding.tvPhoneBindState.getText().toString());
        assertEquals("已实名", safe.binding.textBindState.getText().toString());
        assertEquals("账号与安全 注销账号", safe.binding.toolbar.binding.toolBarTitle.getText() + " " + safe.binding.tvCancelAccountState.getText());
        UserPart.tap(safe.binding.llCancelAccount);
        CancelAccountActivity cancel = (CancelAccountActivity) StartPath.openNext(CancelAccountActivity.class);
        UserPart.tap(cancel.binding.cancelText); // the notice not ticked
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        UserPart.tap(cancel.binding.cancelIcon);
        UserPart.tap(cancel.binding.cancelText);
        StartPath.openNext(CancelAccountCodeActivity.class);
    }

    @Test
    public void phoneRowChecksOldPhoneCode() throws Exception {
        UserPart.logIn(server, "13800000027");
        AccountSafeActivity safe = Robolectric.buildActivity(AccountSafeActivity.class).setup().visible().get();
        safe.binding.llBindPhone.performClick();
        VerifyOldPhoneActivity verify = (VerifyOldPhoneActivity) StartPath.openNext(VerifyOldPhoneActivity.class);
        verify.verifyFragment.binding.tvReGetCode.performClick();
        StartPath.waitFor(() -> server.smsCode("13800000027") != null);
        String code = server.smsCode("13800000027");
        verify.verifyFragment.binding.etInputContent.setText("1000".equals(code) ? "1001" : "1000"); // not the code sent
        StartPath.waitFor(() -> "验证码错误".equals(Money.toast()));
        verify.verifyFragment.binding.etInputContent.setText(code);
        StartPath.openNext(BindPhoneActivity.class);
    }

    @Test
    public void cancelWithSmsCodeDropsAccount() throws Exception {
        UserPart.logIn(server, "13800000027");
        String token = SessionManager.getInstance().getToken();
        CancelAccountActivity cancel = Robolectric.buildActivity(CancelAccountActivity.class).setup().visible().get();
        cancel.binding.cancelIcon.performClick();
        cancel.binding.cancelText.performClick();
        CancelAccountCodeActivity code = (CancelAccountCodeActivity) StartPath.openNext(CancelAccountCodeActivity.class);
        code.binding.tvReGetCode.performClick();
        StartPath.waitFor(() -> server.smsCode("13800000027") != null);
        code.binding.etInputContent.setText(server.smsCode("13800000027"));
        code.binding.cancelAccount.performClick();
        // the dropped account's next request may end the session with a dialog over this one
        CancelAccountCodeActivity.SuccessDialog[] done = new CancelAccountCodeActivity.SuccessDialog[1];
        StartPath.waitFor(() -> (done[0] = StartPath.shown(CancelAccountCodeActivity.SuccessDialog.class)) != null);
        done[0].binding.tvCancel.performClick();
        StartPath.openNext(PhoneLoginActivity_A.class);
        assertEquals(DevServer.LOGIN_EXPIRED, StartPath.post(server.urlOf("user_self"), "token=" + token).getInt("code"));
    }

    /** The code goes to the server as typed: the sent code with a zero before it is another code and cancels nothing. */
    @Test
    public void cancelCodeKeepsLeadingZero() throws Exception {
        UserPart.logIn(server, "13800000027");
        CancelAccountCodeActivity code = Robolectric.buildActivity(CancelAccountCodeActivity.class).setup().visible().get();
        code.binding.tvReGetCode.performClick();
        StartPath.waitFor(() -> server.smsCode("13800000027") != null);
        code.binding.etInputContent.setText("0" + server.smsCode("13800000027"));
        code.binding.cancelAccount.performClick();
        StartPath.waitFor(() -> ("请求失败（" + DevServer.CODE_WRONG + "）").equals(Money.toast()));
        assertNull(StartPath.shown(CancelAccountCodeActivity.SuccessDialog.class));
    }
}
