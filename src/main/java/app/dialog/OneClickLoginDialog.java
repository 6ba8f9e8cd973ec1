/*
 * Offers a one-click login prompt as a dialog that slides up from the bottom, shown only when the
 * leaderboard switch from StaticResourceManager reports a nonzero one-click login mode. The static
 * helper checks that mode, builds the dialog on the tracker's current activity, attaches a confirm
 * callback and shows it. The base dialog drives the overridden hooks for the animations, binding
 * inflation and listener setup. Both buttons route their clicks into accept, which runs the
 * matching callback, if set, and then dismisses.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.binding.OneClickLoginDialogBinding;
import app.core.ActivityLifecycleTracker;
import app.dialog2.BaseDialog;
import app.goods.StaticResourceManager;
import app.util.ClickUtils;
import app.util.DrawableBuilder;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;

import androidx.annotation.NonNull;

public class OneClickLoginDialog extends BaseDialog<OneClickLoginDialogBinding> implements Consumer<View> {
    public ConfirmListener confirmListener;
    public CancelListener cancelListener;

    /**
     * When the mode is 0 the listener is never called, so a caller cannot tell a skipped prompt
     * from one still waiting for a tap.
     */
    public static void showOneClickLogin(ConfirmListener listener) {
        // Nothing is shown while the one-click login mode is 0
        if (StaticResourceManager.getInstance().getLeaderboardSwitch().getOne_click_login_mode() != 0) {
            // The dialog belongs to whichever activity the tracker reports as current at the
            // moment of this call.
            Activity activity = ActivityLifecycleTracker.getInstance().getCurrentActivity();
            OneClickLoginDialog dialog = new OneClickLoginDialog(activity);
            dialog.setConfirmListener(listener);
            dialog.show();
        }
    }

    public OneClickLoginDialog setCancelListener(CancelListener listener) {
        this.cancelListener = listener;
        return this;
    }

    /**
     * Returns this so the setters can be chained; a cancel callback has to be set this way,
     * because the static helper only takes a confirm listener.
     */
    public OneClickLoginDialog setConfirmListener(ConfirmListener listener) {
        this.confirmListener = listener;
        return this;
    }

    public OneClickLoginDialog(@NonNull Context context) {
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
    public OneClickLoginDialogBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        // The false flag leaves the inflated layout unattached to parent.
        return OneClickLoginDialogBinding.inflate(inflater, parent, false);
    }

    @Override
    public void setupListeners() {
        // The content root gets a white background with only its top-left and top-right corners
        // rounded, both at radius 24.
        DrawableBuilder.create()
                .setSolidColorRes(R.color.c_ffffff)
                .setTopLeftRadius(24f)
                .setTopRightRadius(24f)
                .buildDrawable(binding.contentRoot);

        // This dialog is the Consumer for both buttons, so every click on either one reaches
        // accept.
        ClickUtils.bindClick(binding.confirmButton, this);
        ClickUtils.bindClick(binding.cancelButton, this);
    }

    @Override
    public void accept(View view) throws Exception {
        int id = view.getId();
        // In both branches the callback, if present, runs before dismiss and the dialog closes
        // even without one; any other view id does nothing.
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
        void onConfirm(OneClickLoginDialog dialog);
    }

    public interface CancelListener {
        void onCancel(OneClickLoginDialog dialog);
    }
}
