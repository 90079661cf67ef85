/*
 * Formats unix-second timestamps and the current time with the given patterns, and counts whole
 * days between two parsed date strings; all of them use the default time zone.
 */
package com.zenbetia.phfc.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化，接口里的时间为unix秒
 */
public class TimeUtils {

    public static long IntToLong(int seconds) {
        // Plain widening, with no conversion to milliseconds.
        return (long) seconds;
    }

    /**
     * unix秒转为日期，如2018-05-20
     */
    public static String convertTime(long seconds) {
        return format(seconds, "yyyy-MM-dd");
    }

    /**
     * unix秒转为日期和时间，如2018-05-20 14:30
     */
    public static String getDateFormat(long seconds) {
        return format(seconds, "yyyy-MM-dd HH:mm");
    }

    /**
     * 当前时间
     */
    public static String getSysTime(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /**
     * 两个时间相差的整天数（first减second）；无法解析时视为相差很久
     */
    public static long subtractDay(String first, String second, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        try {
            // Example with yyyy-MM-dd: 2018-05-20 minus 2018-05-18 gives 2. The division truncates
            // toward zero, so 36 hours gives 1, and a first date earlier than the second gives a
            // negative result.
            return (format.parse(first).getTime() - format.parse(second).getTime()) / (24 * 60 * 60 * 1000L);
        } catch (ParseException e) {
            // Long.MAX_VALUE makes any check of the kind "more than N days" come out true for text
            // that cannot be parsed.
            return Long.MAX_VALUE;
        }
    }

    private static String format(long seconds, String pattern) {
        // Multiplying in long avoids overflow; the same seconds can show a different date in
        // another time zone.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000));
    }
}
