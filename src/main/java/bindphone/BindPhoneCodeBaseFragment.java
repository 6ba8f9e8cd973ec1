/*
 * Runs the shared verification-code screen logic for phone binding. Subclasses supply the resend
 * button, the phone hint, the countdown label, input clearing and the keyboard. onCodeSent stores
 * the phone, cancels any running timer and calls startCountdown, which shows the hint and disables
 * the button. It then starts a new 60-second CountDownTimer that feeds each tick to
 * updateCountdown and calls resetResendButton when it finishes. The counting flag is true from
 * startCountdown until resetResendButton, the timer is cancelled in onDestroy, and page start and
 * end go to the analytics agent under a fixed page name.
 */
package bindphone;

import android.os.CountDownTimer;
import android.widget.TextView;

import app.ui.base.BaseFragment;

import com.umeng.analytics.MobclickAgent;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.login.activity.BasePhoneLoginActivity;

import androidx.viewbinding.ViewBinding;

public abstract class BindPhoneCodeBaseFragment<T extends ViewBinding> extends BaseFragment<T> {

    public BasePhoneLoginActivity activity;
    public String phone;
    public CountDownTimer countDownTimer;
    public boolean counting = false;

    abstract public TextView getResendButton();

    public boolean isCounting() {
        return counting;
    }

    abstract public void showPhoneHint();

    public void enableResend() {
        getResendButton().setEnabled(true);
    }

    abstract public void clearInput();

    abstract public void showKeyboard();

    public void startCountdown() {
        counting = true;
        showPhoneHint();
        getResendButton().setEnabled(false);
        getResendButton().setText(String.format(getString(R.string.text_re_get_code_cd), "60"));
    }

    public void resetResendButton() {
        counting = false;
        getResendButton().setEnabled(true);
        getResendButton().setText(R.string.text_re_get_code);
    }


    public void onCodeSent(String phone) {
        this.phone = phone;
        // The old timer is cancelled first so that two timers never write to the same button when
        // a code is resent.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        startCountdown();
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59,400 ms remaining gives 59.
                int remaining = (int) (millisUntilFinished / 1000);
                updateCountdown(remaining);
            }

            @Override
            public void onFinish() {
                resetResendButton();
            }
        };
        countDownTimer.start();
    }

    abstract public void updateCountdown(int remaining);

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BindPhoneCodeFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("BindPhoneCodeFragment");
    }
}
