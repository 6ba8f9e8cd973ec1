/*
 * Path layout manager that scales and fades each item by how far its centre is from the vertical
 * centre of the list. It plays a tick sound when a different item becomes the centred one during a
 * scroll. layoutDecorated does the scaling and the tick check, and onScrollStateChanged keeps the
 * scrolling flag that gates the sound.
 */
package com.branebex.kuoquan.main.view;

import android.content.Context;
import android.graphics.Path;
import android.view.View;

import com.wuyr.pathlayoutmanager.PathLayoutManager;

import app.util.ScreenUtils;
import app.util.SoundPlayer;

import androidx.annotation.NonNull;

public class AlphaPathLayoutManager extends PathLayoutManager {
    public Context context;

    /**
     * 滚动状态
     */
    public boolean scrolling = false;

    /**
     * 记录上一个缩放ViewHash
     */
    public int lastViewHash;

    public int maxDistance;

    public AlphaPathLayoutManager(Path path, int itemGap) {
        super(path, itemGap);
        // Distance is scaled by the item gap, so the shrink rate follows the spacing of items.
        maxDistance = itemGap;
    }

    /**
     * 构造器
     */
    public AlphaPathLayoutManager(Context context, Path polymorphicPath, int itemGap, int maxVisibleCount) {
        super(polymorphicPath, itemGap, maxVisibleCount);
        this.context = context;
        maxDistance = itemGap;
    }

    @Override
    public void layoutDecorated(@NonNull View child, int left, int top, int right, int bottom) {
        super.layoutDecorated(child, left, top, right, bottom);
        final int parentMid = getHeight() / 2;
        final int childMid = top + child.getHeight() / 2;
        final int distance = Math.abs(childMid - parentMid);

        // For example, with maxDistance 100 and distance 50 the scale is 1 - 0.25 * 0.2 = 0.95,
        // which is below the 0.96 threshold and gives half alpha. The threshold is met only while
        // distance is under 0.4 * maxDistance, here 40 px.
        final float percent = 1 - ((float) distance / (maxDistance * 2)) * 0.2f;
        child.setPivotX(ScreenUtils.dpToPx(24f));
        child.setPivotY(child.getHeight() / 2);

        child.setScaleX(percent);
        child.setScaleY(percent);

        if (percent > 0.96f) {
            // The first time any child reaches the centre, this reports the idle state, which
            // clears scrolling, so the initial layout plays no tick.
            if (lastViewHash == 0) onScrollStateChanged(0);
            if (lastViewHash != child.hashCode()) {
                // The child's hashCode identifies the centred child. The tick plays only when that
                // child changes while a scroll is in progress.
                if (scrolling) SoundPlayer.getInstance().playSound(SoundPlayer.tickSoundId);
                lastViewHash = child.hashCode();
            }
            child.setAlpha(1f);
        } else {
            child.setAlpha(0.5f);
        }
    }


    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Any non-zero state, such as dragging or settling, counts as scrolling.
        if (state == 0) {
            scrolling = false;
        } else {
            scrolling = true;
        }

    }
}
