package com.zaldarel.szpos.widget.materialcomponents;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Controller class to communicate among the various components of the date picker dialog.
 */
public interface DatePickerController {

    /**
     * Get whether/how DayPickerView should list the days
     *
     * @return VERTICAL or HORIZONTAL
     */
    ScrollOrientation getScrollOrientation();

    void onYearSelected(int year);

    /**
     * Month is zero-based as in Calendar, so January is 0. The day is the 1-based day of the
     * month.
     */
    void onDayOfMonthSelected(int year, int month, int day);

    /**
     * 获取当前选中的日期
     *
     * @return CalendarDay
     */
    MonthAdapter.CalendarDay getSelectedDay();

    /**
     * Checks if a date should not be allowed as in option
     *
     * @param year  The date's year
     * @param month The date's month as defined in Calendar
     * @param day   The date's day in month
     * @return true if date is out of range, false otherwise
     */
    boolean isOutOfRange(int year, int month, int day);

    /**
     * Checks if a date should be highlighted
     *
     * @param year  The date's year
     * @param month The date's month as defined in Calendar
     * @param day   The date's day in month
     * @return true if date should be highlighted, false otherwise
     */
    boolean isHighlighted(int year, int month, int day);

    /**
     * Return first day of the week {@link java.util.Calendar#SUNDAY} to
     * {@link java.util.Calendar#SATURDAY}
     */
    int getFirstDayOfWeek();

    /**
     * @return minimal year of range
     */
    int getMinYear();

    /**
     * @return maximal year of range
     */
    int getMaxYear();

    /**
     * The bounds of the selectable range. Implementations may take them from their range limiter
     * rather than storing them.
     */
    Calendar getStartDate();

    Calendar getEndDate();

    /**
     * Gets whether the theme is dark or light
     *
     * @return a boolean indicating the theme
     */
    boolean isThemeDark();

    interface OnDateChangedListener {
        void onDateChanged();
    }

    /**
     * Each registered listener is told through onDateChanged whenever the selected date changes.
     */
    void registerOnDateChangedListener(OnDateChangedListener listener);

    void onYearTitleClick(int year);
    Locale getLocale();
    TimeZone getTimeZone();


    /**
     * The direction in which the day picker lays out its pages.
     */
    enum ScrollOrientation{
        HORIZONTAL,VERTICAL
    }
}
