/*
 * Two-button prompt that only relays clicks to a ClaimListener. Neither button dismisses the
 * dialog here, so the listener must close it if that is wanted.
 */
package app.dialog5;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.FlashPromptBinding;
import app.dialog2.BaseDialog;
import app.util.ClickUtils;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;

import androidx.annotation.NonNull;

public class OptionDialog extends BaseDialog<FlashPromptBinding> implements Consumer<View> {

    public ClaimListener listener;

    @Override
    public void accept(View view) throws Exception {

        // The etc button maps to onCancel and the ok button to onConfirm. With no listener set,
        // clicks do nothing.
        int viewId = view.getId();
        if (viewId == R.id.tvEtc) {
            if (listener != null) {
                listener.onCancel();
            }
        } else if (viewId == R.id.tvOk) {
            if (listener != null) {
                listener.onConfirm();
            }
        }
    }

    public OptionDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public FlashPromptBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return FlashPromptBinding.inflate(inflater, parent, false);
    }

    @Override
    public void setupListeners() {
        ClickUtils.setOnClick(binding.etc, this);
        ClickUtils.setOnClick(binding.ok, this);
    }


    public void setListener(ClaimListener listener) {
        this.listener = listener;
    }


    /**
     * Receives the prompt's two outcomes; the dialog stays open after either call.
     */
    public interface ClaimListener {

        void onConfirm();

        void onCancel();
    }
}
