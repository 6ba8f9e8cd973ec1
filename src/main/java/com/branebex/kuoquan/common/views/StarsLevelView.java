/*
 * Draws a centred horizontal row of identical star images. The count, size, spacing and drawable
 * are read from the S1 styleable attributes when the view is built, and setStartCount replaces the
 * row with a new count.
 */
package com.branebex.kuoquan.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.branebex.kuoquan.R;

public class StarsLevelView extends LinearLayout {

    public int starSize;
    public int starSpacing;
    public int starCount;
    public Drawable starDrawable;

    public StarsLevelView(Context context) {
        this(context, null);
    }

    public StarsLevelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarsLevelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.S1);
        readAttributes(attributes);
        attributes.recycle();
    }

    /**
     * Only the first star has no margin; each later star gets starSpacing on its left. Example: 3
     * stars of 20 px with 4 px spacing span 3*20 + 2*4 = 68 px.
     */
    public ImageView createStar(int index) {
        LayoutParams sLayoutlp = new LinearLayout.LayoutParams(starSize, starSize);
        ImageView star = new ImageView(getContext());
        sLayoutlp.setMargins(0, 0, 0, 0);
        if (index > 0) {
            sLayoutlp.setMargins(starSpacing, 0, 0, 0);
        }
        star.setLayoutParams(sLayoutlp);
        star.setImageDrawable(starDrawable);
        return star;
    }

    public final void readAttributes(TypedArray attributes) {
        // Size, spacing and count default to 0. With a count of 0, no stars exist until
        // setStartCount is called.
        starCount = attributes.getInt(R.styleable.S1_starCount, 0);
        starSize = attributes.getDimensionPixelSize(R.styleable.S1_starSize, 0);
        starSpacing = attributes.getDimensionPixelSize(R.styleable.S1_starSpacing, 0);
        // If no drawable is set the stars are blank images, but they still take up their size.
        starDrawable = attributes.getDrawable(R.styleable.S1_starDrawable);

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        if (starCount > 0) {
            rebuildStars();
        }
    }

    public void rebuildStars() {
        // Removes the old stars first so that the row is replaced, not appended to; a count of 0
        // or less leaves the row empty.
        removeAllViews();
        for (int i = 0; i < starCount; ++i) {
            ImageView star = createStar(i);
            addView(star);
        }
    }


    /**
     * The row is always rebuilt, even when the count has not changed.
     */
    public void setStartCount(int num) {
        starCount = num;
        rebuildStars();
    }
}
