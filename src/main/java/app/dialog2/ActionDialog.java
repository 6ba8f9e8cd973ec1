/*
 * A dialog with a title, a left button, a confirm button and an extra button. The view binding
 * comes from createBinding, and onBeforeShow attaches this object as the click consumer for the
 * left and confirm buttons. A tap on either of those buttons reaches accept, which runs the
 * matching listener and then closes the dialog. Most setters return this so calls can be chained.
 * setTitle, setTitleText, applyTextStyle and showLeftButton return void, so any of them ends a
 * chain.
 */
package app.dialog2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branebex.kuoquan.R;

import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.DrawableBuilder;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

import app.binding.ActionDialogBinding;

import io.reactivex.functions.Consumer;

/**
 * The dialog is its own click handler: ClickUtils is given this Consumer, and accept picks the
 * action by view id.
 */
public class ActionDialog extends PreShowDialog<ActionDialogBinding>
        implements Consumer<View> {

    public LeftListener leftListener;
    public RightListener rightListener;

    public ActionDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public ActionDialogBinding createBinding(LayoutInflater inflater, ViewGroup root) {
        return ActionDialogBinding.inflate(inflater, root, false);
    }

    @Override
    public void onBeforeShow() {
        // Only these two buttons are wired. The extra button gets no listener here, so a tap on it
        // never reaches accept.
        ClickUtils.setClickListener(binding.leftButton, this);
        ClickUtils.setClickListener(binding.confirmButton, this);
    }

    @Override
    public void accept(View v) throws Exception {
        // The left button goes to rightListener and the confirm button goes to leftListener.
        // The callback receives this dialog and runs before dismiss.
        switch (v.getId()) {
            case R.id.left_button:
                if (rightListener != null) {
                    rightListener.onClick(this);
                }
                break;

            case R.id.confirm_button:
                if (leftListener != null) {
                    leftListener.onClick(this);
                }
                break;
        }

        // The dialog closes after the switch for every view routed here, even if the id matched no
        // case.
        dismiss();
    }

    public ActionDialog setTitleColor(int color) {
        // The value goes through AppUtils.getColor2 before it is applied, rather than being used
        // directly as a color int.
        binding.titleView.setTextColor(AppUtils.getColor2(color));
        return this;
    }

    public ActionDialog setLeftText(int leftButtonText) {
        binding.leftButton.setText(leftButtonText);
        return this;
    }

    public ActionDialog setLeftText(String leftText) {
        binding.leftButton.setText(leftText);
        return this;
    }

    /**
     * The argument is stored in rightListener, which accept calls for the left button.
     */
    public ActionDialog setRightListener(RightListener leftListener) {
        this.rightListener = leftListener;
        return this;
    }

    /**
     * Overrides Dialog.setTitle(int) so that the platform call writes into the custom title view.
     * It returns void, so it cannot be chained.
     */
    @Override
    public void setTitle(int titleText) {
        binding.titleView.setText(titleText);
    }

    public void setTitleText(String titleText) {
        binding.titleView.setText(titleText);
    }

    public ActionDialog setConfirmText(int confirmButtonText) {
        binding.confirmButton.setText(confirmButtonText);
        return this;
    }

    public ActionDialog setConfirmText(String confirmText) {
        binding.confirmButton.setText(confirmText);
        return this;
    }

    public ActionDialog setConfirmTextColor(int color) {
        binding.confirmButton.setTextColor(AppUtils.getColor2(color));
        return this;
    }

    /**
     * The argument is stored in leftListener, which accept calls for the confirm button.
     */
    public ActionDialog setLeftListener(LeftListener rightListener) {
        this.leftListener = rightListener;
        return this;
    }

    public ActionDialog setExtraText(int extraText) {
        binding.extraButton.setText(extraText);
        return this;
    }

    public ActionDialog setExtraText(String extraText) {
        binding.extraButton.setText(extraText);
        return this;
    }

    /**
     * Paints the title and the confirm button with the same color resource. The title gets
     * 12-radius top corners and the button gets a 20 radius on all corners. It returns void, so it
     * cannot be chained.
     */
    public void applyTextStyle(@ColorRes int color) {
        // title 背景
        DrawableBuilder.create().setTopLeftRadius(12.f)
                .setTopRightRadius(12.f)
                .setSolidColorRes(color)
                .buildDrawable(binding.titleView);


        // 按钮背景
        DrawableBuilder.create().setRadius(20.f)
                .setSolidColorRes(color)
                .buildDrawable(binding.confirmButton);
    }

    /**
     * Only makes the left button visible. Nothing in this class hides it again.
     */
    public void showLeftButton() {
        binding.leftButton.setVisibility(View.VISIBLE);
    }

    /**
     * These getters hand out the button views for styling the setters above don't cover.
     */
    public TextView getLeftButton() {
        return binding.leftButton;
    }

    public TextView getConfirmButton() {
        return binding.confirmButton;
    }

    public TextView getExtraButton() {
        return binding.extraButton;
    }

    /**
     * Called with the dialog itself, before the dialog is dismissed.
     */
    public interface LeftListener {

        void onClick(ActionDialog dialog);
    }

    public interface RightListener {

        void onClick(ActionDialog dialog);
    }
}
