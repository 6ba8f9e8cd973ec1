/*
 * Identity form that collects a name and an ID number, enables submit only when both look
 * complete, and sends them through UserApi2.wyCheck. Outside taps and the back key cannot close
 * it; only the close button or a successful check does. The shared LoadingDialog is shown while
 * the request runs, and every exit path of submit hides it again. Error codes from the check
 * choose a toast, except 20001, which is handled as success after a short delay.
 */
package app.dialog2;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.hjq.toast.ToastUtils;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.request.exception.ApiException;

import app.api.UserApi2;
import app.binding.UserIdInputDialogBinding;
import app.session.SessionManager;

import androidx.annotation.NonNull;

import observer.ResultObserver;

public class IdCardDialog extends BaseDialog<UserIdInputDialogBinding> {

    /**
     * Submit is enabled only for numbers longer than this, e.g. 14 characters; 13 keeps it
     * disabled.
     */
    public final int maxIdLength = 13;

    public IdCardDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public UserIdInputDialogBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return UserIdInputDialogBinding.inflate(inflater, container, false);
    }

    @Override
    public void setupListeners() {
        // Runs inside the base constructor; outside taps and the back key no longer close the
        // dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);// 输入法弹出时调整布局

        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        // Each watcher rereads the other field, so the button state is computed from both current
        // values.
        binding.nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String nameStr = s.toString();
                String numberStr = binding.numberInput.getText().toString();
                updateSubmitState(nameStr, numberStr);
            }
        });

        binding.numberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String numberStr = s.toString();
                String nameStr = binding.nameInput.getText().toString();
                updateSubmitState(nameStr, numberStr);
            }
        });
    }

    public final void updateSubmitState(String name, String number) {
        // Example: name "A" with a 14-character number enables the button, while an empty name or
        // a number of 13 or fewer characters disables it.
        boolean enable = !TextUtils.isEmpty(name) && !TextUtils.isEmpty(number)
                && number.length() > maxIdLength;
        binding.submitButton.setEnabled(enable);
    }

    /**
     * 验证
     */
    public final void submit() {
        // Loading is shown before validation, so each early return below hides it first.
        showLoading(true);

        String name = binding.nameInput.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showLoading(false);
            ToastUtils.show(R.string.user_id_name_empty_tip);
            return;
        }

        String number = binding.numberInput.getText().toString();
        if (TextUtils.isEmpty(number)) {
            showLoading(false);
            ToastUtils.show(R.string.user_id_number_empty_tip);
            return;
        }

        // Numbers shorter than 13 characters reuse the empty-number tip.
        if (number.length()< 13) {
            showLoading(false);
            ToastUtils.show(R.string.user_id_number_empty_tip);
            return;
        }

        UserApi2.wyCheck(name, number, new ResultObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                showLoading(false);
                switch (e.getCode()) {
                    case -9:// 异常
                        ToastUtils.show(R.string.net_error_desc);
                        break;
                    case 20001:// 延迟后按成功处理
                        // A no-argument Handler posts on the current thread's looper; after 500 ms
                        // onSuccess runs as if the check passed, and anything it throws is
                        // dropped.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    onSuccess("");
                                } catch (Throwable ignored) {
                                }
                            }
                        }, 500);
                        break;

                    case 20064:
                        ToastUtils.show(R.string.user_id_20064);
                        break;
                    case 20065:
                        ToastUtils.show(R.string.user_id_20065);
                        break;
                    case 20066:
                        ToastUtils.show(R.string.user_id_20066);
                        break;

                    case 20067:
                        ToastUtils.show(R.string.user_id_20067);
                        break;

                    default:
                        // Codes not listed show the raw code in the toast.
                        ToastUtils.show("出错了，code:" + e.getCode());
                        break;
                }
            }

            @Override
            public void onSuccess(Object data) {
                // Refreshes the session's own user info, then hides the loading dialog and closes
                // this one.
                SessionManager.getInstance().fetchSelfUserInfo(false);
                showLoading(false);
                dismiss();
            }
        });
    }

    /**
     * 显示/隐藏加载动画
     */
    public final void showLoading(boolean show) {
        // Delegates to the shared LoadingDialog singleton with this dialog's context.
        if (show) {
            LoadingDialog.showLoading(getContext());
        } else {
            LoadingDialog.dismissLoading(getContext());
        }
    }
}
