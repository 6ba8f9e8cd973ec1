package app.util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏与窗口样式
 */
public class WindowUtil {

    private static final int LAYOUT_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

    /**
     * On: the content is laid out under the status bar. Off: below it again. The status bar
     * colour is set on its own (setStatusBarColor, setColor).
     */
    public static void setTranslucent(Activity activity, boolean translucent) {
        if (activity == null) {
            return;
        }
        setTranslucent(activity.getWindow(), translucent);
    }

    private static void setTranslucent(Window window, boolean translucent) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (translucent) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            decor.setSystemUiVisibility(flags | LAYOUT_FLAGS);
        } else {
            decor.setSystemUiVisibility(flags & ~LAYOUT_FLAGS);
        }
    }

    public static void setStatusBarColor(Activity activity, int color) {
        if (activity == null) {
            return;
        }
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
    }

    public static void setColor(Activity activity, int color) {
        setStatusBarColor(activity, color);
    }

    /** Light mode: dark status bar icons, for light backgrounds. */
    public static void setLightMode(Activity activity, boolean light) {
        if (activity == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /** A dialog window without its own background that reaches under a transparent status bar. */
    public static void setupWindow(Window window) {
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setTranslucent(window, true);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setupDialogWindow(Window window) {
        setupWindow(window);
    }

    public static void applyWindowStyle(Window window) {
        setupWindow(window);
    }
}
