/*
 * An edit text that scrolls its own content while sitting inside a scrolling parent. While its
 * text can still move, it stops the parent from taking the gesture. Once a scroll hits the top or
 * bottom, it releases the parent and cancels the rest of that gesture.
 */
package com.branebex.kuoquan.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class EditTextWithScrollView extends AppCompatEditText {

    public boolean scrollEdgeReached = false; // 是否滑到顶部/底部
    public boolean canScroll;    //是否可以滑动
    public int scrollRange;       // 滑动范围

    public EditTextWithScrollView(Context context) {
        super(context);
        init();
    }

    public EditTextWithScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditTextWithScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {

    }

    /**
     * Also stores scrollRange, the content height minus the visible height. For example, a 600 px
     * layout in a 300 px view with 20 px top and bottom padding gives 600 - 260 = 340; content
     * shorter than the view gives a negative range and returns false.
     */
    public final boolean checkScrollable() {
        int scrollY = getScrollY();
        int scrollH = getLayout().getHeight();
        int height = getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
        scrollRange = scrollH - height;
        if (scrollRange == 0) {
            return false;
        } else {
            return scrollY > 0 || scrollY < scrollRange - 1;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Each new gesture starts with the edge flag cleared and scrollability recomputed.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            scrollEdgeReached = false;
            canScroll = checkScrollable();
        }
        if (scrollEdgeReached) {
            // After an edge is reached, every later event of that gesture is turned into a cancel,
            // so the text stops handling it.
            event.setAction(MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Recomputed after every measure, because a size change alters the scroll range.
        canScroll = checkScrollable();
    }

    @Override
    public void onScrollChanged(int horiz, int vert, int oldHoriz, int oldVert) {
        super.onScrollChanged(horiz, vert, oldHoriz, oldVert);
        // Reaching 0 or the stored range marks an edge and gives the gesture back to the parent.
        if (vert == scrollRange || vert == 0) {
            getParent().requestDisallowInterceptTouchEvent(false);
            scrollEdgeReached = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = super.onTouchEvent(event);
        if (canScroll) { // 仅为可滚动时才拦截
            if (!scrollEdgeReached) { // 未滑到顶/底部时才拦截
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        } else { // 不可滚动的时候 放开拦截
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return result;
    }
}
