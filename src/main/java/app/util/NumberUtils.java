/*
 * Parses colors and integers without throwing, returning a fixed fallback on failure.
 */
package app.util;

import android.graphics.Color;

public class NumberUtils {

    /**
     * 安全转换，解析失败返回 -1
     */
    public static int parseColor(String color) {
        int result = -1;
        try {
            // A failed parse returns -1, which as an ARGB int is opaque white.
            result = Color.parseColor(color);
        } catch (Exception e) {
            Logger.logError(e);
        }
        return result;
    }

    /**
     * 安全转换，解析失败返回 0
     */
    public static int parseInt(String num) {
        int result = 0;
        try {
            // Null, non-numeric and out-of-range strings all end in the catch and yield 0.
            result = Integer.parseInt(num);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
