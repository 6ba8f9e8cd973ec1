package com.branebex.kuoquan.base.view;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.util.Logger;

/**
 * Wraps the base refresh layout so that an exception thrown during measuring or layout is logged
 * through Logger and does not propagate.
 */
public class MySmartRefreshLayout extends SmartRefreshLayout {
    public MySmartRefreshLayout(Context context) {
        super(context);
    }

    public MySmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // If the base pass throws, the rest of this layout pass is skipped. The exception is
        // logged.
        try {
            super.onLayout(changed, left, top, right, bottom);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An exception here ends the base measure early. It is logged, not rethrown.
        try {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
