// Stand-in for com.bigkoo.pickerview.view.TimePickerView (Android-PickerView): a date/time picker
// of up to six WheelViews (year, month, day, hour, minute, second), in the solar or the Chinese
// lunar calendar (months with the leap month, days 初一..三十, by android.icu ChineseCalendar),
// limited to the range date; shown over the activity's content at the bottom. The custom layout,
// when set, supplies the wheels by the ids year/month/day/hour/min/second.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.icu.util.ChineseCalendar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView {
    private static final String[] LUNAR_DAYS = {"初一", "初二", "初三", "初四", "初五", "初六", "初七", "初八", "初九", "初十",
            "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十",
            "廿一", "廿二", "廿三", "廿四", "廿五", "廿六", "廿七", "廿八", "廿九", "三十"};
    private static final String[] LUNAR_MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月"};

    private final PickerOptions options;
    private final FrameLayout rootView;
    private final View contentView;
    private final WheelView[] wheels = new WheelView[6];
    private boolean lunar;
    private boolean showing;
    private final int startYear;
    private final int endYear;
    /** Lunar months of the year on the wheel: {month 0-11, leap 0/1}. */
    private final List<int[]> lunarMonths = new ArrayList<>();

    public TimePickerView(PickerOptions options) {
        this.options = options;
        Context context = options.context;
        startYear = options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
        endYear = options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(0x60000000);
        rootView.setOnClickListener(v -> {
            if (options.cancelable) {
                dismiss();
            }
        });
        String[] ids = {"year", "month", "day", "hour", "min", "second"};
        if (options.layoutRes != 0) {
            contentView = LayoutInflater.from(context).inflate(options.layoutRes, rootView, false);
            for (int i = 0; i < 6; i++) {
                int id = context.getResources().getIdentifier(ids[i], "id", context.getPackageName());
                wheels[i] = id == 0 ? null : contentView.findViewById(id);
            }
        } else {
            contentView = buildDefaultLayout(context);
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        rootView.addView(contentView, lp);
        contentView.setClickable(true);
        for (int i = 0; i < 6; i++) {
            WheelView w = wheels[i];
            if (w == null) {
                continue;
            }
            w.setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            w.setCyclic(options.cyclic);
            w.setTextSize(options.textSizeContent);
            w.setTextColorOut(options.textColorOut);
            w.setTextColorCenter(options.textColorCenter);
            w.setDividerColor(options.dividerColor);
            w.setLineSpacingMultiplier(options.lineSpacingMultiplier);
            w.setItemsVisibleCount(options.itemsVisibleCount);
            w.isCenterLabel(options.isCenterLabel);
        }
        lunar = options.isLunarCalendar;
        if (options.customListener != null) {
            options.customListener.customLayout(contentView);
        }
        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    private View buildDefaultLayout(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(options.bgColorTitle);
        TextView cancel = new TextView(context);
        cancel.setText(options.textContentCancel);
        cancel.setTextColor(options.textColorCancel);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = new TextView(context);
        title.setText(options.textContentTitle);
        title.setTextColor(options.textColorTitle);
        title.setGravity(Gravity.CENTER);
        TextView submit = new TextView(context);
        submit.setText(options.textContentConfirm);
        submit.setTextColor(options.textColorConfirm);
        submit.setOnClickListener(v -> {
            returnData(v);
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);
        LinearLayout timepicker = new LinearLayout(context);
        timepicker.setBackgroundColor(options.bgColorWheel);
        for (int i = 0; i < 6; i++) {
            wheels[i] = new WheelView(context);
            timepicker.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(timepicker);
        return root;
    }

    private static final class ListAdapter implements WheelAdapter<String> {
        private final List<String> items;

        ListAdapter(List<String> items) {
            this.items = items;
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }

        @Override
        public String getItem(int index) {
            return index >= 0 && index < items.size() ? items.get(index) : "";
        }

        @Override
        public int indexOf(String o) {
            return items.indexOf(o);
        }
    }

    private void fill(int wheel, List<String> items, int selected) {
        WheelView w = wheels[wheel];
        if (w == null) {
            return;
        }
        w.setAdapter(new ListAdapter(items));
        w.setCurrentItem(selected);
        if (!lunar || wheel > 2) {
            w.setLabel(options.isCenterLabel ? options.labels[wheel] : null);
        } else {
            w.setLabel(wheel == 0 ? options.labels[0] : null);
        }
    }

    private static List<String> numbers(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }

    private int current(int wheel) {
        return wheels[wheel] == null ? 0 : wheels[wheel].getCurrentItem();
    }

    public void setDate(Calendar date) {
        Calendar c = (Calendar) date.clone();
        fill(0, numbers(startYear, endYear), c.get(Calendar.YEAR) - startYear);
        fill(3, numbers(0, 23), c.get(Calendar.HOUR_OF_DAY));
        fill(4, numbers(0, 59), c.get(Calendar.MINUTE));
        fill(5, numbers(0, 59), c.get(Calendar.SECOND));
        if (lunar) {
            ChineseCalendar cc = new ChineseCalendar(c.getTime());
            int year = cc.get(ChineseCalendar.EXTENDED_YEAR) - 2637;
            fill(0, numbers(startYear, endYear), year - startYear);
            loadLunarMonths(year);
            int monthIndex = 0;
            for (int i = 0; i < lunarMonths.size(); i++) {
                int[] m = lunarMonths.get(i);
                if (m[0] == cc.get(ChineseCalendar.MONTH) && m[1] == cc.get(ChineseCalendar.IS_LEAP_MONTH)) {
                    monthIndex = i;
                }
            }
            List<String> months = new ArrayList<>();
            for (int[] m : lunarMonths) {
                months.add((m[1] == 1 ? "闰" : "") + LUNAR_MONTHS[m[0]]);
            }
            fill(1, months, monthIndex);
            fillLunarDays(year, monthIndex, cc.get(ChineseCalendar.DAY_OF_MONTH) - 1);
        } else {
            fill(1, numbers(1, 12), c.get(Calendar.MONTH));
            fillSolarDays(c.get(Calendar.DAY_OF_MONTH) - 1);
        }
        if (wheels[0] != null) {
            wheels[0].setOnItemSelectedListener(i -> refreshDays());
        }
        if (wheels[1] != null) {
            wheels[1].setOnItemSelectedListener(i -> refreshDays());
        }
    }

    private void refreshDays() {
        if (lunar) {
            int year = startYear + current(0);
            loadLunarMonths(year);
            List<String> months = new ArrayList<>();
            for (int[] m : lunarMonths) {
                months.add((m[1] == 1 ? "闰" : "") + LUNAR_MONTHS[m[0]]);
            }
            fill(1, months, Math.min(current(1), months.size() - 1));
            fillLunarDays(year, Math.min(current(1), lunarMonths.size() - 1), current(2));
        } else {
            fillSolarDays(current(2));
        }
    }

    private void fillSolarDays(int selected) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(startYear + current(0), current(1), 1);
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        fill(2, numbers(1, max), Math.min(selected, max - 1));
    }

    private void loadLunarMonths(int year) {
        lunarMonths.clear();
        ChineseCalendar cc = new ChineseCalendar();
        for (int m = 0; m < 12; m++) {
            for (int leap = 0; leap <= 1; leap++) {
                cc.clear();
                cc.set(ChineseCalendar.EXTENDED_YEAR, year + 2637);
                cc.set(ChineseCalendar.MONTH, m);
                cc.set(ChineseCalendar.IS_LEAP_MONTH, leap);
                cc.set(ChineseCalendar.DAY_OF_MONTH, 1);
                cc.getTimeInMillis();
                if (cc.get(ChineseCalendar.MONTH) == m && cc.get(ChineseCalendar.IS_LEAP_MONTH) == leap) {
                    lunarMonths.add(new int[]{m, leap});
                }
            }
        }
    }

    private ChineseCalendar lunarDate(int year, int monthIndex, int day) {
        int[] m = lunarMonths.get(Math.max(0, Math.min(monthIndex, lunarMonths.size() - 1)));
        ChineseCalendar cc = new ChineseCalendar();
        cc.clear();
        cc.set(ChineseCalendar.EXTENDED_YEAR, year + 2637);
        cc.set(ChineseCalendar.MONTH, m[0]);
        cc.set(ChineseCalendar.IS_LEAP_MONTH, m[1]);
        cc.set(ChineseCalendar.DAY_OF_MONTH, day);
        return cc;
    }

    private void fillLunarDays(int year, int monthIndex, int selected) {
        int max = lunarDate(year, monthIndex, 1).getActualMaximum(ChineseCalendar.DAY_OF_MONTH);
        List<String> days = new ArrayList<>();
        for (int i = 0; i < max; i++) {
            days.add(LUNAR_DAYS[i]);
        }
        fill(2, days, Math.min(selected, max - 1));
    }

    /** The date on the wheels, limited to the range. */
    private Date selectedDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        if (lunar) {
            loadLunarMonths(startYear + current(0));
            c.setTimeInMillis(lunarDate(startYear + current(0), current(1), current(2) + 1).getTimeInMillis());
        } else {
            c.set(startYear + current(0), current(1), current(2) + 1);
        }
        c.set(Calendar.HOUR_OF_DAY, current(3));
        c.set(Calendar.MINUTE, current(4));
        c.set(Calendar.SECOND, current(5));
        if (options.startDate != null && c.before(options.startDate)) {
            return options.startDate.getTime();
        }
        if (options.endDate != null && c.after(options.endDate)) {
            return options.endDate.getTime();
        }
        return c.getTime();
    }

    public void returnData() {
        returnData(contentView);
    }

    private void returnData(View clickView) {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(selectedDate(), clickView);
        }
    }

    public boolean isLunarCalendar() {
        return lunar;
    }

    /** Switches the wheels between the calendars, keeping the selected day. */
    public void setLunarCalendar(boolean lunarCalendar) {
        Calendar c = Calendar.getInstance();
        c.setTime(selectedDate());
        lunar = lunarCalendar;
        setDate(c);
    }

    private Activity activity() {
        Context c = options.context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    public void show() {
        if (showing) {
            return;
        }
        Activity activity = activity();
        if (activity == null) {
            return;
        }
        ViewGroup decor = activity.findViewById(android.R.id.content);
        decor.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
    }

    public boolean isShowing() {
        return showing;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        showing = false;
    }
}
