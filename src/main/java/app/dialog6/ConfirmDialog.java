/*
 * A dialog over the RoomLongclickBinding layout. A tap on its close button goes through accept to
 * the confirm listener. When the dialog is dismissed, the optional dismiss listener is told once
 * the base dismiss has run. Both listeners are public fields filled in through their setters.
 */
package app.dialog6;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import app.binding.RoomLongclickBinding;
import app.dialog2.BaseDialog;
import app.dialog2.CommonDialog;

import app.util.ClickUtils;

import io.reactivex.functions.Consumer;

import androidx.annotation.NonNull;

public class ConfirmDialog extends BaseDialog<RoomLongclickBinding> implements Consumer<View> {

    public CommonDialog.OnConfirmListener confirmListener;

    @Override
    public void setupListeners() {
        // Taps outside the window do not close this dialog.
        setCanceledOnTouchOutside(false);
        // ClickUtils hands the tap to accept below, and accept is where the confirm callback
        // fires.
        ClickUtils.bindClick(binding.tvCloseButton, this);

    }

    public ConfirmDialog(@NonNull Context context) {
        super(context);
    }

    public ConfirmDismissListener dismissListener;


    @Override
    public void dismiss() {
        // The base dismiss runs first, so the listener is called after the dialog has started
        // closing.
        super.dismiss();
        if(dismissListener != null){
            dismissListener.onDismiss();
        }
    }

    @Override
    public void accept(View view) throws Exception {
        confirmListener.onConfirm();
    }

    @Override
    public RoomLongclickBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return RoomLongclickBinding.inflate(inflater, parent, false);
    }

    public void setConfirmListener(CommonDialog.OnConfirmListener list) {
        this.confirmListener = list;
    }

    @Override
    public Animation getExitAnimation() {
        return null;
    }


    public void setDismissListener(ConfirmDismissListener list){
        this.dismissListener = list;
    }


    /**
     * 弹窗消失监听
     */
    public interface ConfirmDismissListener {
        void onDismiss();
    }
}
