/*
 * Collects an 11-character phone number for binding or for entering a new number. Once the user
 * agrees to a risk statement dialog, it asks the hosting BindPhoneActivity to request a code. type
 * picks the label text: 1 for binding, 2 for a new phone; any other value keeps the layout's own
 * label and tip. A text watcher keeps phone and the get-code button in step with the input, and
 * the keyboard is requested 500 ms after setup.
 */
package bindphone;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.PhoneInputBinding;
import app.dialog3.RiskStatementDialog;
import app.ui.base.BaseFragment;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.KeyboardUtils;

import io.reactivex.functions.Consumer;

import com.umeng.analytics.MobclickAgent;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.login.activity.BindPhoneActivity;

public class BindPhoneInputFragment extends BaseFragment<PhoneInputBinding> implements Consumer<View> {
    /**
     * Set by newInstance. Only 1 and 2 change the labels in initView.
     */
    public int type;
    public BindPhoneActivity activity;
    public String phone;

    public static BindPhoneInputFragment newInstance(BindPhoneActivity activity, int type) {
        BindPhoneInputFragment fragment = new BindPhoneInputFragment();
        fragment.activity = activity;
        fragment.type = type;
        return fragment;
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.iv_back:
                activity.onBackPressed();
                break;
            case R.id.id_iv_delete:
                binding.phoneInput.setText("");
                break;
            case R.id.id_tv_get_code:
                // The code is requested only from onAgree. Refusing does nothing, so the button
                // stays enabled and can be tapped again.
                RiskStatementDialog.show10(new RiskStatementDialog.RiskCallback() {
                    @Override
                    public void onAgree() {
                        activity.requestCode(phone);
                    }

                    @Override
                    public void onRefuse(RiskStatementDialog.RiskCallback action,boolean isMeta) {

                    }
                });
                break;

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BindPhoneInputFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("BindPhoneInputFragment");
    }

    @Override
    public void initView() {
        switch (type) {
            case 1:
                binding.labelText.setText(AppUtils.getStringRes(R.string.text_bind_tip));
                binding.tipText.setVisibility(View.GONE);
                break;

            case 2:
                binding.labelText.setText(AppUtils.getStringRes(R.string.input_new_phone));
                binding.tipText.setVisibility(View.GONE);
                break;
        }
        ClickUtils.bindClick(binding.backButton, this);
        ClickUtils.bindClick(binding.codeButton, this);
        ClickUtils.bindClick(binding.deleteButton, this);

        binding.phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.deleteButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);

                // Only the length is checked, so any 11 characters enable the button. If a 12th
                // character is typed, the button is disabled but phone still holds the earlier
                // 11-character value.
                if (s.length() == 11) {
                    phone = s.toString();
                    binding.codeButton.setEnabled(true);
                } else {
                    binding.codeButton.setEnabled(false);
                }
            }
        });

        // The keyboard is requested 500 ms after setup rather than at once. The check returns
        // early if the input view is gone by then.
        binding.phoneInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (binding.phoneInput == null) {
                    return;
                }
                KeyboardUtils.showKeyboard(binding.phoneInput);
            }
        }, 500);
    }

    @Override
    public PhoneInputBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return PhoneInputBinding.inflate(inflater, container, false);
    }
}
