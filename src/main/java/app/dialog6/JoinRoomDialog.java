/*
 * Plays a one-shot PAG animation from the assets folder in a dialog and closes the dialog when
 * that animation ends. A static flag gates display: allowShow sets it, showIfAllowed builds and
 * shows a new dialog only while it is set, and dismiss clears it. Once the dialog closes,
 * showIfAllowed does nothing until allowShow is called again. Tapping outside does not close the
 * dialog, so the end of the animation is what closes it.
 */
package app.dialog6;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.annotation.NonNull;

import org.libpag.PAGView;

import app.binding.PagAnimationBinding;

import app.dialog2.PreShowDialog;

import app.util.PagUtil;

public class JoinRoomDialog extends PreShowDialog<PagAnimationBinding> {

    /**
     * 是否需要显示
     */
    public static boolean showing = false;

    public static void showIfAllowed(Context context) {
        if (showing) {
            new JoinRoomDialog(context).show();
        }
    }

    public JoinRoomDialog(@NonNull Context context) {
        super(context);
    }

    public static void allowShow() {
        JoinRoomDialog.showing = true;
    }

    @Override
    public void onBeforeShow() {
        // Keeps the dialog open until the animation finishes, since the end callback is what
        // closes it.
        setCanceledOnTouchOutside(false);
        binding.pagView.addListener(new PAGView.PAGViewListener() {

            @Override
            public void onAnimationStart(PAGView pagView) {

            }

            @Override
            public void onAnimationEnd(PAGView pagView) {
                // Only the end callback closes the dialog; the other listener callbacks do
                // nothing.
                dismiss();
            }

            @Override
            public void onAnimationCancel(PAGView pagView) {

            }

            @Override
            public void onAnimationRepeat(PAGView pagView) {

            }

            @Override
            public void onAnimationUpdate(PAGView pagView) {

            }
        });
        PagUtil.setupView(binding.pagView, 1);
        PagUtil.playFromAssets(binding.pagView, "room/join_room_animation.pag");
    }

    @Override
    public PagAnimationBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return PagAnimationBinding.inflate(inflater, parent, false);
    }

    @Override
    public void dismiss() {
        // Cleared before the superclass dismiss, so later showIfAllowed calls do nothing until
        // allowShow runs again.
        showing = false;
        super.dismiss();
    }

    @Override
    public Animation getEnterAnimation() {
        return null;
    }

    @Override
    public Animation getExitAnimation() {
        return null;
    }
}
