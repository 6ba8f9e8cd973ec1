/*
 * Static helpers that convert between dp and px using the display density, and read theme color
 * attributes from a context.
 */
package app.ui.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.annotation.ColorInt;

import com.branebex.kuoquan.R;

public class DisplayUtils {

    public static float dpToPx(Context context, float dp) {
        // The factor is densityDpi / 160 and nothing is rounded. At 480 dpi the factor is 3, so 10
        // dp gives 30.0 px.
        return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    public static float pxToDp(Context context, float px){
        // Divides by the same factor as dpToPx: 30 px at 480 dpi gives 10.0 dp.
        return px / ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    @ColorInt
    public static int getColorAccent(Context context) {
        // 获取主题中定义的强调色
        TypedValue typedValue = new TypedValue();

        // A new TypedValue has data 0, so style resource 0 is passed and only the requested
        // attribute is looked up.
        TypedArray a = context.obtainStyledAttributes(
                typedValue.data,
                new int[]{R.attr.colorAccent});
        // Returns 0 when the attribute has no color value.
        int color = a.getColor(0, 0);

        // The array must be recycled after reading and before returning; it cannot be read again
        // afterwards.
        a.recycle();
        return color;
    }

    public static int getColorControlHighlight(Context context) {
        TypedValue typedValue = new TypedValue();

        // Same lookup as getColorAccent, but for colorControlHighlight.
        TypedArray a = context.obtainStyledAttributes(typedValue.data, new int[]{R.attr.colorControlHighlight});
        int color = a.getColor(0, 0);

        a.recycle();
        return color;
    }

    @ColorInt
    public static int getColorPrimary(Context context){
        TypedValue typedValue = new TypedValue();

        // Same lookup pattern, reading colorPrimary.
        TypedArray a = context.obtainStyledAttributes(typedValue.data, new int[]{R.attr.colorPrimary});
        int color = a.getColor(0, 0);

        a.recycle();
        return color;
    }

    @ColorInt
    public static int getColorPrimaryDark(Context context){
        TypedValue typedValue = new TypedValue();

        // Same lookup pattern, reading colorPrimaryDark.
        TypedArray a = context.obtainStyledAttributes(typedValue.data, new int[]{R.attr.colorPrimaryDark});
        int color = a.getColor(0, 0);

        a.recycle();
        return color;
    }
}
