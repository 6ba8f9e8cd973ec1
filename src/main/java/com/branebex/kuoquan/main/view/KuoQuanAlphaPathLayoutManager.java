/*
 * Lays out items along a Path through the PathLayoutManager superclass and tracks which item is
 * inside a horizontal band. The band runs from 31% to 52% of the real screen width. On every
 * layout pass each item's left edge is tested against the band. An item inside the band loses its
 * darkening overlay, and a tick sound plays when a new item enters during a scroll. Items outside
 * the band get the overlay. onScrollStateChanged maintains the isScrolling flag that gates the
 * sound, and lastChildHash remembers the item last seen in the band.
 */
package com.branebex.kuoquan.main.view;

import android.content.Context;
import android.graphics.Path;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.wuyr.pathlayoutmanager.PathLayoutManager;
import com.branebex.kuoquan.R;

import app.util.Logger;
import app.util.ScreenUtils;
import app.util.SoundPlayer;

public class KuoQuanAlphaPathLayoutManager extends PathLayoutManager {

    public boolean isScrolling = false;
    public Context context;
    /**
     * The band bounds are computed once here. On a 1080 px wide screen lowerBound is 334.8 and
     * upperBound is 561.6, so an item whose left edge is at 400 is inside the band.
     */
    public float lowerBound;
    public float upperBound;
    /**
     * Holds the hashCode of the child last seen in the band. It stays 0 until the first in-band
     * layout.
     */
    public int lastChildHash;

    public KuoQuanAlphaPathLayoutManager(Path path, int size) {
        super(path, size);
        lowerBound = ScreenUtils.getRealScreenWidth() * 0.31f;
        upperBound = ScreenUtils.getRealScreenWidth() * 0.52f;
    }

    public KuoQuanAlphaPathLayoutManager(Context context, Path path, int size, int spacing) {
        super(path, size, spacing);
        this.context = context;
        lowerBound = ScreenUtils.getRealScreenWidth() * 0.31f;
        upperBound = ScreenUtils.getRealScreenWidth() * 0.52f;
    }

    @Override
    public void layoutDecorated(@NonNull View child, int left, int top, int right, int bottom) {
        super.layoutDecorated(child, left, top, right, bottom);
        Logger.log("xxxxxx", "child:" + child.toString() + "left:" + left + "--top:" + top + "--right:" + right + "--bottom:" + bottom);
        Logger.log("xxxxxx", "--------------------------------");
        // Both comparisons are strict, so a left edge exactly on a bound counts as outside and
        // gets the overlay.
        if (left > lowerBound && left < upperBound) {
            //透明遮罩不显示但是声音要播放
            if (lastChildHash == 0) {//首个base数据初始化为停止
                // The first item ever found in the band reports the idle state, so isScrolling is
                // false and the initial layout plays no tick.
                onScrollStateChanged(0);
            }
            // Comparing hashes keeps repeated layout passes of the same child from replaying the
            // sound. The sound plays only for a change of child while scrolling.
            if (lastChildHash != child.hashCode()) {
                if (isScrolling) {
                    SoundPlayer.getInstance().playSound(SoundPlayer.tickSoundId);
                }
                lastChildHash = child.hashCode();
            }
            View line = child.findViewById(R.id.view_add_depth_friend_line);
            // The cast assumes every item view is a ViewGroup.
            if (line != null) ((ViewGroup) child).removeView(line);
        } else {
            // Capturing the context here lets createLineView work when the two-argument
            // constructor left context null.
            if (context == null) context = child.getContext();
            View line = child.findViewById(R.id.view_add_depth_friend_line);
            // Checking by id first keeps repeated layout passes from stacking several overlays on
            // one item.
            if (line == null) ((ViewGroup) child).addView(createLineView());
        }
    }

    /**
     * The overlay uses the context field, which the four-argument constructor sets, or else the
     * context of the first item laid out outside the band.
     */
    public final View createLineView() {
        View view=new View(context);
        // The id is what lets layoutDecorated find this overlay again and remove it.
        view.setId(R.id.view_add_depth_friend_line);
        view.setBackgroundResource(R.drawable.bg_80000000_r100);
        return view;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // State 0 is RecyclerView's idle state. Dragging and settling both count as scrolling.
        isScrolling = state != 0;
    }
}
