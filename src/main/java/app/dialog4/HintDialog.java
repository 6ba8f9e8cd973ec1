/*
 * Builds a title, message and two-button dialog whose texts, colors and backgrounds are set
 * through chainable setters on the view binding. Click handlers are bound in onBeforeShow. A click
 * on the cancel or confirm label first calls the matching optional listener with this dialog, then
 * dismisses it. showHint is a ready-made use that fills the title, the right label and the message
 * from fixed texts and shows the dialog at once.
 */
package app.dialog4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

import com.branebex.kuoquan.R;

import app.binding.CommonTitleConfirmDialogBinding;
import app.dialog2.PreShowDialog;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.DrawableBuilder;

import io.reactivex.functions.Consumer;

public class HintDialog extends PreShowDialog<CommonTitleConfirmDialogBinding> implements Consumer<View> {
    /**
     * Both listeners are optional; when one is null, its click only dismisses the dialog.
     */
    public HintConfirmListener confirmListener;
    public HintCancelListener cancelListener;

    public HintDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * The message goes into confirmLabel through setThirdText, and the left label keeps whatever
     * the layout gives it.
     */
    public static void showHint(Context context) {
        HintDialog dialog = new HintDialog(context);
        dialog.setTitle("提示");
        dialog.setRightText(R.string.text_iknow);
        dialog.setThirdText(R.string.online_in_room_refresh_max);
        dialog.show();
    }

    @Override
    public CommonTitleConfirmDialogBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return CommonTitleConfirmDialogBinding.inflate(inflater, container, false);
    }

    @Override
    public void onBeforeShow() {
        // Both labels share this dialog as their handler, and accept tells them apart by view id.
        ClickUtils.bindClick(binding.cancelText, this);
        ClickUtils.bindClick(binding.confirmText, this);
    }

    public TextView getTitleText() {
        return binding.titleText;
    }

    public HintDialog setTitleColor(int resId) {
        // The argument is passed through AppUtils.getColor2 rather than used directly as a color
        // value.
        binding.titleText.setTextColor(AppUtils.getColor2(resId));
        return this;
    }

    public TextView getLeftText() {
        return binding.cancelText;
    }

    public TextView getRightText() {
        return binding.confirmText;
    }

    public HintDialog setConfirmListener(HintConfirmListener listener) {
        confirmListener = listener;
        return this;
    }

    /**
     * Overloads Dialog.setTitle with a String parameter and writes into the layout's titleText,
     * not the window title. String arguments, such as the one in showHint, pick this overload.
     */
    public void setTitle(String text) {
        binding.titleText.setText(text);
    }

    public TextView getThirdText() {
        return binding.confirmLabel;
    }

    public HintDialog setThirdText(int resId) {
        binding.confirmLabel.setText(resId);
        return this;
    }

    public HintDialog setThirdText(String text) {
        binding.confirmLabel.setText(text);
        return this;
    }

    public void showLeftButton() {
        binding.cancelText.setVisibility(View.VISIBLE);
    }

    public HintDialog setLeftText(int resId) {
        binding.cancelText.setText(resId);
        return this;
    }

    public HintDialog setLeftText(String text) {
        binding.cancelText.setText(text);
        return this;
    }

    public HintDialog setRightText(int resId) {
        binding.confirmText.setText(resId);
        return this;
    }

    public HintDialog setRightText(String text) {
        binding.confirmText.setText(text);
        return this;
    }

    public HintDialog setRightTextColor(int resId) {
        binding.confirmText.setTextColor(AppUtils.getColor2(resId));
        return this;
    }

    public HintDialog setCancelListener(HintCancelListener listener) {
        cancelListener = listener;
        return this;
    }

    /**
     * Paints the title with only its top corners rounded (radius 12) and the confirm label with
     * every corner rounded (radius 20), both filled with the same color resource.
     */
    public void applyTextStyle(@ColorRes int resId) {
        DrawableBuilder.create()
                .setTopLeftRadius(12f)
                .setTopRightRadius(12f)
                .setSolidColorRes(resId)
                .buildDrawable(binding.titleText);
        DrawableBuilder.create()
                .setRadius(20f)
                .setSolidColorRes(resId)
                .buildDrawable(binding.confirmText);
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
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
        }
        // Runs after either listener for every click routed here, so a listener cannot keep the
        // dialog open. A listener can still read the dialog's views, because the dismissal has not
        // happened yet when it is called.
        dismiss();
    }

    public interface HintCancelListener {
        void onCancel(HintDialog hintDialog);
    }

    public interface HintConfirmListener {
        void onConfirm(HintDialog hintDialog);
    }
}
