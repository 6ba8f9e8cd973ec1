/*
 * Shows a headwear tip with a tickable option. On confirm it stores a flag in SpUtils if the
 * option is ticked, runs the completion callback and closes. showIfNeeded shows it only to a user
 * whose headgearId is above zero and who has not stored the flag; otherwise it calls the callback
 * at once.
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
import app.session.SessionManager;
import app.dialog2.BaseDialog;
import app.binding.DialogHeadWearNotifyTipBinding;
import androidx.annotation.NonNull;
import io.reactivex.functions.Consumer;

public class HeadwearNotifyTipDialog extends BaseDialog<DialogHeadWearNotifyTipBinding> implements Consumer<View> {

    public OnCompleteCallback callback;

    public HeadwearNotifyTipDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public DialogHeadWearNotifyTipBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogHeadWearNotifyTipBinding.inflate(inflater, container, false);
    }

    @Override
    public void setupListeners() {
        // Back presses and outside taps do not close the dialog; the confirm button does.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is written only when the icon is ticked. An unticked confirm therefore
                // lets the dialog appear again on the next showIfNeeded call.
                if (binding.selectIcon.isSelected()){
                    SpUtils.getInstance().putBoolean(HEADWEAR_NOTIFY_KEY,true);
                }
                if (callback != null){
                    callback.onComplete();
                }
                dismiss();
            }
        });
        ClickUtils.addClickListener(binding.llHeadContent,this);
    }

    @Override
    public void accept(View view) throws Exception {
        if (view.getId() == R.id.ll_head_content){
            // Tapping the content row toggles the tick shown by selectIcon.
            boolean isFocused = !binding.selectIcon.isSelected();
            binding.selectIcon.setSelected(isFocused);
        }
    }

    public final static String HEADWEAR_NOTIFY_KEY = "HEADWEARNOTIFYTIPDIALOG";

    public static void showIfNeeded(HeadwearNotifyTipDialog.OnCompleteCallback callback) {
        // When the dialog is shown, the callback runs later from the confirm button. If there is
        // no top activity, neither the dialog nor the callback runs. The other two branches call
        // the callback directly with no null check, so callers must pass a non-null one.
        if (SessionManager.getInstance().getSelfUser().headgearId > 0) {
            if (!SpUtils.getInstance().getBoolean(HEADWEAR_NOTIFY_KEY)) {
                Activity activity = AppUtils.getTopActivity();
                if (activity != null) {
                    HeadwearNotifyTipDialog headwearNotifyTipDialog = new HeadwearNotifyTipDialog(activity);
                    headwearNotifyTipDialog.setCallback(callback);
                    headwearNotifyTipDialog.show();
                }
            }else {
                callback.onComplete();
            }
        }else {
            callback.onComplete();
        }
    }

    public void setCallback(HeadwearNotifyTipDialog.OnCompleteCallback callback){
        this.callback = callback;
    }

    public interface OnCompleteCallback {
        void onComplete();
    }
}
