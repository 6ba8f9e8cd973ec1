/*
 * A ScrollView that caps its measured height at 100 dp by replacing the parent's height spec with
 * an AT_MOST spec. The cap is applied only when the constructor's context leads to an Activity.
 */
package com.telvavan.yindui.common.views;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ScrollView;

import utils.DensityUtils;

public class MaxScrollView extends ScrollView {
    private Context activity;

    public MaxScrollView(Context context) {
        super(context);
        initActivity(context);
    }

    private void initActivity(Context context) {
        activity = findActivity(context);
    }

    /**
     * Unwraps ContextWrapper layers recursively until an Activity is found. It returns null for a
     * null context or for a chain that ends in a context that is not an Activity.
     */
    private static Activity findActivity(Context context) {
        if (context == null) {
            return null;
        } else if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            ContextWrapper wrapper = (ContextWrapper) context;
            return findActivity(wrapper.getBaseContext());
        }
        return null;
    }

    public MaxScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initActivity(context);
    }

    public MaxScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initActivity(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no Activity found, the call on the null reference throws and the catch prints it.
        // Measuring then goes on with the parent's original spec, without the cap.
        try {
            ((Activity) activity).getWindowManager().getDefaultDisplay().getMetrics(new DisplayMetrics());
            int maxHeight = DensityUtils.dpToPx(100.0F);
            // AT_MOST lets shorter content keep its own height. If dpToPx gives 200 px, 150 px of
            // content measures 150 and 400 px measures 200.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
