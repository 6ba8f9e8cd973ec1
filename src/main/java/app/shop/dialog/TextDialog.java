/*
 * Shows a single-button message dialog. setTitle and setMessage store text that onBeforeShow
 * copies into the two text views, so they take effect only if called before show. Its root gets
 * the same stroked, rounded background as GoodsBuyDialog, outside taps do not close it, and the
 * confirm button dismisses it.
 */
package app.shop.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.DialogDecomposeSuccessBinding;
import app.dialog2.PreShowDialog;
import app.util.ClickUtils;
import app.util.DrawableBuilder;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;

import androidx.annotation.NonNull;

public class TextDialog extends PreShowDialog<DialogDecomposeSuccessBinding> implements Consumer<View> {


    public String title;
    public String message;

    public TextDialog(@NonNull Context context) {
        super(context);
    }

    public static TextDialog newInstance(Activity activity) {
        TextDialog dialog = new TextDialog(activity);
        return dialog;
    }

    @Override
    public DialogDecomposeSuccessBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        DialogDecomposeSuccessBinding dialogTaskBinding = DialogDecomposeSuccessBinding.inflate(inflater, parent, false);
        DrawableBuilder drawableBuilder = DrawableBuilder.create();
        drawableBuilder.setStrokeWidthAndColorRes(1, R.color.c_333f5c);
        drawableBuilder.setSolidColorRes(R.color.c_010827)
                .setRadius(16)
                .buildDrawable(dialogTaskBinding.getRoot());
        return dialogTaskBinding;
    }

    @Override
    public void onBeforeShow() {
        setCanceledOnTouchOutside(false);
        // A null title or message shows as empty text.
        binding.tvIdName.setText(title);
        binding.tvDecomposeNum.setText(message);
        ClickUtils.setOnClick(binding.idTvConfirm, this);
    }

    @Override
    public void accept(View view) throws Exception {
        // The only registered click is the confirm button, and it closes the dialog.
        dismiss();
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
