/*
 * Draws a horizontal, centered row of identical star images. The star count, size, spacing and
 * drawable are read from layout attributes. refreshStars rebuilds the row from these fields, both
 * at construction and whenever setStartCount changes the count.
 */
package com.telvavan.yindui.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telvavan.yindui.R;

public class StarsLevelView extends LinearLayout {
    private int      starCount; //star数量
    private int      starSize;
    private int      starSpacing; //星的间隔
    private Drawable starDrawable;

    public StarsLevelView(Context context) {
        this(context, null);

    }

    public StarsLevelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public StarsLevelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.StarsLevelView);
        applyAttributes(ta);
        ta.recycle();

    }

    //    获得TypedArray对象后，取出自定义属性，数量大于0时创建星星
    private void applyAttributes(TypedArray ta) {
        // The indices address the attributes in R.styleable.StarsLevelView. A missing count
        // defaults to 0, which leaves the row empty until setStartCount is called.
        starCount = ta.getInt(3, 0);
        starSize = ta.getDimensionPixelSize(0, 0);
        starSpacing = ta.getDimensionPixelSize(1, 0);
        starDrawable = ta.getDrawable(2);

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        if (starCount > 0) {
            refreshStars();
        }
    }

    public ImageView createStarView(int index) {
        //创建ImageView的大小
        LayoutParams params = new LayoutParams(starSize, starSize);
        //创建ImageView的对象,用其显示星星图像,对第二颗和后面的星星,在左边留间隔.
        ImageView img = new ImageView(getContext());
        //Margins 边缘 默认没有间隔.
        params.setMargins(0, 0, 0, 0);
        // Spacing is added only to the left of the second and later stars. For example, 3 stars
        // with 10px spacing take 3 star widths plus 20px.
        if (index > 0) {
            params.setMargins(starSpacing, 0, 0, 0);
        }
        img.setLayoutParams(params);
        img.setImageDrawable(starDrawable);
        return img;
    }

    public void refreshStars() {
        // Clearing the row first means each call replaces the stars instead of adding to them.
        removeAllViews();
        for (int i = 0; i < starCount; i++) {
            addView(createStarView(i));
        }
    }

    //设置显示多少颗星
    public void setStartCount(int starCount) {
        // A count of zero or less leaves the row empty, because the loop in refreshStars does not
        // run.
        this.starCount = starCount;
        refreshStars();

    }

}
