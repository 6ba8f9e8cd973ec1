/*
 * Takes a phone number for the reset-password flow. It enables the get-code button only while the
 * field holds exactly 11 characters, prefills the field with the logged-in user's mobile, asks the
 * host activity to send a code to the entered number, and clears the field on delete.
 */
package app.mention;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.login.bean.User;
import com.branebex.kuoquan.userCenter.activity.HealthyModelResetPasswordActivity;

import app.binding.PhoneInputHealthyModelBinding;
import app.session.SessionManager;
import app.ui.base.BaseFragment;
import app.util.ClickUtils;

import io.reactivex.functions.Consumer;

public class ResetPasswordFragment extends BaseFragment<PhoneInputHealthyModelBinding>
        implements Consumer<View> {

    /**
     * Set by newInstance; on click it is replaced by getActivity() whenever the host has this
     * type.
     */
    public HealthyModelResetPasswordActivity activity;

    /**
     * Holds the last 11-character entry; once the text changes length the button is disabled, so
     * that value cannot be sent.
     */
    public String mobileNumber;

    public static ResetPasswordFragment newInstance(HealthyModelResetPasswordActivity activity) {
        ResetPasswordFragment fragment = new ResetPasswordFragment();
        fragment.activity = activity;
        return fragment;
    }

    @Override
    public PhoneInputHealthyModelBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return PhoneInputHealthyModelBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        ClickUtils.bindClick(binding.tvGetCode, this);
        ClickUtils.bindClick(binding.ivDelete, this);

        //设置手机号
        binding.etInputPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the exact length is checked, so 10 or 12 characters disable the button.
                if (s.length() == 11) {
                    mobileNumber = s.toString();
                    binding.tvGetCode.setEnabled(true);
                } else {
                    binding.tvGetCode.setEnabled(false);
                }
            }
        });

        User user = SessionManager.getInstance().getSelfUser();
        if (user != null) {
            // setText runs the watcher above, so a stored 11-character mobile enables the button
            // at once.
            binding.etInputPhoneNum.setText(user.mobile);
        }
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.id_tv_get_code:
                if (getActivity() instanceof HealthyModelResetPasswordActivity) {
                    activity = (HealthyModelResetPasswordActivity) getActivity();
                }
                // Sends the number captured by the watcher, not whatever the field currently
                // holds.
                activity.sendCode(mobileNumber);
                break;
            case R.id.id_iv_delete:
                binding.etInputPhoneNum.setText("");
                break;
        }
    }
}
