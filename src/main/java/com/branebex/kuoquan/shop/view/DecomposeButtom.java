/*
 * A text button that stays hidden whenever the UI config marks decomposing as hidden, both when it
 * is created and on every later visibility change.
 */
package com.branebex.kuoquan.shop.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.Nullable;

import app.config.AppConfigHolder;

/**
 * 分解按钮
 */
public class DecomposeButtom extends AppCompatTextView {

    public DecomposeButtom(Context context) {
        this(context, null);
    }

    public DecomposeButtom(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DecomposeButtom(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (AppConfigHolder.getInstance().getUiConfig().isDecomposeHidden())
            setVisibility(GONE);
    }

    @Override
    public void setVisibility(int visibility) {
        // Only VISIBLE is blocked, while INVISIBLE and GONE pass straight through. The config is
        // read on each call, so a changed flag applies from the next call on.
        if (AppConfigHolder.getInstance().getUiConfig().isDecomposeHidden() && visibility == VISIBLE) {
            // This re-enters the override with GONE, which then reaches super.
            setVisibility(GONE);
        } else {
            super.setVisibility(visibility);
        }

    }
}
