package widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Row of dots under a pager: one dot per page, the dot of the current page highlighted.
 */
public class PagerIndicator implements ViewPager.OnPageChangeListener {
    public ViewGroup container;
    public int count;
    public int selected;

    public PagerIndicator(Context context, ViewGroup container, int count, int size, int margin) {
        this.container = container;
        this.count = count;
        for (int i = 0; i < count; i++) {
            View dot = new View(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = margin;
            params.rightMargin = margin;
            dot.setLayoutParams(params);
            container.addView(dot);
        }
        select(0);
    }

    public final void select(int position) {
        selected = position;
        for (int i = 0; i < container.getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == position ? Color.WHITE : 0x66FFFFFF);
            container.getChildAt(i).setBackground(shape);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        select(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
