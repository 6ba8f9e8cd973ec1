package app.pinyin;

import android.icu.text.Transliterator;

/**
 * Pinyin of Chinese text, as list indexes (A-Z letters) are taken from it: each Chinese character
 * becomes its pinyin in upper case, any other character stays as it is, and the parts are joined
 * by the separator ("北京", "-" gives "BEI-JING"). The conversion is the platform's Han-Latin
 * transliteration.
 */
public class StringUtils {

    private static Transliterator hanToLatin;

    public static String toPinyin(String str, String separator) {
        if (str == null || str.isEmpty()) {
            return str;
        }
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < str.length(); ) {
            int codePoint = str.codePointAt(i);
            String part = new String(Character.toChars(codePoint));
            if (Character.UnicodeScript.of(codePoint) == Character.UnicodeScript.HAN) {
                part = transliterator().transliterate(part).trim().toUpperCase();
            }
            if (result.length() > 0) {
                result.append(separator);
            }
            result.append(part);
            i += Character.charCount(codePoint);
        }
        return result.toString();
    }

    private static synchronized Transliterator transliterator() {
        if (hanToLatin == null) {
            hanToLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return hanToLatin;
    }
}
