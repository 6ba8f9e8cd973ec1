package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Calendar;

public class TimeUtilsTest {

    private static final long NOW = 1700000000000L;

    @Test
    public void pastTimesShowHowLongAgo() {
        assertEquals("刚刚", TimeUtils.formatTime(NOW - 30 * TimeUtils.SECOND, NOW));
        assertEquals("5分钟前", TimeUtils.formatTime(NOW - 5 * TimeUtils.MINUTE, NOW));
        assertEquals("3小时前", TimeUtils.formatTime(NOW - 3 * TimeUtils.HOUR, NOW));
        assertEquals("30天前", TimeUtils.formatTime(NOW - 90 * TimeUtils.DAY, NOW));
    }

    @Test
    public void futureTimesShowWhatIsLeftAndDurationsTheirUnits() {
        assertEquals("2天", TimeUtils.formatTime(NOW + 2 * TimeUtils.DAY + TimeUtils.HOUR, NOW));
        assertEquals("1小时", TimeUtils.formatTime(NOW + 90 * TimeUtils.MINUTE, NOW));
        assertEquals("1天2小时", TimeUtils.formatDuration(TimeUtils.DAY + 2 * TimeUtils.HOUR));
        assertEquals("1分钟30秒", TimeUtils.formatDuration(90 * TimeUtils.SECOND));
        assertEquals("01:05", TimeUtils.formatCountdown(65 * TimeUtils.SECOND));
        assertEquals("2小时3分钟", TimeUtils.formatDuration(NOW + 2 * TimeUtils.HOUR + 3 * TimeUtils.MINUTE + 4000, NOW, 2));
    }

    @Test
    public void ageCountsOnlyBirthdaysPassed() {
        Calendar birth = Calendar.getInstance();
        birth.add(Calendar.YEAR, -20);
        birth.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(19, TimeUtils.getAge(birth.getTimeInMillis()));
        birth.add(Calendar.DAY_OF_MONTH, -2);
        assertEquals(20, TimeUtils.getAge(birth.getTimeInMillis()));
        Calendar aries = Calendar.getInstance();
        aries.set(2000, Calendar.APRIL, 1);
        assertEquals("白羊座", TimeUtils.getConstellation(aries.getTimeInMillis()));
    }
}
