/*
 * Blocks swiping while noScroll is true, which is the default: both touch hooks then return false,
 * so the pager never takes a gesture and pages change only from code. setScrollDuration swaps the
 * pager's internal scroller for a DurationScroller by reflection. That scroller ignores any
 * duration it is handed and uses its own field, so every animated page change takes that fixed
 * time.
 */
package com.branebex.kuoquan.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class NoScrollViewPager extends ViewPager {

    /**
     * Public, so it can be set directly as well as through setNoScroll.
     */
    public boolean noScroll = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * 设置滚动时间
     *
     * @param t
     */
    public void setScrollDuration(int t) {
        try {
            // Puts a DurationScroller into the ViewPager field named "mScroller" (or "j" in shrunk
            // builds) by reflection. If the field is missing or not writable, the trace is printed
            // and the current scroller is kept.
            Field field;
            try {
                field = ViewPager.class.getDeclaredField("mScroller");
            } catch (NoSuchFieldException e) {
                field = ViewPager.class.getDeclaredField("j");//NoSuchFieldException
            }
            field.setAccessible(true);
            // Built with the plain Scroller constructor, so it uses Scroller's default
            // interpolator.
            NoScrollViewPager.DurationScroller scroller = new NoScrollViewPager.DurationScroller(getContext());
            field.set(this, scroller);//IllegalAccessException
            // Set on the installed instance; t replaces the 1000 ms default.
            scroller.setDuration(t);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
            return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false means the pager never claims a gesture, so child views still receive the
        // touches.
        if(noScroll)
            return false;
        else
             return super.onInterceptTouchEvent(event);

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false declines the gesture, so no drag starts and the event goes back up to
        // parent views.
        if (noScroll)
            return false;
        else
            return super.onTouchEvent(ev);

    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    /**
     * 自定义Scroller
     */
    public class DurationScroller extends Scroller {
        public DurationScroller(Context context) {
            super(context);
        }

        public DurationScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        /**
         * In milliseconds, as Scroller measures duration.
         */
        public int duration = 1000;

        public int getScrollDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // The duration argument is dropped: a scroll requested for 200 ms lasts this.duration,
            // which is 1000 unless changed.
            super.startScroll(startX, startY, dx, dy, this.duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            // Without this override, this form would use Scroller's own default length.
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }
}
