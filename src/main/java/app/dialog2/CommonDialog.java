package app.dialog2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.branebex.kuoquan.R;

import app.util.ClickUtils;

import androidx.annotation.NonNull;

import app.binding.TitleBarDialogBinding;

import io.reactivex.functions.Consumer;

/**
 * Title and text with a confirm button that closes the dialog; the left (cancel-side) button is
 * hidden until showLeftButton, and a click on it closes the dialog and goes to the left listener.
 */
public class CommonDialog extends BaseDialog<TitleBarDialogBinding> implements Consumer<View> {

    public LeftListener leftListener;

    public CommonDialog(@NonNull Context context) {
        super(context);
        binding.cancelButton.setVisibility(View.GONE);
        binding.vBtnBlank.setVisibility(View.GONE);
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
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                if (leftListener != null) {
                    leftListener.onClick(this);
                }
                break;

            case R.id.tv_confirm:
                dismiss();
                break;
        }
    }

    public void setTitleText(String title) {
        binding.titleView.setText(title);
    }

    public void setExtraText(String text) {
        binding.descView.setText(text);
    }

    public void showLeftButton() {
        binding.cancelButton.setVisibility(View.VISIBLE);
        binding.vBtnBlank.setVisibility(View.VISIBLE);
    }

    public void setLeftListener(LeftListener listener) {
        this.leftListener = listener;
    }

    public interface LeftListener {
        void onClick(CommonDialog dialog);
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
