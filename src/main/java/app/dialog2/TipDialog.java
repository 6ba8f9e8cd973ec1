/*
 * Non-cancelable notice dialog with up to four text lines and one confirm button. showBanDialog
 * formats ban details into those lines, shows the dialog and returns it. Confirm calls the
 * optional OnTipConfirmListener and then dismisses.
 */
package app.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.branebex.kuoquan.R;

import app.binding.DialogCommonTipBinding;

import app.util.AppUtils;
import app.util.SpUtils;
import app.util.TimeUtils;

import androidx.annotation.NonNull;

/**
 * 提示弹窗，用于封号提示
 */

public class TipDialog extends BaseDialog<DialogCommonTipBinding> {

    /**
     * Key read through SpUtils for the value placed in the fourth line.
     */
    public static final String TIP_ID_KEY = "COMMONTIPDIALOG_ID";
    public TipDialog.OnTipConfirmListener listener;

    public TipDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public DialogCommonTipBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogCommonTipBinding.inflate(inflater, container, false);
    }

    public static Dialog showBanDialog(long banStartTime, long banEndTime, String reason, Activity activity, final OnTipConfirmListener listener) {
        if (banStartTime > 0) {
            String tipFirstLine =
                    String.format(AppUtils.getStringRes(R.string.tip_user_ban_time), TimeUtils.format(banStartTime));
            String tipSecondLine =
                    String.format(AppUtils.getStringRes(R.string.tip_user_ban_expire_time), TimeUtils.format(banEndTime));
            String tipThirdLine =
                    String.format(AppUtils.getStringRes(R.string.tip_user_ban_reason), reason);
            String tipForthLine =
                    String.format(AppUtils.getStringRes(R.string.tip_user_ban_id), SpUtils.getInstance().getString(TIP_ID_KEY));
            TipDialog dialog = new TipDialog(activity);
            dialog.setInfo(tipFirstLine, tipSecondLine, tipThirdLine, tipForthLine);
            dialog.setListener(listener);
            dialog.show();
            return dialog;
        } else {
            String tipSecondLine =
                    String.format(AppUtils.getStringRes(R.string.tip_user_ban_expire_time), TimeUtils.format(banEndTime));
            String tipThirdLine =
                    String.format(AppUtils.getStringRes(R.string.tip_user_ban_reason), reason);
            String tipForthLine =
                    String.format(AppUtils.getStringRes(R.string.tip_user_ban_id), SpUtils.getInstance().getString(TIP_ID_KEY));

            TipDialog dialog = new TipDialog(activity);
            dialog.setInfo(tipSecondLine, tipThirdLine, null, tipForthLine);
            dialog.setListener(listener);
            dialog.show();
            return dialog;
        }
    }

    public void setInfo(String line1, String line2, String line3, String line4) {
        binding.line1.setText(line1);

        if (!TextUtils.isEmpty(line2)) {
            binding.line2.setVisibility(View.VISIBLE);
            binding.line2.setText(line2);
        }

        if (!TextUtils.isEmpty(line3)) {
            binding.line3.setVisibility(View.VISIBLE);
            binding.line3.setText(line3);
        }

        if (!TextUtils.isEmpty(line4)) {
            binding.line4.setVisibility(View.VISIBLE);
            binding.line4.setText(line4);
        }
    }

    @Override
    public void setupListeners() {
        // Runs in the base constructor; afterwards the dialog can close only through the confirm
        // button.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        binding.confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener is read at click time, so setListener after construction still
                // takes effect.
                if (listener != null) {
                    listener.onTipConfirm();
                }
                dismiss();
            }
        });
    }


    public void setListener(OnTipConfirmListener listener) {
        this.listener = listener;
    }


    public interface OnTipConfirmListener {
        void onTipConfirm();
    }
}
