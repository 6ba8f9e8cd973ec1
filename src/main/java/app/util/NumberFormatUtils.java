/*
 * Turns a double into display text or a rounded double. Each method takes a count of decimal
 * places and falls back to 2 when that count is out of range. formatWithThousandsSeparators and
 * formatFixed accept 0, while the other three map 0 to 2.
 */
package app.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class NumberFormatUtils {

    /**
     * 整数部分按千分位分隔，小数部分根据传入参数进行四舍五入
     *
     * @param decimalSize 取几位小数
     */
    public static String formatWithThousandsSeparators(double value, int decimalSize) {
        int realDecimalSize = (decimalSize < 0 || decimalSize > 63) ? 2 : decimalSize;
        String formatter = "%." + realDecimalSize + "f";
        // Locale.ENGLISH fixes '.' as the separator that the split below looks for. %.nf rounds
        // half up, and decimalSize 0 produces no '.' at all.
        String valueString = String.format(Locale.ENGLISH, formatter, value);
        String decimalPartString;
        if (valueString.indexOf('.') != -1) {
            decimalPartString = valueString.substring(valueString.indexOf('.'));
            valueString = valueString.substring(0, valueString.indexOf('.'));
        } else {
            decimalPartString = "";
        }

        StringBuilder stringBuilder = new StringBuilder(valueString);
        // 负号不参与千分位分组
        int start = valueString.startsWith("-") ? 1 : 0;
        if (stringBuilder.length() > 3) {
            //3,6,9
            for (int i = stringBuilder.length() - 3; i > start; i -= 3) {
                stringBuilder.insert(i, ',');
            }
        }
        if (decimalPartString != null && !decimalPartString.isEmpty()) {
            stringBuilder.append(decimalPartString);
        }

        return stringBuilder.toString();
    }

    /**
     * 四舍五入
     */
    public static double roundHalfUp(double value, int decimalSize) {
        int realDecimalSize = (decimalSize <= 0 || decimalSize > 63) ? 2 : decimalSize;
        // new BigDecimal(double) holds the exact binary value, so 2.675 (stored slightly below)
        // becomes 2.67 at two places.
        BigDecimal bigDecimal = new BigDecimal(value);
        bigDecimal = bigDecimal.setScale(realDecimalSize, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.doubleValue();
    }

    /**
     * 小数部分根据传入参数进行四舍五入
     */
    public static String formatDecimalPattern(double value, int decimalSize) {
        String fullPrecision = "#.0000000000000000000000000000000000000000000000000000000000000000";
        int realDecimalSize = (decimalSize <= 0 || decimalSize > 63) ? 2 : decimalSize;
        // Keeps "#." plus n zeros, so n=3 gives "#.000" and exactly n fraction digits always
        // print. With n=2, 0.5 gives ".50" because '#' requires no integer digit; DecimalFormat
        // rounds half-even using the default locale's symbols.
        String pattern = fullPrecision.substring(0, realDecimalSize + 2);
        DecimalFormat decimalFormat = new DecimalFormat(pattern);
        return decimalFormat.format(value);
    }

    /**
     * 小数部分根据传入参数进行四舍五入
     */
    public static String formatFixed(double value, int decimalSize) {
        int realDecimalSize = (decimalSize < 0 || decimalSize > 63) ? 2 : decimalSize;
        String formatter = "%." + realDecimalSize + "f";
        String valueString = String.format(Locale.ENGLISH, formatter, value);
        return valueString;
    }


    /**
     * 若数据为整，则整数展示；若不为整，则最多展示指定位数的小数
     */
    public static String formatNumber(double value, int decimalSize) {

        int realDecimalSize = decimalSize <= 0 || decimalSize > 63 ? 2 : decimalSize;

        NumberFormat format = NumberFormat.getNumberInstance();
        // Grouping and separators follow the default locale, and the minimum fraction digits stay
        // 0. So 3.0 prints "3", and 1234.5 with 2 prints "1,234.5" in an English locale.
        format.setMaximumFractionDigits(realDecimalSize);
        return format.format(value);
    }

}
