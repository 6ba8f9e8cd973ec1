/*
 * LinearLayout subclass whose touch overrides return the superclass results unchanged, so
 * interception and touch handling work as in a plain LinearLayout. The constructors pass their
 * arguments straight to the matching superclass constructor.
 */
package com.branebex.kuoquan.userCenter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class GiftDetailLinearLayout extends LinearLayout {
    public GiftDetailLinearLayout(Context context) {
        super(context);
    }

    public GiftDetailLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GiftDetailLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This four-argument form needs API level 21 or higher, as the View constructor it calls does.
     */
    public GiftDetailLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }
}
