/*
 * Drives SVGA playback from visibility: once the base view applies the new visibility,
 * View.VISIBLE starts the animation and any other value pauses it.
 */
package com.branebex.kuoquan.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.opensource.svgaplayer.SVGAImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VisibleSvgaView extends SVGAImageView {
    public VisibleSvgaView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VisibleSvgaView(@NonNull Context context) {
        super(context);
    }

    public VisibleSvgaView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setVisibility(int visibility) {
        // The base visibility is applied first, so the animation call always runs against the
        // state the view has just taken.
        super.setVisibility(visibility);
        // Only VISIBLE starts playback; both INVISIBLE and GONE call pauseAnimation rather than a
        // stop.
        if (visibility == View.VISIBLE) {
            startAnimation();
        } else {
            pauseAnimation();
        }
    }
}
