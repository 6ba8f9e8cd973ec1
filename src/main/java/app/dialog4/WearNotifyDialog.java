/*
 * Gates a follow-up action behind a notice that appears only when the current user from
 * SessionManager has a background set and has not opted out. showIfNeeded either calls onDone at
 * once or shows the dialog. The dialog's confirm button saves the opt-out when the checkbox row is
 * selected, calls onDone and closes. The checkbox state is kept in the selected flag of
 * ivWearHeadSelect.
 */
package app.dialog4;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.branebex.kuoquan.R;

import app.binding.WearNotifyTipBinding;
import app.dialog2.BaseDialog;
import app.session.SessionManager;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.SpUtils;

import io.reactivex.functions.Consumer;

public class WearNotifyDialog extends BaseDialog<WearNotifyTipBinding> implements Consumer<View> {

    /**
     * Preference key whose true value stops the notice from showing; this class only writes true
     * to it, from the confirm button.
     */
    public static final String NOTIFY_TIP_KEY = "BACKGROUNDWEARNOTIFYTIPDIALOG";
    public WearNotifyListener listener;

    public static void showIfNeeded(WearNotifyListener listener) {
        // The listener is called directly on this path and the one at the end, so it must not be
        // null.
        if (TextUtils.isEmpty(SessionManager.getInstance().getSelfUser().background)) {
            listener.onDone();
            return;
        }

        boolean shouldShowTip = !SpUtils.getInstance().getBoolean(NOTIFY_TIP_KEY);
        if (shouldShowTip) {
            Activity activity = AppUtils.getTopActivity();
            // With no top Activity, the method returns without showing anything and without
            // calling onDone.
            if (activity == null) {
                return;
            }
            WearNotifyDialog wearNotifyDialog = new WearNotifyDialog(activity);
            wearNotifyDialog.setListener(listener);
            wearNotifyDialog.show();
            return;
        }
        listener.onDone();
    }

    public WearNotifyDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public WearNotifyTipBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return WearNotifyTipBinding.inflate(inflater, container, false);
    }

    @Override
    public void setupListeners() {
        binding.tvConfirm.setOnClickListener(v -> {
            // The opt-out is saved only on confirm, so toggling the checkbox and then closing the
            // dialog another way stores nothing.
            if (binding.ivWearHeadSelect.isSelected()) {
                SpUtils.getInstance().putBoolean(NOTIFY_TIP_KEY, true);
            }
            if (listener != null) {
                listener.onDone();
            }
            dismiss();
        });
        ClickUtils.bindClick(binding.llHeadContent, this);
    }

    @Override
    public void accept(View view) throws Exception {
        int id = view.getId();
        if (id == R.id.ll_head_content) {
            boolean selected = !binding.ivWearHeadSelect.isSelected();
            binding.ivWearHeadSelect.setSelected(selected);
        }
    }

    public interface WearNotifyListener {
        void onDone();
    }

    public void setListener(WearNotifyListener listener) {
        this.listener = listener;
    }
}
