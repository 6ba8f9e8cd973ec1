/*
 * Shows a tip layout as a focusable popup just above an anchor view. The content fades in when
 * shown and fades out before the window really closes. dismiss only starts the 200 ms fade and
 * schedules finishDismiss, which closes the window through the base class. showAnchoredTo works
 * out a screen position from the anchor's on-screen location and size.
 */
package app.room.effect;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import app.binding.PopFirstUpMicTipBinding;
import app.util.ScreenUtils;

/**
 * 这个Popup会显示在一个View的上方
 */
public class AnchoredPopup extends PopupWindow {

    public PopFirstUpMicTipBinding binding;

    public AnchoredPopup(Context ctx) {
        super(ctx);
        this.setup(ctx);
    }

    public final void setup(Context ctx) {
        binding = PopFirstUpMicTipBinding.inflate(LayoutInflater.from(ctx), null, false);
        this.setContentView(binding.getRoot());
        this.setFocusable(true);
        this.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves every touch to the popup's normal handling, so nothing is
                // consumed here.
                return false;
            }
        });
        // On older Android versions a PopupWindow closes on outside touches only when it has a
        // background, so an empty drawable is set.
        this.setBackgroundDrawable(new BitmapDrawable());
    }

    @Override
    public void dismiss() {
        this.binding.llContent.animate().alphaBy(1.0f).alpha(0.0f).setDuration(200).start();
        // The real close is delayed by the same 200 ms as the fade so the content is fully
        // transparent when the window goes.
        this.binding.llContent.postDelayed(this::finishDismiss, 200);
    }

    private void finishDismiss() {
        // Calls the base class directly so the overridden dismiss and its fade do not run again.
        super.dismiss();
    }

    public void showAnchoredTo(View anchor) {
        try {
            int[] xy = new int[2];
            anchor.getLocationOnScreen(xy);
            // x is the anchor's center minus 110dp, and y is the anchor's top minus its height
            // minus 9dp. For example, an anchor at x=300 and 100 px wide gives x = 350 -
            // dpToPx(110).
            this.showAtLocation(anchor, Gravity.NO_GRAVITY,
                    xy[0] - ScreenUtils.dpToPx(110) + anchor.getWidth() / 2,
                    xy[1] - anchor.getHeight() - ScreenUtils.dpToPx(9)
            );
            binding.llContent.animate().alphaBy(0.0f).alpha(1.0f).setDuration(200).start();
        } catch (Throwable ignore) {
        }
    }
}
