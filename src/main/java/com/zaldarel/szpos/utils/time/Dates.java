/*
 * Reads calendar fields, and builds, parses and formats day-level dates for the current moment or
 * a given one. Inside this class the names Date and String mean the nested classes, so Date.from
 * parses "yyyy-MM-dd" and returns null instead of throwing on bad text. The nested Date methods
 * use the default locale and time zone; weekday and monthday build a CHINA-locale Calendar, whose
 * field values still follow the constants listed below.
 */
package com.zaldarel.szpos.utils.time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class Dates {

    /**
     * 星期
     * SUNDAY = 1;
     * MONDAY = 2;
     * TUESDAY = 3;
     * WEDNESDAY = 4;
     * THURSDAY = 5;
     * FRIDAY = 6;
     * SATURDAY = 7;
     */
    public static int weekday() {
        // The locale only changes which day starts a week; DAY_OF_WEEK still counts Sunday as 1
        // through Saturday as 7, in the default time zone.
        java.util.Calendar calendar = java.util.Calendar.getInstance(java.util.Locale.CHINA);
        calendar.setTime(new java.util.Date());
        return calendar.get(java.util.Calendar.DAY_OF_WEEK);
    }

    public static int weekday(java.util.Date date) {
        java.util.Calendar calendar = java.util.Calendar.getInstance(java.util.Locale.CHINA);
        // A null date makes setTime throw a NullPointerException.
        calendar.setTime(date);
        return calendar.get(java.util.Calendar.DAY_OF_WEEK);
    }

    /**
     * 每月的天号 1-31
     */
    public static int monthday() {
        java.util.Calendar calendar = java.util.Calendar.getInstance(java.util.Locale.CHINA);
        calendar.setTime(new java.util.Date());
        return calendar.get(java.util.Calendar.DAY_OF_MONTH);
    }

    /**
     * 每月的天号 1-31
     */
    public static int monthday(java.util.Date date) {
        java.util.Calendar calendar = java.util.Calendar.getInstance(java.util.Locale.CHINA);
        calendar.setTime(date);
        return calendar.get(java.util.Calendar.DAY_OF_MONTH);
    }

    public void t1() {
        // These four fixed days fall on Sunday, Saturday, Monday and Thursday, so the calls print
        // 1, 7, 2 and 5, then today's weekday, then 0 for midnight.
        System.out.println(weekday(Date.from("2021-05-16")));
        System.out.println(weekday(Date.from("2021-05-22")));
        System.out.println(weekday(Date.from("2021-05-17")));
        System.out.println(weekday(Date.from("2021-05-20")));
        System.out.println(weekday());
        System.out.println(Times.toSeconds("00:00:00"));
    }


    public static class String {

        public static java.lang.String today() {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new java.util.Date(System.currentTimeMillis()));
        }

        public static java.lang.String format(java.util.Date date) {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
        }

    }

    public static class Date {

        public static java.util.Date today() {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            return calendar.getTime();
        }

        /**
         * Moves by the given days first and then zeroes the time, giving midnight of that day; for
         * example -1 gives the start of yesterday, and 0 matches today().
         */
        public static java.util.Date xdayDiff(int days) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_YEAR, days);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            return calendar.getTime();
        }


        /**
         * 字符串转日期
         **/
        public static java.util.Date from(java.lang.String date) {
            // The parser is lenient and stops at the first character it cannot match, so a
            // trailing time is ignored and month 13 rolls into the next year; only text it cannot
            // read at all gives null.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                return simpleDateFormat.parse(date);
            } catch (ParseException e) {
                return null;
            }
        }

        public static java.util.Date from(java.lang.String date, java.lang.String format) {
            // Follows the same rules as the one-argument form, with the caller's pattern; an
            // invalid pattern throws IllegalArgumentException from the constructor.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
            try {
                return simpleDateFormat.parse(date);
            } catch (ParseException e) {
                return null;
            }
        }

        public static java.lang.String format(java.util.Date date) {
            return new SimpleDateFormat("yyyy-MM-dd").format(date);
        }

        public static java.lang.String format(java.util.Date date, java.lang.String format) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
            return simpleDateFormat.format(date);
        }

    }


}
