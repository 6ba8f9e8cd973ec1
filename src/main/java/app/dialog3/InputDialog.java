/*
 * Numeric input dialog with an edit field whose value is clamped to ComplexSubmitPopup.maxNum, a
 * confirm button and an optional cancel button. Callers set it up with the setters (listeners,
 * title, accent colour, starting count, owned count) and then call show. show puts the cursor at
 * the end and raises the keyboard. Any button tap runs the matching listener, if one is set, and
 * then always dismisses.
 */
package app.dialog3;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.binding.InputNumberDialogBinding;
import app.dialog2.PreShowDialog;
import app.gift.panel.ComplexSubmitPopup;
import app.util.ClickUtils;
import app.util.ColorUtils;
import app.util.DrawableBuilder;
import app.util.KeyboardUtils;

import com.branebex.kuoquan.R;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

import io.reactivex.functions.Consumer;

public class InputDialog extends PreShowDialog<InputNumberDialogBinding> implements Consumer<View> {


    public OnConfirmListener confirmListener;
    public OnCancelListener cancelListener;

    public InputDialog(@NonNull Context context) {
        super(context);

        // This runs in the constructor, so binding must already exist once the super constructor
        // returns.
        DrawableBuilder.create().setRadius(4).setStrokeWidthAndColorRes(1, R.color.c_4dffffff).setSolidColorRes(R.color.c_0dffffff).buildDrawable(binding.tvConfirmText);
        DrawableBuilder.create().setRadius(40).setSolidColorRes(R.color.c_33ffffff).buildDrawable(binding.tvCancel);
        // The width in ems equals the digit count of the maximum. For a maximum of 999, the text
        // "999" has length 3, so the field is 3 ems wide.
        binding.tvConfirmText.setMaxEms((ComplexSubmitPopup.maxNum + "").length());
        binding.tvConfirmText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clamp the entered number to the allowed maximum
                try {
                    int currentNum = ColorUtils.parseInt(s.toString());
                    // Only values above the maximum are rewritten. Setting the text fires this
                    // watcher again, but the new value equals the maximum and is left alone, so
                    // there is no loop. Example: typing 1200 with a maximum of 999 leaves "999"
                    // with the cursor at the end. Any throwable from parsing or rewriting is
                    // swallowed and the text stays as typed.
                    if (currentNum > ComplexSubmitPopup.maxNum) {
                        binding.tvConfirmText.setText(ComplexSubmitPopup.maxNum + "");
                        binding.tvConfirmText.setSelection(binding.tvConfirmText.getText().toString().length());
                    }

                } catch (Throwable e) {

                }
            }
        });
    }

    @Override
    public void onBeforeShow() {
        ClickUtils.setClickListener(binding.tvCancel, this);
        ClickUtils.setClickListener(binding.tvConfirm, this);

    }

    @Override
    public InputNumberDialogBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return InputNumberDialogBinding.inflate(inflater, parent, false);
    }


    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // Listeners are optional. With none set, a tap only dismisses the dialog.
                if (confirmListener != null) confirmListener.onConfirm(this);
                break;
            case R.id.tv_cancel:
                if (cancelListener != null) cancelListener.onCancel(this);
                break;
            default:
                break;
        }
        // Runs for every click, including the default branch, so the dialog closes after the
        // listener returns.
        dismiss();
    }

    public InputDialog setOnConfirmListener(OnConfirmListener l) {
        this.confirmListener = l;
        return this;
    }

    public InputDialog setOnCancelListener(OnCancelListener l) {
        this.cancelListener = l;
        return this;
    }

    public void showCancelView() {
        // Only makes the cancel button visible; nothing in this class hides it again.
        this.binding.tvCancel.setVisibility(View.VISIBLE);
    }

    /**
     * 自定义按钮文字
     */
    public TextView getCancelView() {
        return this.binding.tvCancel;
    }

    public TextView getConfirmView() {
        return this.binding.tvConfirm;
    }

    public void setTipText(String msg) {
        this.binding.tvTitle.setText(msg);
    }
    public void setAccentColor(@ColorRes int colorRes) {
        // Paints the title strip, with rounded top corners, and the confirm button in the same
        // colour.
        DrawableBuilder.create().setTopLeftRadius(12).setTopRightRadius(12).setSolidColorRes(colorRes).buildDrawable(this.binding.tvTitle);
        DrawableBuilder.create().setRadius(20).setSolidColorRes(colorRes).buildDrawable(this.binding.tvConfirm);
    }

    public void setCount(int num){
        binding.tvConfirmText.setText(num+"");
        // Moves the cursor after the last digit so further typing appends to the number.
        binding.tvConfirmText.setSelection(binding.tvConfirmText.getText().toString().length());
    }
    public void showOwnedCount(int count) {
        binding.tvNum.setVisibility(View.VISIBLE);
        binding.tvNum.setText(String.format("当前拥有%d个", count) + "");
    }


    @Override
    public void show() {
        super.show();
        binding.tvConfirmText.setSelection(binding.tvConfirmText.getText().toString().length());
        // The keyboard request waits 500 ms after showing. It is posted on a Handler bound to the
        // thread that calls show.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showKeyboard(binding.tvConfirmText);
            }
        },500);

    }


    public interface OnConfirmListener {
        void onConfirm(InputDialog dialog);
    }

    public interface OnCancelListener {
        void onCancel(InputDialog dialog);
    }
}
