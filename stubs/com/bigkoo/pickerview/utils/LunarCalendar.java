// Stand-in for com.bigkoo.pickerview.utils.LunarCalendar (Android-PickerView): a solar (Gregorian)
// date as a Chinese lunar date, worked out with android.icu ChineseCalendar.
package com.bigkoo.pickerview.utils;

import android.icu.util.ChineseCalendar;
import android.icu.util.GregorianCalendar;

public class LunarCalendar {

    /**
     * @param month 1-12
     * @return {lunar year, lunar month 1-12, lunar day 1-30, 1 when the month is a leap month else 0}
     */
    public static int[] solarToLunar(int year, int month, int monthDay) {
        GregorianCalendar solar = new GregorianCalendar(year, month - 1, monthDay);
        ChineseCalendar cc = new ChineseCalendar();
        cc.setTimeInMillis(solar.getTimeInMillis());
        return new int[]{
                ChinaDate.lunarYear(cc),
                cc.get(ChineseCalendar.MONTH) + 1,
                cc.get(ChineseCalendar.DAY_OF_MONTH),
                cc.get(ChineseCalendar.IS_LEAP_MONTH)};
    }
}
