/*
 * A path layout manager that picks out the child whose left edge lies strictly between 31% and 52%
 * of the screen width as the centered one. The K1 override records whether scrolling is in
 * progress. The d1 override fires a scroll-stop dispatch when a new child enters that band during
 * scrolling. It also removes a darkening line view from the centered child and adds one to each
 * child outside the band.
 */
package com.telvavan.yindui.main.view;

import android.content.Context;
import android.graphics.Path;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.yindui.R;
import com.wuyr.pathlayoutmanager.PathLayoutManager;

import e.NonNull;

import uj.DensityUtils;
import uj.Logger;
import uj.PathStateManager;

public class KuoQuanAlphaPathLayoutManager extends PathLayoutManager {

    /**
     * True while the last state passed to K1 is nonzero.
     */
    public boolean scrolling = false;

    //左边界
    private float leftBound;
    //右边界
    private float rightBound;

    /**
     * Hash code of the child last seen in the center band; 0 means none seen yet.
     */
    public int lastChildId;

    public Context context;

    public KuoQuanAlphaPathLayoutManager(Context context, Path path, int itemSpace, int orientation) {
        super(path, itemSpace, orientation);
        // For a 1080 px wide screen the band is 334.8 to 561.6 px, and a child's left edge must
        // fall strictly inside it.
        leftBound = DensityUtils.getScreenWidth() * 0.31f;
        rightBound = DensityUtils.getScreenWidth() * 0.52f;
        this.context = context;
    }

    public KuoQuanAlphaPathLayoutManager(Path path, int itemSpace) {
        super(path, itemSpace);
        leftBound = DensityUtils.getScreenWidth() * 0.31f;
        rightBound = DensityUtils.getScreenWidth() * 0.52f;
    }

    @Override
    public void K1(int state) {
        super.K1(state);
        scrolling = state != 0;
    }

    @Override
    public void d1(@NonNull View child, int left, int top, int right, int bottom) {
        super.d1(child, left, top, right, bottom);
        Logger.d("xxxxxx", "child:" + child.toString() + "left:" + left + "--top:" + top + "--right:" + right + "--bottom:" + bottom);
        Logger.d("xxxxxx", "--------------------------------");
        View lineView;
        if (left > leftBound && left < rightBound) {
            // On the first centered child this calls K1(0), which sets scrolling to false, so that
            // first assignment dispatches nothing.
            if (lastChildId == 0) {
                K1(0);
            }
            // Dispatches only when the centered child changes, so repeated layouts of the same
            // child do not dispatch again.
            if (lastChildId != child.hashCode()) {
                if (scrolling) {
                    //分发居中事件
                    PathStateManager.getInstance().dispatch(PathStateManager.STATE_SCROLL_STOP);
                }
                lastChildId = child.hashCode();
            }
            lineView = child.findViewById(R.id.view_add_depth_friend_line);
            if (lineView != null) {
                ((ViewGroup) child).removeView(lineView);
            }
        } else {
            // The findViewById check keeps each off-center child from getting more than one line
            // view; the cast needs the child to be a ViewGroup.
            lineView = child.findViewById(R.id.view_add_depth_friend_line);
            if (lineView == null) {
                // The two-argument constructor leaves context null, so the child's context is used
                // then and kept.
                if (context == null) {
                    context = child.getContext();
                }
                ((ViewGroup) child).addView(createLineView());
            }
        }
    }

    /**
     * 设置线
     */
    private View createLineView() {
        View view = new View(context);
        view.setId(R.id.view_add_depth_friend_line);
        view.setBackgroundResource(R.drawable.bg_80000000_r100);
        return view;
    }
}
