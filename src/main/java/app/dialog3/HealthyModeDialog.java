/*
 * Reminder dialog about the healthy (youth) mode with three choices: close it, open the mode's
 * settings page, or stop future reminders after a second confirmation. It is never shown directly.
 * showHealthyReminder hands it to DialogQueue, which decides when it appears.
 */
package app.dialog3;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.HealthyModelDialogBinding;
import app.dialog2.BaseDialog;
import app.dialog2.TwoButtonDialog;
import app.gift.DialogQueue;
import app.util.ClickUtils;

import app.navigation.Navigator;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.main.bean.HealthyManager;
import com.branebex.kuoquan.userCenter.activity.HealthyModelActivity;

import androidx.annotation.NonNull;

import io.reactivex.functions.Consumer;

public class HealthyModeDialog extends BaseDialog<HealthyModelDialogBinding> implements Consumer<View> {
    public final Context context;

    public HealthyModeDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public static void showHealthyReminder(Context context) {
        HealthyModeDialog dialog = new HealthyModeDialog(context);
        DialogQueue.getInstance().enqueueDialog(dialog);
    }

    @Override
    public void setupListeners() {
        setCanceledOnTouchOutside(false);
        ClickUtils.setClickListener(binding.tvClear, this);
        ClickUtils.setClickListener(binding.tvKnow, this);
        ClickUtils.setClickListener(binding.tvOpenHealthyModel, this);
    }

    @Override
    public HealthyModelDialogBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return HealthyModelDialogBinding.inflate(inflater, parent, false);
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            // "Don't remind again" path: this dialog closes first, then a two-button confirmation
            // opens with left-aligned text. Only that dialog's confirm calls notlastNotify, so
            // cancelling there leaves reminders on.
            case R.id.tv_clear:
                dismiss();
                TwoButtonDialog dialog = new TwoButtonDialog(getContext());
                dialog.getExtraView().setGravity(Gravity.LEFT);
                dialog.setExtraText("确定不再提醒吗？\n你还可以在 我的-设置-青少年模式处，进行开启");
                dialog.setConfirmListener(new TwoButtonDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirm(TwoButtonDialog dialog) {
                        HealthyManager.instance().notlastNotify();
                    }
                });
                dialog.show();
                break;
            case R.id.tv_know:
                dismiss();
                break;
            case R.id.tv_open_healthy_model:
                // The context given to the constructor must be an AppCompatActivity or this cast
                // throws. The settings page is started before the dialog is dismissed.
                Navigator navigator = new Navigator((AppCompatActivity) context);
                navigator.startActivity(HealthyModelActivity.class);
                dismiss();
                break;
        }


    }
}
