/*
 * Shows any ViewBinding's root view as a PopupWindow that fades in and out. The root is measured
 * once in the constructor, and that size is kept in width and height for callers to use when
 * placing the popup. showAt places the window relative to a parent view and then starts the
 * fade-in. dismiss only starts the fade-out, and the window really closes when that animation
 * ends. dismissWindow closes it at once.
 */
package ui.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.PopupWindow;

import androidx.viewbinding.ViewBinding;

public class BindingPopup <T extends ViewBinding> extends PopupWindow {

    /**
     * Its root becomes the popup content, and both fades run on that root.
     */
    public T             binding;
    public Animation showAnimation;
    public Animation hideAnimation;

    public int width;
    public int height;

    /**
     * initView runs before the context field is assigned, so it must use its parameter and not
     * this.context.
     */
    public BindingPopup(Context context, T binding) {

        super(context);
        this.binding = binding;
        initView(context);

        showAnimation = new AlphaAnimation(0.0f, 1.0f);
        showAnimation.setDuration(200);

        hideAnimation = new AlphaAnimation(1.0f, 0.0f);
        hideAnimation.setDuration(200);

        this.context = context;
    }

    public Context context;
    public final void initView(Context context) {

        setContentView(binding.getRoot());
        // A spec of 0 means UNSPECIFIED mode with size 0, so the root reports its natural size.
        // For example, a 120×40 layout gives width 120 and height 40.
        binding.getRoot().measure(0, 0);
        this.width = binding.getRoot().getMeasuredWidth();
        this.height = binding.getRoot().getMeasuredHeight();

        setFocusable(true);
        setTouchable(true);
        // Returning false never consumes a touch, so every event goes on to the popup's normal
        // handling.
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // The background must be non-null so that, together with focusability, touches outside the
        // popup can dismiss it.
        setBackgroundDrawable(new BitmapDrawable());
    }

    @Override
    public void dismiss() {
        // The listener is attached at each call, so an animation swapped in through setAnimations
        // still closes the window. Calling dismiss again restarts the fade instead of closing the
        // window at once.
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                BindingPopup.super.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        binding.getRoot().startAnimation(hideAnimation);
    }


    public void setAnimations(Animation showAnimation, Animation hideAnimation) {
        this.showAnimation = showAnimation;
        this.hideAnimation = hideAnimation;
    }

    /**
     * 显示弹出框
     *
     * @param parent
     */
    public void showAt(View parent, int x, int y) {
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        // x and y are offsets from the parent's top-left corner on screen. With the parent at
        // (100,300), showAt(parent,10,-50) places the popup at (110,250).
        showAtLocation(parent, Gravity.NO_GRAVITY, location[0] + x, location[1] + y);
        binding.getRoot().startAnimation(showAnimation);
    }
    public void dismissWindow() {
        super.dismiss();
    }

    /**
     * Returns the measured content height from construction, not the window height that
     * PopupWindow.getHeight reports.
     */
    public int getHeight2() {
        return height;
    }

    public int getWidth2() {
        return width;
    }

    public Context getContext2() {
        return context;
    }
}
