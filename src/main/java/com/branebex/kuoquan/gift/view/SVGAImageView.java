/*
 * Subclass of the SVGA player's image view that can restart its animation each time the view is
 * attached to a window. The restart is controlled by attachedAnimation.
 */
package com.branebex.kuoquan.gift.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 开启 attachedAnimation 后，绑定到 window 时重新调用 startAnimation()。
 */
public class SVGAImageView extends com.opensource.svgaplayer.SVGAImageView {

    public SVGAImageView(@NonNull Context context) {
        super(context);
    }

    public SVGAImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Read on every attach; set it through setAttachedAnimation so the clear settings change along
     * with it.
     */
    public boolean attachedAnimation;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // startAnimation() is re-run on attach only when the flag is set.
        if (attachedAnimation) {
            startAnimation();
        }
    }

    /**
     * Turning the flag on also stops the player from clearing its content on stop or on detach, so
     * the content is kept for the restart in onAttachedToWindow. Turning it off leaves those two
     * settings unchanged.
     */
    public void setAttachedAnimation(boolean animation) {
        this.attachedAnimation = animation;
        if (animation) {
            setClearsAfterStop(false);
            setClearsAfterDetached(false);
        }
    }
}
