/*
 * Path layout manager that scales and fades each child as it is placed: children near the centre
 * stay full size and opaque, while the others shrink and drop to half alpha. The K1 override keeps
 * a scrolling flag, and d1 reads it to play a sound when a different child becomes the focused
 * one.
 */
package com.telvavan.yindui.main.view;

import android.content.Context;
import android.graphics.Path;
import android.view.View;

import com.wuyr.pathlayoutmanager.PathLayoutManager;

import annotation.NonNull;

import utils.DensityUtils;
import utils.SoundManager;

public class AlphaPathLayoutManager extends PathLayoutManager {
    public boolean scrolling = false;
    public int lastFocusedChildHash;
    public Context context;
    public int itemOffset;

    public AlphaPathLayoutManager(Path path, int itemMargin) {
        super(path, itemMargin);
        this.itemOffset = itemMargin;
    }

    public AlphaPathLayoutManager(Context context, android.graphics.Path path, int itemMargin, int orientation) {
        super(path, itemMargin, orientation);
        this.context = context;
        this.itemOffset = itemMargin;
    }

    @Override
    public void K1(int state) {
        super.K1(state);
        scrolling = state != 0;
    }

    @Override
    public void d1(@NonNull View child, int left, int top, int right, int bottom) {
        super.d1(child, left, top, right, bottom);
        // items shrink the further their centre is from the middle of the layout
        float scale = 1.0f - (float) Math.abs((top + child.getHeight() / 2) - t0() / 2) / (itemOffset * 2) * 0.2f;
        child.setPivotX(DensityUtils.dp2px(24.0F));
        child.setPivotY(child.getHeight() / 2);
        child.setScaleX(scale);
        child.setScaleY(scale);
        if (scale > 0.96f) {
            if (lastFocusedChildHash == 0) {
                // K1(0) goes through the override above, so scrolling becomes false before the
                // sound check, and the first focused child plays no sound.
                K1(0);
            }
            // Focus is tracked by hashCode, so a sound plays only when focus moves to a different
            // child while scrolling, not on every re-placement of the same child.
            if (lastFocusedChildHash != child.hashCode()) {
                if (scrolling) {
                    SoundManager.getInstance().play(SoundManager.defaultSound);
                }
                lastFocusedChildHash = child.hashCode();
            }
            child.setAlpha(1f);
        } else child.setAlpha(0.5f);
    }
}
