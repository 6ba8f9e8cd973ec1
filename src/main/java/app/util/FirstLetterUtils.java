/*
 * Maps a string to an A–Z index letter taken from the first letter of its pinyin, with "#" for
 * anything else.
 */
package app.util;

import app.pinyin.StringUtils;

public class FirstLetterUtils {
    public static String getIndexLetter(String str) {
        String index = "#";
        try {
            // If toPinyin yields "zhang-san", the first segment gives "Z"; an empty result makes
            // substring throw, and any exception leaves "#".
            String firstLetter = StringUtils.toPinyin(str, "-").split("-")[0].substring(0, 1).toUpperCase();
            if ("ABCDEFGHIJKLMNOPQRSTUVWXYZ".contains(firstLetter)) {
                index = firstLetter;
            }
        } catch (Exception ex) {
        }
        return index;
    }
}
