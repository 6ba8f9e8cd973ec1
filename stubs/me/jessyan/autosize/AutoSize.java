// Stand-in for me.jessyan.autosize.AutoSize (AndroidAutoSize): scales the activity's display
// metrics so that the screen width (or height) equals the given design size in dp.
package me.jessyan.autosize;

import android.app.Activity;
import android.util.DisplayMetrics;

public final class AutoSize {
    private AutoSize() {
    }

    public static void autoConvertDensity(Activity activity, float sizeInDp, boolean isBaseOnWidth) {
        if (activity == null || sizeInDp <= 0) {
            return;
        }
        DisplayMetrics app = activity.getApplication().getResources().getDisplayMetrics();
        int screen = isBaseOnWidth ? app.widthPixels : app.heightPixels;
        float density = screen / sizeInDp;
        float scaledDensity = density * (app.scaledDensity / app.density);
        int densityDpi = (int) (160 * density);
        for (DisplayMetrics m : new DisplayMetrics[]{activity.getResources().getDisplayMetrics(), app}) {
            m.density = density;
            m.scaledDensity = scaledDensity;
            m.densityDpi = densityDpi;
        }
    }
}
