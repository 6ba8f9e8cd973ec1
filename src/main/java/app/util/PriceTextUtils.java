/*
 * Builds spannable price text: it finds where the digits at the end of a price string start, and
 * wraps a string with a foreground color span or a relative size span over a range. Each span
 * method starts from a plain String and returns a new SpannableString, so a color span and a size
 * span cannot be combined through these helpers.
 */
package app.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import androidx.annotation.ColorInt;

public class PriceTextUtils {
    /**
     * Returns the index of the last non-digit character. For ¥12.50 the result is 3, the dot. A
     * string with no non-digit, or an empty string, also gives 0, the same as a non-digit at index
     * 0.
     */
    public static int getLastNonDigitIndex(String str) {
        int index = 0;
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                index = i;
            }
        }
        return index;
    }

    public static SpannableString setColorSpan(String text, @ColorInt int colorInt, int start, int end) {
        SpannableString spannableString = new SpannableString(text);
        // end is exclusive, and text inserted at either edge later is not covered; start and end
        // must lie within the text or setSpan throws.
        spannableString.setSpan(
                new ForegroundColorSpan(colorInt),
                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static SpannableString setColorSpanFrom(String text, @ColorInt int colorInt, int start) {
        return setColorSpan(text, colorInt, start, text.length());
    }


    public static SpannableString setRelativeSizeSpan(String priceRolling, float proportion, int start, int end) {
        SpannableString spannableString = new SpannableString(priceRolling);
        // A proportion of 0.5f draws the range at half the surrounding text size.
        spannableString.setSpan(
                new RelativeSizeSpan(proportion),
                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static SpannableString setRelativeSizeSpanFrom(String priceRolling, float proportion, int start) {
        return setRelativeSizeSpan(priceRolling, proportion, start, priceRolling.length());
    }


}
