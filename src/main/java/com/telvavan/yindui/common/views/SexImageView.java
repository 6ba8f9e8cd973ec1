/*
 * Shows a sex icon, the male icon for 1 and the female icon for 2, and hides the view for any
 * other value.
 */
package com.telvavan.yindui.common.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.telvavan.yindui.R;

import e.k0_2;

public class SexImageView extends AppCompatImageView {
    public SexImageView(Context context) {
        super(context);
    }

    public SexImageView(Context context, @k0_2 AttributeSet attrs) {
        super(context, attrs);
    }

    public SexImageView(Context context, @k0_2 AttributeSet attrs, int defStyleAttr) {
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
            // Values other than 1 and 2, including 0, make the view GONE, so it takes no space in
            // the layout.
            setVisibility(GONE);
        }
    }
}
