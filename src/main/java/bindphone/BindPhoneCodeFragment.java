/*
 * Shows the code-entry screen for binding or changing a phone and passes user actions to a
 * BindPhoneCodeListener. The resend button asks the listener to send a code to the stored phone.
 * Every text change in the input goes to onVerify together with that phone. When changingPhone is
 * set, initView takes the phone from the logged-in user and shows a masked copy; with no user it
 * forces a logout and stops setup. onCodeSent updates the hint and runs a 60-second CountDownTimer
 * that keeps the resend button disabled, with a seconds label, until it finishes.
 */
package bindphone;

import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.ValidateCodeBinding;
import app.session.SessionManager;
import app.ui.base.BaseFragment;
import app.util.ClickUtils;
import app.util.KeyboardUtils;
import app.util.PhoneUtils;
import app.util.ToastHelper;

import io.reactivex.functions.Consumer;

import com.umeng.analytics.MobclickAgent;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.StrokeEditText;

public class BindPhoneCodeFragment extends BaseFragment<ValidateCodeBinding> implements Consumer<View> {
    /**
     * This is the number passed to the listener. It comes from the session user when changingPhone
     * is set and is replaced on each onCodeSent.
     */
    public String phone;
    public CountDownTimer countDownTimer;
    public BindPhoneCodeListener listener;
    public boolean counting = false;
    /**
     * When true, the screen verifies the account's current number before a change. Only
     * newInstance sets it.
     */
    public boolean changingPhone = false;

    public static BindPhoneCodeFragment newInstance(BindPhoneCodeListener listener, boolean isChangingPhone) {
        BindPhoneCodeFragment fragment = new BindPhoneCodeFragment();
        fragment.listener = listener;
        fragment.changingPhone = isChangingPhone;
        return fragment;
    }

    public final void startCountdown() {
        counting = true;
        binding.tvReGetCode.setEnabled(false);
        binding.tvReGetCode.setText(String.format(getString(R.string.text_re_get_code_cd), "60"));
    }

    public final void resetResendButton() {
        counting = false;
        binding.tvReGetCode.setEnabled(true);
        binding.tvReGetCode.setText(R.string.text_re_get_code);
    }

    @Override
    public void initView() {
        if (this.changingPhone) {
            // Without a logged-in user there is no old number to verify. The session is ended and
            // the rest of initView is skipped, including the click bindings and the text listener.
            if (SessionManager.getInstance().getSelfUser() == null) {
                SessionManager.getInstance().forceLogout(false);
                ToastHelper.showShortResource(R.string.login_expired_desc);
                return;
            }
            binding.idTvPhone.setText(R.string.text_change_phone);
            phone = SessionManager.getInstance().getSelfUser().mobile;
            binding.idTvSendCode.setText(String.format(getString(R.string.text_change_old_phone), PhoneUtils.maskPhone(phone)));
            // Before the first send, the button reads as a plain send action and stays enabled, so
            // the user triggers the first code.
            binding.tvReGetCode.setText(R.string.text_send_code);
            binding.tvReGetCode.setEnabled(true);

        }
        ClickUtils.bindClick(binding.back, this);
        ClickUtils.bindClick(binding.tvReGetCode, this);
        binding.etInputContent.setTextChangedListener(new StrokeEditText.TextChangedListener() {
            @Override
            public void onBeforeTextChanged(CharSequence s) {

            }

            @Override
            public void onTextChanged(CharSequence s) {
                // The listener gets the raw text on every change, including partial or empty
                // codes. Deciding when a code is complete is left to it.
                if (listener != null) {
                    listener.onVerify(phone, s.toString());
                }
            }
        });

    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().onBackPressed();
                break;

            case R.id.tv_re_get_code:
                // The button is disabled before the request so repeated taps can't send again. It
                // comes back through enableResend or when a countdown ends.
                binding.tvReGetCode.setEnabled(false);
                if (listener != null) {
                    listener.onSendCode(phone);
                }
                break;
        }
    }

    public void onCodeSent(String phone) {
        this.phone = phone;
        // Only the displayed copy is masked. this.phone was already assigned the full number, and
        // only the local parameter is overwritten here.
        if (changingPhone) {
            phone = PhoneUtils.maskPhone(phone);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        binding.idTvSendCode.setText(String.format(getString(R.string.text_send_code_result), phone));
        startCountdown();
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int remaining = (int) (millisUntilFinished / 1000);
                // Integer division truncates, so 42,700 ms remaining shows 42.
                binding.tvReGetCode.setText(String.format(getString(R.string.text_re_get_code_cd), String.valueOf(remaining)));
            }

            @Override
            public void onFinish() {
                resetResendButton();
            }
        };
        countDownTimer.start();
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
    public ValidateCodeBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return ValidateCodeBinding.inflate(inflater, container, false);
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

    public void clearInput() {
        binding.etInputContent.clear();
    }

    public boolean isCounting() {
        return counting;
    }

    public void enableResend() {
        binding.tvReGetCode.setEnabled(true);
    }

    public void showKeyboard() {
        KeyboardUtils.showKeyboard(binding.etInputContent);
    }

    public interface BindPhoneCodeListener {
        void onSendCode(String phone);

        void onVerify(String phone, String code);
    }


}
