/*
 * Shows a confirmation dialog that slides up from the bottom, with two buttons that report back
 * through optional callbacks. The static helper builds the dialog on the tracker's current
 * activity, attaches only a confirm callback and shows it. The base dialog then calls the
 * overridden hooks for the animations, binding inflation and listener setup. Both buttons send
 * their clicks to accept, which runs the matching callback, if one is set, and then dismisses.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.binding.PrivacyAgreeConfirmDialogBinding;
import app.core.ActivityLifecycleTracker;
import app.dialog2.BaseDialog;
import app.util.ClickUtils;
import app.util.DrawableBuilder;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;

import androidx.annotation.NonNull;

public class ConfirmDialog extends BaseDialog<PrivacyAgreeConfirmDialogBinding> implements Consumer<View> {
    public ConfirmListener confirmListener;
    public CancelListener cancelListener;

    /**
     * Only the confirm callback can be set this way; to also get a cancel callback, construct the
     * dialog, call both setters, then call show.
     */
    public static void showConfirm(ConfirmListener listener) {
        Activity activity = ActivityLifecycleTracker.getInstance().getCurrentActivity();
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setConfirmListener(listener);
        dialog.show();
    }

    /**
     * Returns this so the setters can be chained before show, for example
     * setConfirmListener(a).setCancelListener(b).
     */
    public ConfirmDialog setCancelListener(CancelListener listener) {
        this.cancelListener = listener;
        return this;
    }

    public ConfirmDialog setConfirmListener(ConfirmListener listener) {
        this.confirmListener = listener;
        return this;
    }

    public ConfirmDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public Animation getEnterAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public Animation getExitAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_close_to_bottom);
    }

    @Override
    public PrivacyAgreeConfirmDialogBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        // The false flag leaves the inflated layout unattached to parent.
        return PrivacyAgreeConfirmDialogBinding.inflate(inflater, parent, false);
    }

    @Override
    public void setupListeners() {
        // Gives the content root a white background rounded at radius 24 on its top two corners
        // only.
        DrawableBuilder.create()
                .setSolidColorRes(R.color.c_ffffff)
                .setTopLeftRadius(24f)
                .setTopRightRadius(24f)
                .buildDrawable(binding.contentRoot);

        // This dialog is passed as the Consumer, so clicks on both buttons arrive in accept.
        ClickUtils.bindClick(binding.confirmButton, this);
        ClickUtils.bindClick(binding.cancelButton, this);
    }

    @Override
    public void accept(View view) throws Exception {
        int id = view.getId();
        // Each branch dismisses whether or not a callback is set, and runs the callback first, so
        // it still sees the dialog open; a view whose id matches neither branch is ignored.
        if (id == R.id.tv_cancel) {
            if (cancelListener != null) {
                cancelListener.onCancel(this);
            }
            dismiss();
        } else if (id == R.id.tv_confirm) {
            if (confirmListener != null) {
                confirmListener.onConfirm(this);
            }
            dismiss();
        }
    }

    public interface ConfirmListener {
        void onConfirm(ConfirmDialog dialog);
    }

    public interface CancelListener {
        void onCancel(ConfirmDialog dialog);
    }
}
