/*
 * Formats and parses dates with fixed patterns and also reads wall-clock and boot-relative time.
 * The public conversions, except getDateEN, go through the two private helpers format and parse.
 * The public parsers trim their input before parsing strictly.
 */
package com.zaldarel.szpos.tool;

import android.os.SystemClock;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间的格式化与解析。格式：日期 yyyy-MM-dd，时间 HH:mm:ss，日期时间 yyyy-MM-dd HH:mm:ss。
 * 格式化时 null 得 null，解析失败得 null。
 */
public class MyDate {

    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_NO_ZERO = "yyyy-M-d";
    private static final String TIME = "HH:mm:ss";
    private static final String DATETIME = "yyyy-MM-dd HH:mm:ss";
    private static final String DATETIME_MINUTE = "yyyy-MM-dd HH:mm";

    /**
     * A new SimpleDateFormat is built per call because instances are not thread-safe; sharing one
     * across threads can corrupt results.
     */
    private static String format(Date date, String pattern) {
        if (date == null) return null;
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Only ParseException is caught, and the callers pass only non-empty, trimmed strings.
     */
    private static Date parse(String str, String pattern) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            // Non-lenient parsing rejects out-of-range fields, such as month 13, instead of
            // rolling them into the next year.
            format.setLenient(false);
            return format.parse(str);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 当天日期 yyyy-MM-dd
     */
    public static String getDate() {
        return format(new Date(), DATE);
    }

    /**
     * 当天日期 yyyy-MM-dd（数字与横线，与语言环境无关）
     */
    public static String getDateEN() {
        return new SimpleDateFormat(DATE, Locale.ENGLISH).format(new Date());
    }

    /**
     * 当前时间 HH:mm:ss
     */
    public static String getTime() {
        return format(new Date(), TIME);
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static long getTimestampMillis() {
        return System.currentTimeMillis();
    }

    /**
     * 开机以来的毫秒数（含休眠）
     */
    public static long getElapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * 开机时长，如 "2天3小时4分5秒"
     */
    public static String getElapsedRealtimeStr() {
        // Example: 93784 s gives 1 day, leaving 7384 s for 2 hours, 184 s for 3 minutes and 4 s,
        // so "1天2小时3分4秒". Leading zero units are dropped but inner zeros are kept, so 3605 s
        // prints "1小时0分5秒".
        long seconds = getElapsedRealtime() / 1000;
        long days = seconds / 86400;
        long hours = seconds % 86400 / 3600;
        long minutes = seconds % 3600 / 60;
        StringBuilder sb = new StringBuilder();
        if (days > 0) sb.append(days).append("天");
        if (days > 0 || hours > 0) sb.append(hours).append("小时");
        if (days > 0 || hours > 0 || minutes > 0) sb.append(minutes).append("分");
        sb.append(seconds % 60).append("秒");
        return sb.toString();
    }

    public static String dateToString(Date date) {
        return format(date, DATE);
    }

    /**
     * 月、日不补零，如 2024-3-7
     */
    public static String dateToStringNoZero(Date date) {
        return format(date, DATE_NO_ZERO);
    }

    public static String datetimeToString(Date date) {
        return format(date, DATETIME);
    }

    public static String timeToString(Date date) {
        return format(date, TIME);
    }

    public static Date stringToDate(String str) {
        if (TextUtils.isEmpty(str)) return null;
        return parse(str.trim(), DATE);
    }

    /**
     * 解析 yyyy-MM-dd HH:mm:ss，也接受 yyyy-MM-dd HH:mm 与 yyyy-MM-dd
     */
    public static Date stringToDateTime(String str) {
        // A string of any length other than 10 or 16 is tried against the full pattern and yields
        // null if it does not fit.
        if (TextUtils.isEmpty(str)) return null;
        str = str.trim();
        switch (str.length()) {
            case 10:
                return parse(str, DATE);
            case 16:
                return parse(str, DATETIME_MINUTE);
            default:
                return parse(str, DATETIME);
        }
    }

    /**
     * 日期时间字符串转毫秒时间戳（格式同 stringToDateTime），无法解析时为 0
     */
    public static long date2timestamp(String str) {
        Date date = stringToDateTime(str);
        // An empty or unparseable string gives 0, the same value as the epoch itself.
        return date == null ? 0 : date.getTime();
    }

    public static boolean isToday(Date date) {
        // Compares formatted day strings, so both sides use the default time zone and only the
        // calendar day matters.
        return date != null && getDate().equals(dateToString(date));
    }
}
