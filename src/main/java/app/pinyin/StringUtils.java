package app.pinyin;

import android.icu.text.Transliterator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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
            String[] word = dictWordAt(str, i);
            if (word != null) {
                // A dictionary word gives its own syllables (polyphonic characters read right).
                for (int k = 1; k < word.length; k++) {
                    if (result.length() > 0) {
                        result.append(separator);
                    }
                    result.append(word[k]);
                }
                i += word[0].length();
                continue;
            }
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

    /**
     * Dictionaries set by init: words (e.g. city names) whose pinyin is read as a whole.
     */
    private static final List<PinyinDict> dicts = new ArrayList<>();

    /**
     * Words and their upper-case syllables, e.g. "重庆" -> {"CHONG", "QING"}.
     */
    public interface PinyinDict {
        Map<String, String[]> words();
    }

    public static class Config {
        private final List<PinyinDict> dicts = new ArrayList<>();

        public Config with(PinyinDict dict) {
            if (dict != null) {
                dicts.add(dict);
            }
            return this;
        }
    }

    public static Config newConfig() {
        return new Config();
    }

    /**
     * Uses the config's dictionaries from now on, in place of any set before.
     */
    public static synchronized void init(Config config) {
        dicts.clear();
        if (config != null) {
            dicts.addAll(config.dicts);
        }
    }

    /**
     * The longest dictionary word at position start, as {word, syllables...}; null when none.
     */
    private static synchronized String[] dictWordAt(String str, int start) {
        String[] best = null;
        for (PinyinDict dict : dicts) {
            for (Map.Entry<String, String[]> e : dict.words().entrySet()) {
                String w = e.getKey();
                if (str.startsWith(w, start) && (best == null || w.length() > best[0].length())) {
                    best = new String[e.getValue().length + 1];
                    best[0] = w;
                    System.arraycopy(e.getValue(), 0, best, 1, e.getValue().length);
                }
            }
        }
        return best;
    }

    private static synchronized Transliterator transliterator() {
        if (hanToLatin == null) {
            hanToLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return hanToLatin;
    }
}
