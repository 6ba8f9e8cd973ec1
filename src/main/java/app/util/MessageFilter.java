/*
 * Strips three fixed placeholder strings from message text. filterText runs each rule in
 * REPLACEMENTS, in insertion order, through String.replaceAll, so each pattern is read as a
 * regular expression. The static block registers the three placeholders, each mapped to an empty
 * string.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;

public class MessageFilter {
    public static final String PLACEHOLDER_BLANK = "\u3164";  // 空白占位符
    public static final String PLACEHOLDER_FSP = "FSP";  // "FSP" 占位符
    public static final String PLACEHOLDER_EMOJI = "\ud83e\ude75"; // Emoji 占位符
    public static final String EMPTY_REPLACEMENT = "";  // 空字符串替换

    public static String filterText(String input) {
        // Null and empty input come back unchanged, so null is passed through rather than
        // converted.
        if (input == null || input.isEmpty()) {
            return input;
        }

        // 使用静态规则进行过滤
        if (REPLACEMENTS.isEmpty()) {
            return input;
        }

        // 批量处理字符串替换
        for (Replacement r : REPLACEMENTS) {
            // replaceAll returns a new string, so input is reassigned for the next rule, and each
            // later rule sees the earlier removals.
            input = input.replaceAll(r.getPattern(), r.getReplacement());
        }

        return input;
    }

    // 用于存储静态规则的列表
    public static final List<Replacement> REPLACEMENTS = new ArrayList<>();

    static {
        // 添加需要替换的规则
        REPLACEMENTS.add(new Replacement(PLACEHOLDER_BLANK, EMPTY_REPLACEMENT));
        REPLACEMENTS.add(new Replacement(PLACEHOLDER_FSP, EMPTY_REPLACEMENT));
        REPLACEMENTS.add(new Replacement(PLACEHOLDER_EMOJI, EMPTY_REPLACEMENT));
    }

    /**
     * Holds a pattern and replacement pair. Any rule added to REPLACEMENTS has its replacement
     * read by replaceAll, where $ and \ act as group references and escapes.
     */
    public static class Replacement {
        public final String pattern;
        public final String replacement;

        public Replacement(String pattern, String replacement) {
            this.pattern = pattern;
            this.replacement = replacement;
        }

        public String getReplacement() {
            return replacement;
        }

        public String getPattern() {
            return pattern;
        }
    }
}
