/*
 * Holds a plain year, month and day triple taken from a Calendar.
 */
package com.zaldarel.szpos.widget.materialcomponents;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * 日期选择器的月份数据
 */
public class MonthAdapter {

    /**
     * 一个日期（年、月、日），月从 0 开始，与 Calendar 一致
     */
    public static class CalendarDay {
        public int year;
        public int month;
        public int day;

        /**
         * Reads the fields in the given time zone, so the same instant can give a different day
         * than the source calendar shows.
         */
        public CalendarDay(Calendar calendar, TimeZone timeZone) {
            Calendar c = Calendar.getInstance(timeZone);
            c.setTimeInMillis(calendar.getTimeInMillis());
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH);
            day = c.get(Calendar.DAY_OF_MONTH);
        }
    }
}
