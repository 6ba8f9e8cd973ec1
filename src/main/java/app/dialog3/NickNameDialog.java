package app.dialog3;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import app.presenter5.UserInfoPresenter;
import app.userpanel.UserSettingsContract;
import app.util.AppUtils;
import app.util.ToastHelper;

/**
 * Asks a new user for a nickname and a sex (1 male, 2 female) and saves both to the profile.
 * Made by the UI config (AppConfig.createNickNameDialog); cancelling tells the cancel listener.
 */
public class NickNameDialog extends Dialog implements UserSettingsContract.UserSettingsView {

    public interface OnCancelListener {
        void onCancel();
    }

    public OnCancelListener cancelListener;
    public final EditText nameInput;
    public final RadioButton maleButton;
    public final RadioButton femaleButton;

    public NickNameDialog(@NonNull Context context) {
        super(context);
        setTitle("设置昵称");
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        nameInput = new EditText(context);
        nameInput.setHint("请输入昵称");
        root.addView(nameInput);
        RadioGroup sexGroup = new RadioGroup(context);
        sexGroup.setOrientation(RadioGroup.HORIZONTAL);
        maleButton = new RadioButton(context);
        maleButton.setText("男");
        femaleButton = new RadioButton(context);
        femaleButton.setText("女");
        sexGroup.addView(maleButton);
        sexGroup.addView(femaleButton);
        root.addView(sexGroup);
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> cancel());
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> save());
        buttons.addView(cancel);
        buttons.addView(confirm);
        root.addView(buttons);
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setOnCancelListener(dialog -> {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
        });
    }

    public void setCancelListener(OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setSelectedSex(int sex) {
        maleButton.setChecked(sex == 1);
        femaleButton.setChecked(sex == 2);
    }

    public final void save() {
        String name = nameInput.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastHelper.showShort("请输入昵称");
            return;
        }
        if (!maleButton.isChecked() && !femaleButton.isChecked()) {
            ToastHelper.showShort("请选择性别");
            return;
        }
        UserInfoPresenter presenter = new UserInfoPresenter(this);
        presenter.setNickname(name);
        presenter.setGender(maleButton.isChecked() ? "1" : "2");
    }

    @Override
    public void showSaveResult(int code) {
        AppUtils.showRequestFailedToast(code);
    }

    @Override
    public void onSettingsChanged() {
        if (isShowing()) {
            dismiss();
        }
    }
}
