/*
 * Collects a four-character password, either to set it (enter it, then enter the same value again)
 * or to verify it against the password HealthyManager holds. The current step is read from
 * tvConfirm's visibility rather than from a field. While tvConfirm is invisible, a full entry is
 * taken as the first input; once it is visible, the entry is checked. A passing entry goes to the
 * listener and closes the dialog.
 */
package app.dialog4;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.StrokeEditText;
import com.branebex.kuoquan.main.bean.HealthyManager;

import app.util.ClickUtils;
import app.util.ToastHelper;
import app.util.KeyboardUtils;
import app.dialog2.PreShowDialog;
import app.binding.DialogLockHealthyModelBinding;
import androidx.annotation.NonNull;
import io.reactivex.functions.Consumer;

public class PasswordDialog extends PreShowDialog<DialogLockHealthyModelBinding> implements Consumer<View> {

    /**
     * The first entry in set mode, kept until the confirming entry is compared with it. It is
     * cleared whenever the flow restarts.
     */
    public String firstInput = "";
    public PasswordListener listener;
    /**
     * Defaults to set mode. The two-argument constructor and createDialogWithMode change it.
     */
    public int mode = MODE_SET_PASSWORD;

    public static int MODE_SET_PASSWORD = 0x111;

    public static int MODE_VERIFY_PASSWORD = 0x222;

    public interface PasswordListener {
        void onPasswordEntered(String password);
    }

    public PasswordDialog(@NonNull Context context) {
        super(context);
    }

    public PasswordDialog(@NonNull Context context, int mode) {
        super(context);
        this.mode = mode;
    }

    @Override
    public void onBeforeShow() {
        ClickUtils.addClickListener(binding.tvNext, this);
        ClickUtils.addClickListener(binding.tvConfirm, this);
        binding.etInputContent.setTextChangedListener(new StrokeEditText.InputListener() {
            @Override
            public void onInputChanged(CharSequence charSequence) {

            }

            @Override
            public void onInputFull(CharSequence charSequence) {
                KeyboardUtils.hideKeyboardView(binding.etInputContent);
            }
        });
        // Verify mode starts at the checking step by showing tvConfirm, so the first full entry is
        // compared against the stored password.
        if (mode == MODE_VERIFY_PASSWORD){
            binding.tvNext.setVisibility(View.INVISIBLE);
            binding.tvConfirm.setVisibility(View.VISIBLE);
            binding.etInputContent.clearInput();
            firstInput = "";
            binding.tvTitle.setText("验证密码");
            binding.tvConfirm.setText("确认");
        }
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.tv_next:
            case R.id.tv_confirm:
                submitPassword();
                break;
        }
    }

    /**
     * Returns set mode to its first step: tvNext visible, tvConfirm hidden, input and firstInput
     * cleared, keyboard raised.
     */
    public final void resetInput() {
        binding.tvNext.setVisibility(View.VISIBLE);
        binding.tvConfirm.setVisibility(View.INVISIBLE);
        binding.etInputContent.clearInput();
        KeyboardUtils.showKeyboard(binding.etInputContent);
        firstInput = "";
        binding.tvTitle.setText("设置密码");
    }

    public final void submitPassword() {
        String currentInput = binding.etInputContent.getText().toString();
        // Entries that are not exactly four characters are ignored. Example in set mode: entering
        // 1234 stores it and moves to the confirming step. Entering 1243 next shows the mismatch
        // toast and restarts, while entering 1234 again goes to the listener.
        if (currentInput.length() == 4) {
            if (binding.tvConfirm.getVisibility() == View.INVISIBLE) {
                firstInput = currentInput;
                binding.tvConfirm.setVisibility(View.VISIBLE);
                binding.tvNext.setVisibility(View.INVISIBLE);
                binding.etInputContent.clearInput();
                KeyboardUtils.showKeyboard(binding.etInputContent);
                binding.tvTitle.setText("确认密码");
            } else {
                if (mode == MODE_VERIFY_PASSWORD){
                    if (!HealthyManager.instance().getHealthyPassword().equals(currentInput)){
                        ToastHelper.showShort("验证密码错误,请重新输入！");
                        binding.etInputContent.clearInput();
                        KeyboardUtils.showKeyboard(binding.etInputContent);
                        return;
                    }
                    // The dialog closes only when a listener is set; without one, a correct entry
                    // leaves it open.
                    if (listener != null) {
                        listener.onPasswordEntered(currentInput);
                        dismiss();
                    }
                }else {
                    // 验证两次密码是否一致
                    if (firstInput.equals(currentInput)) {
                        if (listener != null) {
                            listener.onPasswordEntered(currentInput);
                            dismiss();
                        }
                    } else {
                        ToastHelper.showShort("两次输入的密码不一致,请重新输入！");
                        resetInput();
                    }
                }
            }
        }
    }

    @Override
    public void show() {
        // Focus is requested right after showing, and the keyboard is raised 500 ms later.
        super.show();
        binding.etInputContent.requestFocus();
        binding.etInputContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showKeyboard(binding.etInputContent);
            }
        }, 500);
    }

    public static PasswordDialog createDialog(Activity ctx) {
        return new PasswordDialog(ctx);
    }

    public static PasswordDialog createDialogWithMode(Activity ctx,int mode) {
        return new PasswordDialog(ctx,mode);
    }

    public PasswordDialog setListener(PasswordListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public DialogLockHealthyModelBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogLockHealthyModelBinding.inflate(inflater, container, false);
    }
}
