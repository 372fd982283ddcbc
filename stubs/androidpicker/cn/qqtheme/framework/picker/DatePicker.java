// Stand-in for AndroidPicker (cn.qqtheme.framework.picker.DatePicker): year, month and day wheels kept
// inside the range start..end; months and days are given with two digits ("01").
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import cn.qqtheme.framework.widget.WheelView;

public class DatePicker extends WheelPicker {
    private int startYear = 2000, startMonth = 1, startDay = 1;
    private int endYear = 2050, endMonth = 12, endDay = 31;
    private String yearLabel = "年", monthLabel = "月", dayLabel = "日";
    private int year = -1, month, day;
    private WheelView yearWheel, monthWheel, dayWheel;
    private OnYearMonthDayPickListener onDatePickListener;

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    public DatePicker(Activity activity) {
        super(activity);
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    public void setSelectedItem(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public void setLabel(String yearLabel, String monthLabel, String dayLabel) {
        this.yearLabel = yearLabel;
        this.monthLabel = monthLabel;
        this.dayLabel = dayLabel;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.onDatePickListener = listener;
    }

    public String getSelectedYear() {
        return String.valueOf(year);
    }

    public String getSelectedMonth() {
        return String.format(Locale.ROOT, "%02d", month);
    }

    public String getSelectedDay() {
        return String.format(Locale.ROOT, "%02d", day);
    }

    private int firstMonth() {
        return year == startYear ? startMonth : 1;
    }

    private int lastMonth() {
        return year == endYear ? endMonth : 12;
    }

    private int firstDay() {
        return year == startYear && month == startMonth ? startDay : 1;
    }

    private int lastDay() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        return year == endYear && month == endMonth ? Math.min(endDay, max) : max;
    }

    private static List<String> range(int from, int to, boolean twoDigits) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) list.add(twoDigits ? String.format(Locale.ROOT, "%02d", i) : String.valueOf(i));
        return list;
    }

    /** Keeps the selection inside the range and shows it on the wheels. */
    private void clampAndShow() {
        year = Math.max(startYear, Math.min(endYear, year));
        month = Math.max(firstMonth(), Math.min(lastMonth(), month));
        day = Math.max(firstDay(), Math.min(lastDay(), day));
        if (yearWheel == null) return;
        yearWheel.setSelectedIndex(year - startYear);
        monthWheel.setItems(range(firstMonth(), lastMonth(), true));
        monthWheel.setSelectedIndex(month - firstMonth());
        dayWheel.setItems(range(firstDay(), lastDay(), true));
        dayWheel.setSelectedIndex(day - firstDay());
    }

    @Override
    protected View makeCenterView() {
        if (year < 0) {
            year = startYear;
            month = startMonth;
            day = startDay;
        }
        LinearLayout layout = new LinearLayout(activity);
        yearWheel = createWheelView();
        monthWheel = createWheelView();
        dayWheel = createWheelView();
        yearWheel.setLabel(yearLabel);
        monthWheel.setLabel(monthLabel);
        dayWheel.setLabel(dayLabel);
        yearWheel.setItems(range(startYear, endYear, false));
        yearWheel.setOnItemSelectListener(index -> {
            year = startYear + index;
            clampAndShow();
        });
        monthWheel.setOnItemSelectListener(index -> {
            month = firstMonth() + index;
            clampAndShow();
        });
        dayWheel.setOnItemSelectListener(index -> day = firstDay() + index);
        clampAndShow();
        for (WheelView wheel : new WheelView[]{yearWheel, monthWheel, dayWheel}) {
            layout.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        return layout;
    }

    @Override
    public void onSubmit() {
        if (onDatePickListener != null) onDatePickListener.onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
    }
}
