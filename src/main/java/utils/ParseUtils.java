package utils;

import app.util.NumberUtils;

/**
 * 安全解析文本
 */
public class ParseUtils {

    /** 解析失败返回 0 */
    public static int toInt(String num) {
        return NumberUtils.parseInt(num);
    }

    /** 解析失败返回 -1 */
    public static int parseColor(String color) {
        return NumberUtils.parseColor(color);
    }
}
