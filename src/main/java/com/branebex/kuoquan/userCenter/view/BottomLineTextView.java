/*
 * Text view that draws its text underlined and anti-aliased; each constructor runs the paint setup
 * after the superclass constructor has finished.
 */
package com.branebex.kuoquan.userCenter.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 绘制文本底部的下划线
 */
public final class BottomLineTextView extends AppCompatTextView {

    public BottomLineTextView(@NotNull Context context) {
        super(context);
        initPaint();
    }

    public BottomLineTextView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public BottomLineTextView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }


    private void initPaint() {
        // setFlags replaces every paint flag with just the underline flag, so anti-aliasing has to
        // be switched back on after it.
        getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        getPaint().setAntiAlias(true);
    }

}
