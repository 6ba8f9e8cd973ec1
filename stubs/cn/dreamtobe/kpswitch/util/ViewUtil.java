// Stand-in for cn.dreamtobe.kpswitch.util.ViewUtil (JKeyboardPanelSwitch): reads the window flags
// that decide whether the keyboard resizes the layout.
package cn.dreamtobe.kpswitch.util;

import android.app.Activity;
import android.view.WindowManager;

public final class ViewUtil {
    private ViewUtil() {
    }

    public static boolean isFullScreen(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    public static boolean isTranslucentStatus(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
    }
}
