package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NumberFormatUtilsTest {
    @Test
    public void thousandsSeparatorsSkipTheSign() {
        assertEquals("1,234,567.50", NumberFormatUtils.formatWithThousandsSeparators(1234567.5, 2));
        assertEquals("-123,456", NumberFormatUtils.formatWithThousandsSeparators(-123456, 0));
    }
}
