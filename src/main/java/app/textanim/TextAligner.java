/*
 * Static helpers for animating between two texts. matchChars pairs equal characters of the old and
 * new text, findDestIndex and hasDestIndex look up those pairs from either side, and
 * interpolateOffset blends two horizontal positions built from per-character widths.
 */
package app.textanim;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TextAligner {
    /**
     * Pairs each character of {@code source} with the first still unused equal character of {@code target}.
     */
    public static List<CharMatch> matchChars(CharSequence source, CharSequence target) {
        List<CharMatch> matches = new ArrayList<>();
        Set<Integer> usedTargetIndices = new HashSet<>();
        for (int srcIndex = 0; srcIndex < source.length(); ++srcIndex) {
            char c = source.charAt(srcIndex);
            for (int dstIndex = 0; dstIndex < target.length(); ++dstIndex) {
                // Matching is greedy, first come first served. For source "aab" and target "bab",
                // source 0 takes target 1, source 1 finds no unused 'a' and gets no match, and
                // source 2 takes target 0. Unmatched characters are left out of the list.
                if (usedTargetIndices.contains(dstIndex) || c != target.charAt(dstIndex)) continue;
                usedTargetIndices.add(dstIndex);
                CharMatch charMatch = new CharMatch();
                charMatch.ch = c;
                charMatch.srcIndex = srcIndex;
                charMatch.dstIndex = dstIndex;
                matches.add(charMatch);
                break;
            }
        }
        return matches;
    }

    /**
     * Interpolates between the start offset (summed over {@code startCount} widths of {@code startWidths})
     * and the end offset (summed over {@code endCount} widths of {@code endWidths}).
     */
    public static float interpolateOffset(int startCount, int endCount, float progress, float endOffset, float startOffset, List<Float> endWidths, List<Float> startWidths) {
        // Both offsets start from the given base and add the leading widths. With startOffset 0,
        // startWidths [10, 20], startCount 2, endOffset 5, endWidths [15], endCount 1 and progress
        // 0.5, the result is 30 + (20 - 30) * 0.5 = 25. The endOffset parameter comes before
        // startOffset.
        for (int i = 0; i < endCount; ++i) {
            endOffset += endWidths.get(i).floatValue();
        }
        for (int i = 0; i < startCount; ++i) {
            startOffset += startWidths.get(i).floatValue();
        }
        return startOffset + (endOffset - startOffset) * progress;
    }

    /**
     * Returns the target index paired with srcIndex, or -1 when that source character had no
     * match.
     */
    public static int findDestIndex(int srcIndex, List<CharMatch> list) {
        for (CharMatch charMatch : list) {
            if (charMatch.srcIndex != srcIndex) continue;
            return charMatch.dstIndex;
        }
        return -1;
    }

    /**
     * True when some source character was paired with target index dstIndex.
     */
    public static boolean hasDestIndex(int dstIndex, List<CharMatch> list) {
        for (CharMatch charMatch : list) {
            if (charMatch.dstIndex != dstIndex) continue;
            return true;
        }
        return false;
    }
}
