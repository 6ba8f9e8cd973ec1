/*
 * Concrete code-entry screen built on BindPhoneCodeBaseFragment. It maps the base hooks to its
 * binding's views and colours the resend text grey while counting and blue when reset. It submits
 * the code to the hosting activity as soon as the input reaches four characters. A resend tap
 * disables the button and calls activity.sendCode with the stored phone; the base onCodeSent then
 * starts the countdown. The two third-party ids route through a risk statement dialog to the
 * activity's bindPresenter, and the back id calls onBackPressed.
 */
package bindphone;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.binding.PhoneLoginCodeFragmentBinding;
import app.dialog3.RiskStatementDialog;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.DrawableBuilder;
import app.util.KeyboardUtils;
import app.util.Logger;
import app.util.PhoneUtils;

import io.reactivex.functions.Consumer;

import com.umeng.analytics.MobclickAgent;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.login.activity.BasePhoneLoginActivity;

public class BindPhoneLoginCodeFragment extends BindPhoneCodeBaseFragment<PhoneLoginCodeFragmentBinding> implements Consumer<View> {
    /**
     * The activity must be set here before any click or input arrives. The back, resend and submit
     * paths call it directly.
     */
    public static BindPhoneLoginCodeFragment newInstance(BasePhoneLoginActivity activity) {
        BindPhoneLoginCodeFragment fragment = new BindPhoneLoginCodeFragment();
        fragment.activity = activity;
        return fragment;
    }

    @Override
    public PhoneLoginCodeFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return PhoneLoginCodeFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    public TextView getResendButton() {
        return binding.reGetCode;
    }

    @Override
    public void showPhoneHint() {
        // Reads this.phone, so it relies on onCodeSent having stored the number. The base
        // startCountdown calls it after that assignment.
        binding.sendCode.setText(String.format(getString(R.string.text_send_code_result), PhoneUtils.maskPhone(this.phone)));
    }

    @Override
    public void updateCountdown(int remaining) {
        binding.reGetCode.setText(String.format(getString(R.string.text_re_get_code_cd), String.valueOf(remaining)));
    }

    public void clearInput() {
        // Returns early when the view binding is gone, so callers can clear without checking the
        // view state.
        if(binding == null) {
            return;
        }
        binding.inputContent.setText("");
    }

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

    @Override
    public void startCountdown() {
        // The super call sets the disabled state and label first; only the colour is added here.
        // resetResendButton restores the blue colour.
        super.startCountdown();
        binding.reGetCode.setTextColor(AppUtils.getColor2(R.color.c_cccccc));
    }


    @Override
    public void resetResendButton() {
        super.resetResendButton();
        binding.reGetCode.setTextColor(AppUtils.getColor2(R.color.c_0091ff));

    }

    public void showKeyboard() {
        try {
            // A failure to show the keyboard is logged instead of thrown, so the screen keeps
            // running.
            KeyboardUtils.showKeyboard(binding.inputContent);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.iv_back:
                activity.onBackPressed();
                break;
            // Each third-party action runs only after the user agrees in the dialog, and only when
            // both the activity and its presenter exist.
            case R.id.iv_login_qq:
                RiskStatementDialog.show10(new RiskStatementDialog.RiskCallback() {
                    @Override
                    public void onAgree() {
                        if (activity != null && activity.bindPresenter != null) {
                            activity.bindPresenter.onRegisterClick();
                        }
                    }

                    @Override
                    public void onRefuse(RiskStatementDialog.RiskCallback action,boolean isMeta) {

                    }
                });
                break;
            case R.id.iv_login_weChat:
                RiskStatementDialog.show10(new RiskStatementDialog.RiskCallback() {
                    @Override
                    public void onAgree() {
                        if (activity != null && activity.bindPresenter != null) {
                            activity.bindPresenter.onQqLoginClick();
                        }
                    }

                    @Override
                    public void onRefuse(RiskStatementDialog.RiskCallback action,boolean isMeta) {
                    }
                });
                break;

            case R.id.tv_re_get_code:
                // The button is disabled before sending so repeated taps don't resend.
                // enableResend or a finished countdown turns it back on.
                binding.reGetCode.setEnabled(false);
                activity.sendCode(this.phone);
                break;
        }
    }

    @Override
    public void initView() {
        ClickUtils.bindClick(binding.reGetCode, this);
        ClickUtils.bindClick(binding.backIcon, this);
        ClickUtils.bindClick(binding.loginQqButton, this);

        // 设置圆角输入框背景
        DrawableBuilder.create()
                .setRadius(24f)
                .setSolidColorRes(R.color.c_f4f8f9)
                .buildDrawable(binding.inputContent);

        binding.inputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int len = s.length();
                // Only a length of exactly four submits. A fifth character or deleting down to
                // three does nothing, and retyping back to four submits again.
                if (len == 4) {
                    activity.submitBind(phone, s.toString());
                }
            }
        });
    }
}
