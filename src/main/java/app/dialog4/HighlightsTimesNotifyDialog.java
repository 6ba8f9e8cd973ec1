/*
 * Asks the user to confirm or cancel and offers an agree box. On confirm, a ticked box is saved to
 * SpUtils and reported to HighlightTracker. Once that flag is stored, showIfNeeded skips the
 * prompt and reports confirmation straight away.
 */
package app.dialog4;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.branebex.kuoquan.R;

import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.SpUtils;
import app.report.HighlightTracker;
import app.dialog2.BaseDialog;
import app.binding.HighlightsTimesNotifyBinding;
import androidx.annotation.NonNull;
import io.reactivex.functions.Consumer;

public class HighlightsTimesNotifyDialog extends BaseDialog<HighlightsTimesNotifyBinding> implements Consumer<View> {

    public interface ConfirmListener{
        void onConfirm();
        void onCancel();
    }

    public ConfirmListener listener;

    public HighlightsTimesNotifyDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public HighlightsTimesNotifyBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return HighlightsTimesNotifyBinding.inflate(inflater, container, false);
    }

    @Override
    public void setupListeners() {
        // Only outside taps are disabled here; cancelability is left at its default.
        setCanceledOnTouchOutside(false);
        ClickUtils.addClickListener(binding.cancelText,this);
        ClickUtils.addClickListener(binding.confirmText,this);
        ClickUtils.addClickListenerWithDelay(binding.agreeSelectLayout,this,0);
    }

    @Override
    public void accept(View view) throws Exception {
        // Cancel and confirm each notify the listener, if set, before dismissing. The agree row
        // only flips its tick.
        switch (view.getId()){
            case R.id.tv_cancel:
                if (listener != null){
                    listener.onCancel();
                }
                dismiss();
                break;
            case R.id.tv_confirm:
                if (listener !=null){
                    listener.onConfirm();
                }
                dismiss();
                // The flag and the report happen only for a ticked box, after the listener and
                // dismiss have run. An unticked confirm lets the prompt show again next time.
                if (binding.agreeSelectImage.isSelected()){
                    SpUtils.getInstance().putBoolean(HIGHLIGHTS_NOTIFY_KEY,true);
                    HighlightTracker.INSTANCE.reportAlertSubmit("",System.currentTimeMillis());
                }
                break;
            case R.id.fl_agree_select:
                if (binding.agreeSelectImage.isSelected()){
                    binding.agreeSelectImage.setSelected(false);
                }else {
                    binding.agreeSelectImage.setSelected(true);
                }
                break;
        }
    }

    public final static String HIGHLIGHTS_NOTIFY_KEY = "com.telvavan.yindui.userCenter.dialog.HighlightsTimesNotifyDialog";

    /**
     * The dialog is built before the flag check but shown only while the flag is unset; with the
     * flag set, onConfirm runs immediately. If there is no top activity, nothing happens and the
     * listener is never called.
     */
    public static void showIfNeeded(HighlightsTimesNotifyDialog.ConfirmListener listener) {
        Activity activity = AppUtils.getTopActivity();
        if (activity != null) {
            HighlightsTimesNotifyDialog dialog = new HighlightsTimesNotifyDialog(activity);
            dialog.listener = listener;
            if (SpUtils.getInstance().getBoolean(HIGHLIGHTS_NOTIFY_KEY)) {
                if (listener != null){
                    listener.onConfirm();
                }
                return;
            }
            dialog.show();
        }
    }
}
