/*
 * Shows the logged-in user's masked phone number and a send-code button that hands the unmasked
 * number to the listener. Without a logged-in user it forces logout and returns before the button
 * is wired. setCodeButtonState switches the button between the send label and a disabled message
 * saying verification attempts are used up for 24 hours.
 */
package app.mention;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.login.bean.User;

import app.binding.FragmentVerifyIdentityFirstBinding;
import app.session.SessionManager;
import app.ui.base.BaseFragment;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.PhoneUtils;
import app.util.ToastHelper;

import io.reactivex.functions.Consumer;

/**
 * 验证码发送组件
 */
public class SendCodeFragment extends BaseFragment<FragmentVerifyIdentityFirstBinding>
        implements Consumer<View> {

    /**
     * Supplied through newInstance; if it is null, a click does nothing.
     */
    public OnSendCodeListener listener;

    /**
     * The unmasked number passed to the listener; only a masked copy is displayed.
     */
    public String mobile;

    public static SendCodeFragment newInstance(OnSendCodeListener listener) {
        SendCodeFragment fragment = new SendCodeFragment();
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public FragmentVerifyIdentityFirstBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentVerifyIdentityFirstBinding.inflate(inflater, container, false);
    }

    /**
     * Enabled restores the send label. Disabled shows the lockout text on the button itself and
     * blocks clicks.
     */
    public void setCodeButtonState(boolean isEnable) {
        if (isEnable) {
            binding.tvSendCode.setText(AppUtils.getStringRes(R.string.text_send_code));
            binding.tvSendCode.setEnabled(true);
        } else {
            binding.tvSendCode.setText("验证次数用尽，24小时之内无法进行验证");
            binding.tvSendCode.setEnabled(false);
        }
    }

    @Override
    public void initView() {
        User user = SessionManager.getInstance().getSelfUser();
        // Returning here leaves the button without a click handler.
        if (user == null) {
            SessionManager.getInstance().forceLogout(false);
            ToastHelper.showShortResource(R.string.login_expired_desc);
            return;
        }
        mobile = user.mobile;
        binding.tvPhone.setText(PhoneUtils.maskPhone(mobile));

        ClickUtils.bindClick(binding.tvSendCode, this);
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.tv_send_code:
                if (listener != null) {
                    listener.onSend(mobile);
                }
                break;
            default:
                break;
        }
    }

    public interface OnSendCodeListener {
        void onSend(String phone);
    }
}
