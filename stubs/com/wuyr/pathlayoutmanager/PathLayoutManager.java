// Stand-in for com.wuyr.pathlayoutmanager.PathLayoutManager (wuyr PathLayoutManager): places the
// items one after another along a Path, itemOffset pixels apart, and scrolls them along it. Scroll
// modes normal / overflow / loop, optional item scaling by position on the path, and auto-select:
// when scrolling stops, the item nearest the auto-select point glides there and is reported.
package com.wuyr.pathlayoutmanager;

import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class PathLayoutManager extends RecyclerView.LayoutManager {
    public static final int SCROLL_MODE_NORMAL = 0;
    public static final int SCROLL_MODE_OVERFLOW = 1;
    public static final int SCROLL_MODE_LOOP = 2;

    private Path path;
    private final PathMeasure pathMeasure = new PathMeasure();
    private float pathLength;
    private int itemOffset;
    private int orientation;
    private int scrollMode = SCROLL_MODE_NORMAL;
    private int cacheCount = 5;
    private boolean itemDirectionFixed;
    private boolean flingEnable = true;
    private boolean autoSelect;
    private float autoSelectFraction = 0.5f;
    private float[] scaleRatio;
    private float offsetY;
    private int selectedPosition = -1;
    private ValueAnimator animator;
    private OnItemSelectedListener onItemSelectedListener;

    public PathLayoutManager(Path path, int itemOffset) {
        this(path, itemOffset, RecyclerView.VERTICAL);
    }

    public PathLayoutManager(Path path, int itemOffset, int orientation) {
        this.itemOffset = itemOffset;
        this.orientation = orientation;
        updatePath(path);
    }

    public void updatePath(Path newPath) {
        path = newPath;
        if (newPath != null) {
            pathMeasure.setPath(newPath, false);
            pathLength = pathMeasure.getLength();
        } else {
            pathLength = 0;
        }
        requestLayout();
    }

    public void setItemOffset(int itemOffset) {
        this.itemOffset = itemOffset;
        requestLayout();
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
        requestLayout();
    }

    public void setScrollMode(int scrollMode) {
        this.scrollMode = scrollMode;
        requestLayout();
    }

    public void setCacheCount(int cacheCount) {
        this.cacheCount = cacheCount;
    }

    public void setItemDirectionFixed(boolean fixed) {
        itemDirectionFixed = fixed;
        requestLayout();
    }

    public void setFlingEnable(boolean enable) {
        flingEnable = enable;
    }

    public void setAutoSelect(boolean autoSelect) {
        this.autoSelect = autoSelect;
    }

    public void setAutoSelectFraction(float fraction) {
        autoSelectFraction = Math.max(0f, Math.min(1f, fraction));
    }

    /** Pairs of (scale, fraction of the path), fractions in ascending order. */
    public void setItemScaleRatio(float... ratios) {
        if (ratios.length % 2 != 0) {
            throw new IllegalArgumentException("ratios must be (scale, position) pairs");
        }
        scaleRatio = ratios.length == 0 ? null : ratios.clone();
        requestLayout();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == RecyclerView.VERTICAL;
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == RecyclerView.HORIZONTAL;
    }

    private float contentLength() {
        return Math.max(0, getItemCount() - 1) * (float) itemOffset;
    }

    /** Path distance of an item: item i sits at i * itemOffset - offsetY. */
    private float distanceOf(int position) {
        float d = position * (float) itemOffset - offsetY;
        if (scrollMode == SCROLL_MODE_LOOP && getItemCount() > 0) {
            float total = getItemCount() * (float) itemOffset;
            d = ((d % total) + total) % total;
        }
        return d;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        if (path == null || pathLength <= 0 || state.getItemCount() == 0) {
            return;
        }
        float[] pos = new float[2];
        float[] tan = new float[2];
        for (int i = 0; i < state.getItemCount(); i++) {
            float d = distanceOf(i);
            if (d < 0 || d > pathLength) {
                continue;
            }
            pathMeasure.getPosTan(d, pos, tan);
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = getDecoratedMeasuredWidth(child);
            int h = getDecoratedMeasuredHeight(child);
            int left = (int) (pos[0] - w / 2f);
            int top = (int) (pos[1] - h / 2f);
            layoutDecorated(child, left, top, left + w, top + h);
            child.setRotation(itemDirectionFixed ? 0 : (float) Math.toDegrees(Math.atan2(tan[1], tan[0])));
            float scale = scaleAt(d / pathLength);
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }

    private float scaleAt(float fraction) {
        if (scaleRatio == null) {
            return 1f;
        }
        float prevScale = scaleRatio[0];
        float prevPos = 0f;
        for (int i = 0; i < scaleRatio.length; i += 2) {
            float scale = scaleRatio[i];
            float pos = scaleRatio[i + 1];
            if (fraction <= pos) {
                return pos == prevPos ? scale : prevScale + (scale - prevScale) * (fraction - prevPos) / (pos - prevPos);
            }
            prevScale = scale;
            prevPos = pos;
        }
        return prevScale;
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        float target = offsetY + delta;
        if (scrollMode == SCROLL_MODE_NORMAL) {
            target = Math.max(0, Math.min(contentLength(), target));
        } else if (scrollMode == SCROLL_MODE_OVERFLOW) {
            target = Math.max(-pathLength, Math.min(contentLength(), target));
        }
        int consumed = (int) (target - offsetY);
        offsetY = target;
        onLayoutChildren(recycler, state);
        return consumed;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler, state);
    }

    @Override
    public void scrollToPosition(int position) {
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        offsetY = position * (float) itemOffset - pathLength * autoSelectFraction;
        if (scrollMode == SCROLL_MODE_NORMAL) {
            offsetY = Math.max(0, Math.min(contentLength(), offsetY));
        }
        requestLayout();
        select(position);
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_DRAGGING && animator != null) {
            animator.cancel();
        }
        if (state == RecyclerView.SCROLL_STATE_IDLE && autoSelect && getItemCount() > 0 && itemOffset > 0) {
            float selectPoint = pathLength * autoSelectFraction;
            int nearest = -1;
            float best = Float.MAX_VALUE;
            for (int i = 0; i < getItemCount(); i++) {
                float diff = Math.abs(distanceOf(i) - selectPoint);
                if (diff < best) {
                    best = diff;
                    nearest = i;
                }
            }
            if (nearest >= 0) {
                glideTo(nearest, distanceOf(nearest) - selectPoint);
            }
        }
    }

    /** Glides the item to the auto-select point, then reports it selected. */
    public void smoothScrollToPosition(int position) {
        if (position < 0 || position >= getItemCount() || itemOffset <= 0) {
            return;
        }
        glideTo(position, distanceOf(position) - pathLength * autoSelectFraction);
    }

    private void glideTo(int target, float shift) {
        final float start = offsetY;
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(250);
        animator.addUpdateListener(a -> {
            offsetY = start + shift * (float) a.getAnimatedValue();
            requestLayout();
            if (a.getAnimatedFraction() >= 1f) {
                select(target);
            }
        });
        animator.start();
    }

    private void select(int position) {
        selectedPosition = position;
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onSelected(position);
        }
    }

    public interface OnItemSelectedListener {
        void onSelected(int position);
    }
}
