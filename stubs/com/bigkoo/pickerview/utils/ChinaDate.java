// Stand-in for com.bigkoo.pickerview.utils.ChinaDate (Android-PickerView): the Chinese lunar year
// name, the months of a lunar year with its leap month, month lengths and the day names, worked
// out with android.icu ChineseCalendar.
package com.bigkoo.pickerview.utils;

import android.icu.util.ChineseCalendar;

import java.util.ArrayList;

public class ChinaDate {

    /** ChineseCalendar counts 60-year cycles (ERA) from 2637 BC. */
    static final int EPOCH_OFFSET = 2637;

    /** The lunar year that a ChineseCalendar is in, e.g. 2024 for 甲辰. */
    static int lunarYear(ChineseCalendar cc) {
        return (cc.get(ChineseCalendar.ERA) - 1) * 60 + cc.get(ChineseCalendar.YEAR) - EPOCH_OFFSET;
    }

    private static final String[] STEMS = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    private static final String[] BRANCHES = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    private static final String[] MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月"};
    private static final String[] DAYS = {"初一", "初二", "初三", "初四", "初五", "初六", "初七", "初八", "初九", "初十",
            "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十",
            "廿一", "廿二", "廿三", "廿四", "廿五", "廿六", "廿七", "廿八", "廿九", "三十"};

    /** The stem-branch name of a lunar year, e.g. 1990 gives "庚午年". */
    public static String getLunarYearText(int year) {
        int n = year - 4;
        return STEMS[Math.floorMod(n, 10)] + BRANCHES[Math.floorMod(n, 12)] + "年";
    }

    static ChineseCalendar monthStart(int year, int month0, boolean leap) {
        ChineseCalendar cc = new ChineseCalendar();
        cc.clear();
        int n = year + EPOCH_OFFSET - 1;
        cc.set(ChineseCalendar.ERA, n / 60 + 1);
        cc.set(ChineseCalendar.YEAR, n % 60 + 1);
        cc.set(ChineseCalendar.MONTH, month0);
        cc.set(ChineseCalendar.IS_LEAP_MONTH, leap ? 1 : 0);
        cc.set(ChineseCalendar.DAY_OF_MONTH, 1);
        cc.getTimeInMillis();
        return cc;
    }

    /** The leap month (1-12) of a lunar year, 0 when the year has none. */
    public static int leapMonth(int year) {
        for (int m = 0; m < 12; m++) {
            ChineseCalendar cc = monthStart(year, m, true);
            if (cc.get(ChineseCalendar.IS_LEAP_MONTH) == 1 && cc.get(ChineseCalendar.MONTH) == m
                    && lunarYear(cc) == year) {
                return m + 1;
            }
        }
        return 0;
    }

    /** Days of the leap month of a lunar year, 0 when the year has none. */
    public static int leapDays(int year) {
        int leap = leapMonth(year);
        if (leap == 0) {
            return 0;
        }
        return monthStart(year, leap - 1, true).getActualMaximum(ChineseCalendar.DAY_OF_MONTH);
    }

    /** Days of the (not leap) lunar month 1-12 of a lunar year: 29 or 30. */
    public static int monthDays(int year, int month) {
        return monthStart(year, month - 1, false).getActualMaximum(ChineseCalendar.DAY_OF_MONTH);
    }

    /** The month names of a lunar year, the leap month ("闰") right after the month it repeats. */
    public static ArrayList<String> getMonths(int year) {
        ArrayList<String> months = new ArrayList<>();
        int leap = leapMonth(year);
        for (int m = 1; m <= 12; m++) {
            months.add(MONTHS[m - 1]);
            if (m == leap) {
                months.add("闰" + MONTHS[m - 1]);
            }
        }
        return months;
    }

    /** The day names 初一.. of a month with maxDay days. */
    public static ArrayList<String> getLunarDays(int maxDay) {
        ArrayList<String> days = new ArrayList<>();
        for (int d = 0; d < maxDay && d < DAYS.length; d++) {
            days.add(DAYS[d]);
        }
        return days;
    }
}
