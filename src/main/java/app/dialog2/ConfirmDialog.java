/*
 * Single-button alert built on BaseDialog: chained setters set the message and button text, and
 * tapping the OK view calls the optional confirm listener and then dismisses.
 */
package app.dialog2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.binding.CommonAlertBinding;

import app.util.ClickUtils;

import io.reactivex.functions.Consumer;

import androidx.annotation.NonNull;

public class ConfirmDialog extends BaseDialog<CommonAlertBinding> implements Consumer<View> {

    public OnConfirmListener listener;

    public ConfirmDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public CommonAlertBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return CommonAlertBinding.inflate(inflater, container, false);
    }

    @Override
    public void setupListeners() {
        // The dialog itself is the click consumer, so accept handles only this view.
        ClickUtils.bind(binding.tvOk, this);
    }

    public TextView getMessageView() {
        return binding.tvAlertText;
    }

    public ConfirmDialog setMessage(int msg) {
        binding.tvAlertText.setText(msg);
        return this;
    }

    public ConfirmDialog setMessage(String msg) {
        binding.tvAlertText.setText(msg);
        return this;
    }

    /**
     * The listener is read at click time, so it can be set before or after show.
     */
    public ConfirmDialog setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    public ConfirmDialog setConfirmText(String text) {
        binding.tvOk.setText(text);
        return this;
    }

    @Override
    public void accept(View view) throws Exception {
        // Dismiss runs whether or not a listener is set, and only after the listener returns.
        if (this.listener != null) {
            listener.onConfirm();
        }
        dismiss();
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
