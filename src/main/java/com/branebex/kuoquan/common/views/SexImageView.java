/*
 * Shows a sex icon: setSex with 1 shows the male image, with 2 the female image, and with any
 * other value hides the view.
 */
package com.branebex.kuoquan.common.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.branebex.kuoquan.R;

import androidx.annotation.Nullable;

/**
 * 自定义imageview设置性别
 */
public class SexImageView extends AppCompatImageView {

    public SexImageView(Context context) {
        super(context);
    }

    public SexImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SexImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSex(int sex) {
        if (sex == 1) {
            setImageResource(R.mipmap.ic_male);
            setVisibility(VISIBLE);
        } else if (sex == 2) {
            setImageResource(R.mipmap.ic_female);
            setVisibility(VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so an unknown sex takes no space in the layout.
            setVisibility(GONE);
        }
    }

}
