/*
 * Second verification step: shows a message with the masked phone number and passes the entered
 * code to the listener from the StrokeEditText callback. Without a logged-in user it forces logout
 * and stops. scheduleShowKeyboard opens the keyboard after a 1000 ms delay, and resetInput clears
 * the boxes so a new code can be entered.
 */
package app.mention;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.StrokeEditText;

import app.binding.FragmentVerifyIdentitySecondBinding;
import app.session.SessionManager;
import app.ui.base.BaseFragment;
import app.util.AppUtils;
import app.util.KeyboardUtils;
import app.util.PhoneUtils;
import app.util.ToastHelper;

public class VerifyCodeFragment extends BaseFragment<FragmentVerifyIdentitySecondBinding> {
    /**
     * If it is null, entered codes are ignored.
     */
    public OnVerifyCodeListener listener;
    public String mobile;

    public static VerifyCodeFragment newInstance(OnVerifyCodeListener listener) {
        VerifyCodeFragment fragment = new VerifyCodeFragment();
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public FragmentVerifyIdentitySecondBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentVerifyIdentitySecondBinding.inflate(inflater, container, false);
    }

    /**
     * Not called from initView; the caller chooses when to start the 1000 ms delay.
     */
    public void scheduleShowKeyboard() {
        binding.etInputContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                //自动弹出键盘
                KeyboardUtils.showKeyboard(binding.etInputContent);
            }
        }, 1000);
    }

    @Override
    public void initView() {
        if (SessionManager.getInstance().getSelfUser() == null) {
            SessionManager.getInstance().forceLogout(false);
            ToastHelper.showShortResource(R.string.login_expired_desc);
            return;
        }
        mobile = SessionManager.getInstance().getSelfUser().mobile;
        // The result message is formatted with the masked number, while the raw number is kept in
        // mobile for the listener.
        binding.tvSendCode.setText(String.format(AppUtils.getStringRes(R.string.text_send_code_result), PhoneUtils.maskPhone(mobile)));

        binding.etInputContent.setTextChangedListener(new StrokeEditText.TextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence s) {
                // The end of the chain told once the code fills all boxes: the code is checked
                // once, not on every digit.
                if (listener != null) {
                    listener.onVerify(mobile, s.toString());
                }
            }

            @Override
            public void onTextChanged(CharSequence s) {
                super.onTextChanged(s);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Clears every box through StrokeEditText so the code can be typed again.
     */
    public void resetInput() {
        binding.etInputContent.clearText();
    }

    public interface OnVerifyCodeListener {
        void onVerify(String phone, String code);
    }
}
