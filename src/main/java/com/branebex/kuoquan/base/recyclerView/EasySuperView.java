/*
 * Base RelativeLayout for custom views. On construction it walks the context's wrapper chain to
 * find the hosting BaseActivity, and it runs the onFirstAttached hook only on the first attach to
 * a window. Each detach notifies an optional listener.
 */
package com.branebex.kuoquan.base.recyclerView;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.branebex.kuoquan.base.activity.BaseActivity;

import androidx.annotation.Nullable;

/**
 * 监听了onAttachedToWindow，首次附加时只调用一次 onFirstAttached 方法
 */

public class EasySuperView extends RelativeLayout {
    public boolean attachedOnce;
    public BaseActivity baseActivity;

    public OnDetachListener onDetachListener;

    public EasySuperView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        baseActivity = null;
        // 沿 ContextWrapper 链向上查找 BaseActivity，找不到时保持为 null
        try {
            // The loop ends when it finds the activity, or when the end of the chain throws a
            // ClassCastException for a non-wrapper or a NullPointerException for a null base
            // context. The empty catch swallows either exception and leaves baseActivity null.
            while (baseActivity == null) {
                if (context instanceof BaseActivity) {
                    baseActivity = (BaseActivity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
        } catch (Exception e) {
        }
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // attachedOnce is never reset, so attaching again after a detach doesn't call
        // onFirstAttached a second time.
        if (!attachedOnce) {
            attachedOnce = true;
            onFirstAttached();
        }
    }


    public void onFirstAttached() {
    }

    public BaseActivity getBaseActivity() {
        return baseActivity;
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Runs on every detach, not just the first.
        if (onDetachListener != null) {
            onDetachListener.onDetach();
        }
    }

    /**
     * Only one listener is kept: a later call replaces it, and null removes it.
     */
    public void setOnDetache(OnDetachListener onDetachListener) {
        this.onDetachListener = onDetachListener;
    }

    public interface OnDetachListener {
        void onDetach();
    }

}
