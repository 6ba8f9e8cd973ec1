package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.pinyin.StringUtils;

/**
 * The A-Z index of a friend list: the first letter of a name's pinyin, "#" when there is none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FirstLetterUtilsTest {

    @Test
    public void chineseNamesIndexByThePinyinOfTheirFirstCharacter() {
        assertEquals("BEI-JING", StringUtils.toPinyin("北京", "-"));
        assertEquals("Z", FirstLetterUtils.getIndexLetter("张三"));
        assertEquals("L", FirstLetterUtils.getIndexLetter("李a"));
    }

    @Test
    public void latinNamesIndexByTheirFirstLetterAndOthersByHash() {
        assertEquals("B", FirstLetterUtils.getIndexLetter("bob"));
        assertEquals("#", FirstLetterUtils.getIndexLetter("1号"));
        assertEquals("#", FirstLetterUtils.getIndexLetter(""));
    }
}
