package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 时间工具：时间戳/时长的显示文字、年龄、星座、生肖
 */
public class TimeUtils {

    public static final long SECOND = TimeConstants.UNIT_SECOND;
    public static final long MINUTE = TimeConstants.UNIT_MINUTE;
    public static final long HOUR = TimeConstants.UNIT_HOUR;
    public static final long DAY = TimeConstants.UNIT_DAY;

    /** Values below this (2001-09-09) are taken as durations in ms, not as timestamps. */
    public static final long MIN_TIMESTAMP = 1000000000000L;

    public static final String DEFAULT_PATTERN = "yyyy-MM-dd";
    public static final String DATE_PATTERN = "dd/MM/yyyy";
    public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String DEFAULT_FORMAT = "HH:mm:ss";

    private static final String[] CONSTELLATIONS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座",
            "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
    /** Day of month on which each month's second sign starts (Jan 20 Aquarius, ...). */
    private static final int[] CONSTELLATION_START_DAYS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
    private static final String[] ZODIACS = {"猴", "鸡", "狗", "猪", "鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊"};

    public static String getDefaultPattern() {
        return DEFAULT_PATTERN;
    }

    public static String getDatePattern() {
        return DATE_PATTERN;
    }

    public static String getDefaultFormat() {
        return DEFAULT_FORMAT;
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public static String getErrorMessage() {
        return "网络异常";
    }

    /* ==================== 按格式显示时间戳 ==================== */

    public static String formatTime(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    public static String formatTime(long time, SimpleDateFormat format) {
        return format.format(new Date(time));
    }

    public static String format(long time, String pattern) {
        return formatTime(time, pattern);
    }

    public static String format(long time, SimpleDateFormat format) {
        return formatTime(time, format);
    }

    /** Date and time: 2024-05-01 13:05:09. */
    public static String format(long time) {
        return formatTime(time, DATE_TIME_PATTERN);
    }

    public static String formatDate(long time, String pattern) {
        return formatTime(time, pattern);
    }

    public static String formatDate(long time, SimpleDateFormat format) {
        return formatTime(time, format);
    }

    public static String formatDate(long time) {
        return formatTime(time, DEFAULT_PATTERN);
    }

    public static String formatDateTime(long time, String pattern) {
        return formatTime(time, pattern);
    }

    public static String formatDateTime(long time) {
        return formatTime(time, DATE_TIME_PATTERN);
    }

    public static String formatTimestamp(long time) {
        return formatTime(time, DATE_TIME_PATTERN);
    }

    public static String formatDay(long time) {
        return formatTime(time, DEFAULT_PATTERN);
    }

    public static String formatBirthday(long birthday) {
        return formatTime(birthday, DEFAULT_PATTERN);
    }

    public static String formatExpireDate(long expireTime) {
        return formatTime(expireTime, DEFAULT_PATTERN);
    }

    public static String getCurrentDate() {
        return formatDay(System.currentTimeMillis());
    }

    public static String getTodayDate() {
        return getCurrentDate();
    }

    public static boolean isToday(long time) {
        return time > 0 && formatDay(time).equals(getCurrentDate());
    }

    /** Parses text in the pattern; text that does not match gives 0. */
    public static long parseTime(String text, String pattern) {
        try {
            Date date = new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
            return date == null ? 0 : date.getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * A past timestamp shows how long ago it was, a future one how long is left, and a value below
     * MIN_TIMESTAMP is a duration in ms; 0 is 永久 (never expires), as formatRemaining.
     */
    public static String formatTime(long time) {
        return formatTime(time, System.currentTimeMillis());
    }

    public static String formatTime(long time, long now) {
        if (time < MIN_TIMESTAMP) {
            return time == 0 ? formatRemaining(time, now) : formatDuration(time);
        }
        if (time > now) {
            return formatRemaining(time, now);
        }
        return formatAgo(now - time);
    }

    /* ==================== 多久以前 ==================== */

    /** 刚刚, N分钟前, N小时前, N天前 up to 30天前. */
    public static String formatAgo(long elapsed) {
        if (elapsed < MINUTE) {
            return "刚刚";
        }
        if (elapsed < HOUR) {
            return elapsed / MINUTE + "分钟前";
        }
        if (elapsed < DAY) {
            return elapsed / HOUR + "小时前";
        }
        long days = Math.min(elapsed / DAY, 30);
        return days + "天前";
    }

    public static String formatLastActive(long lastActiveTime) {
        return formatAgo(Math.max(0, System.currentTimeMillis() - lastActiveTime));
    }

    public static String formatLastActiveTime(long lastActiveTime) {
        return formatLastActive(lastActiveTime);
    }

    public static String formatActiveTime(long lastActiveTime) {
        return formatLastActive(lastActiveTime);
    }

    public static String parseLastLoginTimeExt2(long lastActiveTime) {
        return formatLastActive(lastActiveTime);
    }

    /** How long ago the break happened, as formatAgo. */
    public static String formatBreakTime(long breakTime) {
        return formatLastActive(breakTime);
    }

    /* ==================== 时长 ==================== */

    /** The two largest units: 3天5小时, 2小时10分钟, 5分钟30秒, 30秒. */
    public static String formatDuration(long ms) {
        if (ms < 0) {
            ms = 0;
        }
        long days = ms / DAY;
        long hours = ms % DAY / HOUR;
        long minutes = ms % HOUR / MINUTE;
        long seconds = ms % MINUTE / SECOND;
        if (days > 0) {
            return hours > 0 ? days + "天" + hours + "小时" : days + "天";
        }
        if (hours > 0) {
            return minutes > 0 ? hours + "小时" + minutes + "分钟" : hours + "小时";
        }
        if (minutes > 0) {
            return seconds > 0 ? minutes + "分钟" + seconds + "秒" : minutes + "分钟";
        }
        return seconds + "秒";
    }

    /** The duration as a clock in UTC, for patterns like "HH:mm:ss"; a date pattern (the default one) counts down as formatCountdown. */
    public static String formatDuration(long ms, String pattern) {
        if (!pattern.matches(".*[Hms].*")) {
            return formatCountdown(ms);
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(Math.max(0, ms)));
    }

    /**
     * Time from now until end, with at most maxUnits units counted from the largest one present
     * (days, hours, minutes, seconds).
     */
    public static String formatDuration(long end, long now, int maxUnits) {
        long ms = Math.max(0, end - now);
        long[] values = {ms / DAY, ms % DAY / HOUR, ms % HOUR / MINUTE, ms % MINUTE / SECOND};
        String[] units = {"天", "小时", "分钟", "秒"};
        StringBuilder sb = new StringBuilder();
        int used = 0;
        for (int i = 0; i < values.length && used < maxUnits; i++) {
            if (values[i] > 0 || used > 0) {
                sb.append(values[i]).append(units[i]);
                used++;
            }
        }
        return sb.length() == 0 ? "0秒" : sb.toString();
    }

    public static String formatVoiceDuration(long ms) {
        return formatDuration(ms);
    }

    /** Whole days in ms, rounded down. */
    public static long toDays(long ms) {
        return ms / DAY;
    }

    /** Count down as 01:02:03, or 02:03 when under an hour. */
    public static String formatCountdown(long ms) {
        long total = Math.max(0, ms) / SECOND;
        long h = total / 3600;
        long m = total % 3600 / 60;
        long s = total % 60;
        if (h > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.US, "%02d:%02d", m, s);
    }

    /** Count down always with hours: 00:01:30. */
    public static String formatShortTime(long ms) {
        long total = Math.max(0, ms) / SECOND;
        return String.format(Locale.US, "%02d:%02d:%02d", total / 3600, total % 3600 / 60, total % 60);
    }

    /* ==================== 剩余有效期 ==================== */

    /** Time left until expireTime: N天 when a day or more is left, else N小时, else N分钟; 永久 for 0 (never expires). */
    public static String formatRemaining(long expireTime, long now) {
        if (expireTime == 0) {
            return "永久";
        }
        long left = Math.max(0, expireTime - now);
        if (left >= DAY) {
            return left / DAY + "天";
        }
        if (left >= HOUR) {
            return left / HOUR + "小时";
        }
        return Math.max(1, (left + MINUTE - 1) / MINUTE) + "分钟";
    }

    public static String formatRemaining(long expireTime) {
        return formatRemaining(expireTime, System.currentTimeMillis());
    }

    public static String formatRemainingTime(long expireTime) {
        return formatRemaining(expireTime);
    }

    public static String formatExpireTime(long expireTime) {
        return formatRemaining(expireTime);
    }

    /**
     * How many whole intervals fit between the two times (in either order).
     */
    public static long countWithinInterval(long now, long last, long interval) {
        if (interval <= 0) {
            return 0;
        }
        return Math.abs(now - last) / interval;
    }

    /** Writes the first-activation date and the days since it to the session record. */
    public static void recordActiveDate(long activeTime) {
        Logger.record("ActiveDate", formatDay(activeTime) + ", "
                + toDays(System.currentTimeMillis() - activeTime) + "天");
    }

    /* ==================== 年龄、星座、生肖 ==================== */

    /** Full years from the birthday to today; 0 for an unset or future birthday. */
    public static int getAge(long birthday) {
        if (birthday == 0) {
            return 0;
        }
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTimeInMillis(birthday);
        if (birth.after(now)) {
            return 0;
        }
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH)) {
            age--;
        }
        return age;
    }

    public static String getConstellation(long birthday) {
        Calendar birth = Calendar.getInstance();
        birth.setTimeInMillis(birthday);
        int month = birth.get(Calendar.MONTH);
        int day = birth.get(Calendar.DAY_OF_MONTH);
        return day < CONSTELLATION_START_DAYS[month] ? CONSTELLATIONS[month] : CONSTELLATIONS[month + 1];
    }

    /** Chinese zodiac animal of the birth year (by calendar year). */
    public static String getZodiac(long birthday) {
        Calendar birth = Calendar.getInstance();
        birth.setTimeInMillis(birthday);
        return ZODIACS[birth.get(Calendar.YEAR) % 12];
    }
}
