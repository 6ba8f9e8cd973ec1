package app.util;

import android.graphics.Color;
import android.text.TextUtils;

/**
 * 服务端下发的颜色、数字文本的解析
 */
public class ColorUtils {

    /** Text that is not a whole number (empty, null, "1.5", "abc") gives 0. */
    public static int parseInt(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * "#RRGGBB", "#AARRGGBB" or the same without "#". Text that is no colour gives white, the
     * text colour of the app's dark panels.
     */
    public static int parseColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return Color.WHITE;
        }
        String c = color.trim();
        if (!c.startsWith("#")) {
            c = "#" + c;
        }
        try {
            return Color.parseColor(c);
        } catch (IllegalArgumentException e) {
            return Color.WHITE;
        }
    }
}
