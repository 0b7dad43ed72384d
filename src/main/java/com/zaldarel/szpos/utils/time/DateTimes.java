/*
 * Formats and parses dates with a fresh SimpleDateFormat on each call, in the default locale and
 * time zone, using "yyyy-MM-dd HH:mm:ss" when no pattern is given. The nested classes Date and
 * String shadow java.util.Date and java.lang.String, which is why those types are written out in
 * full.
 */
package com.zaldarel.szpos.utils.time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateTimes {

    private static java.lang.String millis2String(final long millis, final java.lang.String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new java.util.Date(millis));
    }


    public static class Date {

        public static java.util.Date now() {
            return new java.util.Date();
        }

        public static java.util.Date from(java.lang.String date,java.lang.String pattern) throws ParseException {
            // String.valueOf turns a null date into the text "null", so null input fails with a
            // ParseException rather than a NullPointerException.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(java.lang.String.valueOf(date));
        }

        public static java.util.Date from(java.lang.String date) throws ParseException {
            return from(date,"yyyy-MM-dd HH:mm:ss");
        }
    }

    public static class String {

        public static java.lang.String now() {
            return millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        }

        public static java.lang.String from(java.util.Date date) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date);
        }

        public static java.lang.String from(java.util.Date date,java.lang.String pattern) {
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
        }


    }


}
