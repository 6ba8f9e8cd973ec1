/*
 * Two-button dialog whose tvCancel and tvConfirm views both send clicks to accept, which picks the
 * cancel or confirm listener by view id and then dismisses unless dismissOnClick was cleared.
 * Chained setters set text, color and listeners: the title setters write to tvCancel, the subtitle
 * setters to tvConfirm, and the extra-text setters to tvConfirmText.
 */
package app.dialog2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branebex.kuoquan.R;

import app.binding.CommonConfirmDialogBinding;

import app.util.ClickUtils;

import io.reactivex.functions.Consumer;

import androidx.annotation.NonNull;

/**
 * 取消/确认双按钮弹窗
 */
public class TwoButtonDialog extends BaseDialog<CommonConfirmDialogBinding> implements Consumer<View> {

    /**
     * Its initializer runs after the base constructor, but clicks come later, so it is true by the
     * first click unless changed.
     */
    public boolean dismissOnClick = true;
    public OnCancelClickListener cancelListener;
    public OnConfirmClickListener confirmListener;

    public TwoButtonDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public CommonConfirmDialogBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return CommonConfirmDialogBinding.inflate(inflater, container, false);
    }

    @Override
    public void setupListeners() {
        ClickUtils.bind(binding.tvCancel, this);
        ClickUtils.bind(binding.tvConfirm, this);
    }

    /**
     * Returns tvCancel, the same view that triggers the cancel branch in accept.
     */
    public TextView getTitleView() {
        return binding.tvCancel;
    }

    public TextView getSubtitleView() {
        return binding.tvConfirm;
    }

    public TextView getExtraView() {
        return binding.tvConfirmText;
    }

    @Override
    public void accept(View v) throws Exception {
        // Ids not listed take the default case but still reach the dismiss below.
        switch (v.getId()) {
            case R.id.tv_cancel:
                if (cancelListener != null) {
                    cancelListener.onCancel(this);
                }
                break;

            case R.id.tv_confirm:
                if (confirmListener != null) {
                    confirmListener.onConfirm(this);
                }
                break;
            default:
                break;
        }

        // With dismissOnClick false, the listener receives the dialog and has to close it itself.
        if (dismissOnClick) {
            dismiss();
        }
    }

    /**
     * 点击都否需要主动dismiss
     * 默认是true
     */
    public void setDismissOnClick(boolean onClick) {
        this.dismissOnClick = onClick;
    }

    public TwoButtonDialog setTitleRes(int title) {
        binding.tvCancel.setText(title);
        return this;
    }

    public TwoButtonDialog setTitle(String title) {
        binding.tvCancel.setText(title);
        return this;
    }

    public TwoButtonDialog setTitleColor(int color) {
        binding.tvCancel.setTextColor(color);
        return this;
    }

    public TwoButtonDialog setSubtitle(int subtitle) {
        binding.tvConfirm.setText(subtitle);
        return this;
    }

    public TwoButtonDialog setSubtitle(String subtitle) {
        binding.tvConfirm.setText(subtitle);
        return this;
    }

    public TwoButtonDialog setSubtitleColor(int color) {
        binding.tvConfirm.setTextColor(color);
        return this;
    }

    public TwoButtonDialog setConfirmListener(OnConfirmClickListener listener) {
        this.confirmListener = listener;
        return this;
    }

    public TwoButtonDialog setCancelListener(OnCancelClickListener listener) {
        this.cancelListener = listener;
        return this;
    }

    public TwoButtonDialog setExtraText(int extra) {
        binding.tvConfirmText.setText(extra);
        return this;
    }

    public TwoButtonDialog setExtraText(String extra) {
        binding.tvConfirmText.setText(extra);
        return this;
    }

    public interface OnCancelClickListener {
        void onCancel(TwoButtonDialog dialog);
    }

    public interface OnConfirmClickListener {
        void onConfirm(TwoButtonDialog dialog);
    }
}
