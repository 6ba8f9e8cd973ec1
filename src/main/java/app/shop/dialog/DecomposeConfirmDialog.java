/*
 * Confirmation dialog shown before a batch decomposition. It draws a rounded dark card and shows
 * either the caller's message or a default warning with part of it tinted red, plus the amount
 * string. Callers set message, amount and listener before show(), because onBeforeShow reads them
 * when the dialog appears. Confirm dismisses and then runs the listener; cancel only dismisses.
 */
package app.shop.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.branebex.kuoquan.R;

import app.binding.DialogBatchDecomposeSuccessBinding;
import app.dialog2.PreShowDialog;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.DrawableBuilder;

import io.reactivex.functions.Consumer;

import androidx.annotation.NonNull;

public class DecomposeConfirmDialog extends PreShowDialog<DialogBatchDecomposeSuccessBinding> implements Consumer<android.view.View> {

    public String title;
    public String message;
    /**
     * Runs after the dialog is dismissed by the confirm button; when null, confirm only closes the
     * dialog.
     */
    public ConfirmListener listener;
    public String amount;

    public interface ConfirmListener {
        void onConfirm();
    }


    public static DecomposeConfirmDialog newInstance(Activity activity) {
        return new DecomposeConfirmDialog(activity);
    }

    public DecomposeConfirmDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public DialogBatchDecomposeSuccessBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        // Inflated without attaching; the builder then paints the root with a 1-unit stroke, a
        // solid fill and a 16-unit corner radius.
        DialogBatchDecomposeSuccessBinding inflate = DialogBatchDecomposeSuccessBinding.inflate(inflater, viewGroup, false);
        DrawableBuilder builder = DrawableBuilder.create();
        builder.setStrokeWidthAndColorRes(1.0f, R.color.c_333f5c);
        builder
                .setSolidColorRes(R.color.c_010827)
                .setRadius(16.0f)
                .buildDrawable(inflate.getRoot());
        return inflate;
    }

    @Override
    public void onBeforeShow() {
        String text = "当前分解中有超绝稀有五星头像挂件，\n你确定要进行批量分解吗？";
        SpannableString spannableString = new SpannableString(text);
        // highlight the rarity words of the default warning
        spannableString.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_be1818)), 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A non-empty caller message replaces the default text entirely, so the red span only
        // shows when message is null or empty.
        if (!TextUtils.isEmpty(message))
            binding.notifyContentText.setText(message);
        else
            binding.notifyContentText.setText(spannableString);

        // Taps outside the card do not close it; only the two buttons do.
        setCanceledOnTouchOutside(false);
        binding.decomposeNumText.setText(amount);
        ClickUtils.click(binding.confirmText, this);
        ClickUtils.click(binding.cancelText, this);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setConfirmText(String text) {
        // Writes into the binding directly instead of a field, so binding must be non-null when
        // this is called.
        binding.confirmText.setText(text);
    }

    public void setConfirmListener(ConfirmListener listener) {
        this.listener = listener;
    }


    @Override
    public void accept(android.view.View view) throws Exception {
        switch (view.getId()) {
            case R.id.id_tv_cancel:
                dismiss();
                break;
            case R.id.id_tv_confirm:
                // The dialog is dismissed first and the listener runs afterwards, once per confirm
                // tap.
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
        }
    }
}
