/*
 * Shows a single TextView from R.layout.pop_text as a PopupWindow that fades in on showAt and
 * fades out on dismiss. The window closes only when the fade-out ends. The text size is measured
 * in setMessage, so getTextWidth and getTextHeight return 0 until setMessage has been called at
 * least once. setText changes the text but does not update the stored size.
 */
package ui.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.branebex.kuoquan.R;

public class TextPopup extends PopupWindow {
    public TextView        textView;
    public Animation showAnimation;
    public Animation hideAnimation;

    public int width;
    public int height;

    public TextPopup(Context context) {

        super(context);
        // The fades are created after initView, so initView must not start an animation.
        initView(context);

        showAnimation = new AlphaAnimation(0.0f, 1.0f);
        showAnimation.setDuration(200);

        hideAnimation = new AlphaAnimation(1.0f, 0.0f);
        hideAnimation.setDuration(200);

    }

    public final void initView(Context context) {
        textView = (TextView) LayoutInflater.from(context).inflate(R.layout.pop_text, null);
        setContentView(textView);

        setFocusable(true);
        setTouchable(true);
        // Returning false lets every touch go on to the popup's usual handling.
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // The background must be non-null so that, with focusability, outside touches can dismiss
        // the popup.
        setBackgroundDrawable(new BitmapDrawable());
    }

    @Override
    public void dismiss() {
        // The listener is set on each call, so a replacement from setAnimations still closes the
        // window. A second dismiss restarts the fade.
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                TextPopup.super.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        textView.startAnimation(hideAnimation);
    }

    public void setMessage(int resid) {
        textView.setText(resid);

        // With a spec of 0 (UNSPECIFIED), the text reports its natural size for the new message.
        textView.measure(0, 0);

        width = textView.getMeasuredWidth();
        height = textView.getMeasuredHeight();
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
        // Offsets are taken from the parent's top-left corner on screen. A parent at (40,200) with
        // x 0 and y -60 puts the popup at (40,140).
        showAtLocation(parent, Gravity.NO_GRAVITY, location[0] + x, location[1] + y);
        textView.startAnimation(showAnimation);
    }

    public int getTextHeight() {
        return height;
    }

    public int getTextWidth() {
        return width;
    }

    public void setText(String text) {
        textView.setText(text);
    }
}
