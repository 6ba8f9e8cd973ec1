/*
 * A dialog with a title, a description, an optional subtitle, and cancel and confirm buttons that
 * report taps to a ConfirmListener. The binding comes from createBinding, and setupListeners wires
 * both buttons to accept. accept never calls dismiss, so closing the dialog is up to the listener
 * or the caller.
 */
package app.dialog2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.branebex.kuoquan.R;

import app.util.ClickUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import app.binding.TitleBarDialogBinding;

import io.reactivex.functions.Consumer;

public class ConfirmDialog2 extends BaseDialog<TitleBarDialogBinding>
        implements Consumer<View> {

    /**
     * When this is null, button taps are ignored.
     */
    public ConfirmListener listener;

    public ConfirmDialog2(@NonNull Context context) {
        super(context);
    }

    @Override
    public TitleBarDialogBinding createBinding(LayoutInflater inflater, ViewGroup root) {
        return TitleBarDialogBinding.inflate(inflater, root, false);
    }

    @Override
    public void setupListeners() {
        ClickUtils.setClickListener(binding.cancelButton, this);
        ClickUtils.setClickListener(binding.confirmButton, this);
    }

    @Override
    public void accept(View v) throws Exception {
        // Acts only on the tv_cancel and tv_confirm ids. Any other id does nothing.
        switch (v.getId()) {
            case R.id.tv_cancel:
                if (listener != null) {
                    listener.onCancel();
                }
                break;

            case R.id.tv_confirm:
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
        }
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public void setTitleAndContent(String title, String content) {
        binding.titleView.setText(title);
        binding.descView.setText(content);
    }

    /**
     * The subtitle view becomes visible only through this method.
     */
    public void showSubtitle(String subtitle) {
        binding.subDescView.setText(subtitle);
        binding.subDescView.setVisibility(View.VISIBLE);
    }

    public void setCancelText(String cancelText) {
        binding.cancelButton.setText(cancelText);
    }

    public void setConfirmText(String confirmText) {
        binding.confirmButton.setText(confirmText);
    }

    /**
     * Expects a resolved color int, not a resource id, and applies it unchanged.
     */
    public void setTitleColor(@ColorInt int color) {
        binding.titleView.setTextColor(color);
    }

    /**
     * Hides the spacer and the cancel button, leaving confirm as the only action.
     */
    public void hideExtraViews() {
        binding.vBtnBlank.setVisibility(View.GONE);
        binding.cancelButton.setVisibility(View.GONE);
    }

    public interface ConfirmListener {

        void onConfirm();

        void onCancel();
    }
}
