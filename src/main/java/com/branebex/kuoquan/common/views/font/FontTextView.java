package com.branebex.kuoquan.common.views.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 文本控件：字重通过 setTextStyle 设置
 */
public class FontTextView extends AppCompatTextView {

    public FontTextView(Context context) {
        super(context);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Typeface.NORMAL, BOLD, ITALIC or BOLD_ITALIC on the current typeface family. */
    public void setTextStyle(int style) {
        setTypeface(Typeface.create(getTypeface(), style));
    }
}
