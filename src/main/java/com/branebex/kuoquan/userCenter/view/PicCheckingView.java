/*
 * An image view that shows the pending-review icon, loaded in every constructor. Callers toggle it
 * with show and hide, and can make it pulse with a looping fade through startAnimation and
 * stopAnimation.
 */
package com.branebex.kuoquan.userCenter.view;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.util.AttributeSet;

import app.util.ImageLoader2;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.NiceImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PicCheckingView extends NiceImageView {
    public PicCheckingView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public PicCheckingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PicCheckingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
         ImageLoader2.load(this,R.mipmap.ic_pic_checking);

    }

    public void hide() {
        // Acts only when the view is VISIBLE; an INVISIBLE view stays INVISIBLE.
        if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
        }
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    /**
     * 待审核特效：图标一直淡入淡出，直到 stopAnimation。
     */
    public void startAnimation() {
        // Alpha runs from 1 to 0.3 in 800ms, then REVERSE plays it back, so each full pulse takes
        // 1.6s. INFINITE repeat keeps it going until stopAnimation clears it.
        AlphaAnimation animation = new AlphaAnimation(1f, 0.3f);
        animation.setDuration(800);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        // This is the View overload that takes an Animation, not a recursive call to the
        // no-argument method.
        startAnimation(animation);
    }

    public void stopAnimation() {
        clearAnimation();
    }
}
