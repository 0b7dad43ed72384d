// Stand-in for com.ycuwq.datepicker.date.DatePicker (ycuwq DatePicker, not served): year, month and
// day wheels side by side. The months and days offered follow the selected year/month and the
// min/max dates; a wheel the user settles reports the date (month 1-12) to the listener.
package com.ycuwq.datepicker.date;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.text.DateFormat;
import java.util.Calendar;

public class DatePicker extends LinearLayout {

    public interface OnDateSelectedListener {
        void onDateSelected(int year, int month, int day);
    }

    private static final int DEFAULT_MIN_YEAR = 1900;
    private static final int DEFAULT_MAX_YEAR = 2100;

    private final YearPicker yearPicker;
    private final MonthPicker monthPicker;
    private final DayPicker dayPicker;
    private Calendar minDate;
    private Calendar maxDate;
    private OnDateSelectedListener onDateSelectedListener;

    public DatePicker(Context context) {
        this(context, null);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DatePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        yearPicker = new YearPicker(context);
        monthPicker = new MonthPicker(context);
        dayPicker = new DayPicker(context);
        LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        addView(yearPicker, lp);
        addView(monthPicker, new LayoutParams(lp));
        addView(dayPicker, new LayoutParams(lp));
        yearPicker.setOnWheelChangeListener((item, position) -> onWheel());
        monthPicker.setOnWheelChangeListener((item, position) -> onWheel());
        dayPicker.setOnWheelChangeListener((item, position) -> onWheel());
        Calendar now = Calendar.getInstance();
        setDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
    }

    private void onWheel() {
        updateRanges();
        if (onDateSelectedListener != null) {
            onDateSelectedListener.onDateSelected(getYear(), getMonth(), getDay());
        }
    }

    /**
     * Rebuilds the year, month and day ranges from the min/max dates and the current selection.
     */
    private void updateRanges() {
        int minYear = minDate == null ? DEFAULT_MIN_YEAR : minDate.get(Calendar.YEAR);
        int maxYear = maxDate == null ? Math.max(DEFAULT_MAX_YEAR, minYear) : maxDate.get(Calendar.YEAR);
        yearPicker.setRange(minYear, maxYear);
        int year = yearPicker.getSelectedYear();

        int minMonth = (minDate != null && year == minYear) ? minDate.get(Calendar.MONTH) + 1 : 1;
        int maxMonth = (maxDate != null && year == maxYear) ? maxDate.get(Calendar.MONTH) + 1 : 12;
        monthPicker.setRange(minMonth, maxMonth);
        int month = monthPicker.getSelectedMonth();

        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int minDay = (minDate != null && year == minYear && month == minMonth) ? minDate.get(Calendar.DAY_OF_MONTH) : 1;
        int maxDay = (maxDate != null && year == maxYear && month == maxMonth)
                ? maxDate.get(Calendar.DAY_OF_MONTH) : c.getActualMaximum(Calendar.DAY_OF_MONTH);
        dayPicker.setRange(minDay, maxDay);
    }

    public void setDate(int year, int month, int day) {
        updateRanges();
        yearPicker.setSelectedYear(year);
        updateRanges();
        monthPicker.setSelectedMonth(month);
        updateRanges();
        dayPicker.setSelectedDay(day);
    }

    public void setMinDate(long date) {
        minDate = Calendar.getInstance();
        minDate.setTimeInMillis(date);
        updateRanges();
    }

    public void setMaxDate(long date) {
        maxDate = Calendar.getInstance();
        maxDate.setTimeInMillis(date);
        updateRanges();
    }

    public int getYear() {
        return yearPicker.getSelectedYear();
    }

    /**
     * 1-12.
     */
    public int getMonth() {
        return monthPicker.getSelectedMonth();
    }

    public int getDay() {
        return dayPicker.getSelectedDay();
    }

    public String getDate(DateFormat dateFormat) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(getYear(), getMonth() - 1, getDay());
        return dateFormat.format(c.getTime());
    }

    public YearPicker getYearPicker() {
        return yearPicker;
    }

    public MonthPicker getMonthPicker() {
        return monthPicker;
    }

    public DayPicker getDayPicker() {
        return dayPicker;
    }

    public void setIndicatorText(String yearText, String monthText, String dayText) {
        yearPicker.setIndicatorText(yearText);
        monthPicker.setIndicatorText(monthText);
        dayPicker.setIndicatorText(dayText);
    }

    public void setShowCurtain(boolean showCurtain) {
        yearPicker.setShowCurtain(showCurtain);
        monthPicker.setShowCurtain(showCurtain);
        dayPicker.setShowCurtain(showCurtain);
    }

    public void setShowCurtainBorder(boolean showCurtainBorder) {
        yearPicker.setShowCurtainBorder(showCurtainBorder);
        monthPicker.setShowCurtainBorder(showCurtainBorder);
        dayPicker.setShowCurtainBorder(showCurtainBorder);
    }

    public void setCurtainColor(int color) {
        yearPicker.setCurtainColor(color);
        monthPicker.setCurtainColor(color);
        dayPicker.setCurtainColor(color);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener onDateSelectedListener) {
        this.onDateSelectedListener = onDateSelectedListener;
    }
}
