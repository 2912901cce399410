package com.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化、解析与倒计时文字
 */
public class TimeUtils {

    public static final String FORMAT_ALL = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_MINUTE = "yyyy-MM-dd HH:mm";
    public static final String FORMAT_DAY = "yyyy-MM-dd";
    public static final String FORMAT_MONTH = "yyyy-MM";

    /**
     * 毫秒转指定格式
     */
    public static String parseTimeToString(long millis, String pattern) {
        // A new formatter is built per call and uses the device's default time zone.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * 指定格式转毫秒，解析失败返回 0
     */
    public static long parseStringToMillis(String time, String pattern) {
        try {
            // Parsing starts at the beginning and ignores trailing text after a match. Because
            // failure returns 0, the epoch and a failed parse look the same.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** yyyy-MM-dd HH:mm:ss 转毫秒 */
    public static long parseStringToMillis(String time) {
        return parseStringToMillis(time, FORMAT_ALL);
    }

    /** yyyy-MM-dd HH:mm 转毫秒 */
    public static long parseStringMinuteToMillis(String time) {
        return parseStringToMillis(time, FORMAT_MINUTE);
    }

    /** yyyy-MM-dd 转毫秒 */
    public static long parseStringDayToMillis(String time) {
        return parseStringToMillis(time, FORMAT_DAY);
    }

    /** yyyy-MM 转毫秒 */
    public static long parseStringMonthToMillis(String time) {
        return parseStringToMillis(time, FORMAT_MONTH);
    }

    /**
     * 查询的默认时间(yyyy-MM-dd HH:mm:ss)：1 今天开始，2 今天结束
     */
    public static String getDefaultTime(int type) {
        // Any type other than 1 gives the end of the day.
        return parseTimeToString(System.currentTimeMillis(), FORMAT_DAY) + (type == 1 ? " 00:00:00" : " 23:59:59");
    }

    /**
     * 查询的默认时间(yyyy-MM-dd HH:mm)：1 今天开始，2 今天结束
     */
    public static String getDefaultMinuteTime(int type) {
        return parseTimeToString(System.currentTimeMillis(), FORMAT_DAY) + (type == 1 ? " 00:00" : " 23:59");
    }

    /**
     * months 个月前的此刻(yyyy-MM-dd HH:mm)
     */
    public static String getLastMonthTime(int months) {
        Calendar calendar = Calendar.getInstance();
        // Calendar clamps the day of month. On 31 March with months 1, the result falls on the
        // last day of February.
        calendar.add(Calendar.MONTH, -months);
        return parseTimeToString(calendar.getTimeInMillis(), FORMAT_MINUTE);
    }

    /** 倒计时 时:分:秒，如 25:01:05 */
    public static String timeToHourString(long millis) {
        // Negative input counts as 0, and leftover milliseconds are dropped, so 1999 ms gives
        // 00:00:01.
        long s = Math.max(millis, 0) / 1000;
        // Hours are not capped at 24: 90065000 ms gives 25:01:05.
        return String.format(Locale.CHINA, "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60);
    }

    /** 倒计时 X小时X分X秒 */
    public static String timeToAllHourString(long millis) {
        long s = Math.max(millis, 0) / 1000;
        return String.format(Locale.CHINA, "%02d小时%02d分%02d秒", s / 3600, s % 3600 / 60, s % 60);
    }

    /** 倒计时 X分X秒（分钟不按小时进位） */
    public static String timeToAllMinuteString(long millis) {
        long s = Math.max(millis, 0) / 1000;
        // Minutes keep growing past 59: 3725000 ms gives 62分05秒.
        return String.format(Locale.CHINA, "%02d分%02d秒", s / 60, s % 60);
    }

    /** 计时 分:秒，如 01:15 */
    public static String timeToMinuteString(long millis) {
        long s = Math.max(millis, 0) / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", s / 60, s % 60);
    }

    /** 剩余分钟数，不足一分钟按一分钟 */
    public static String timeToOnlyMinuteString(long millis) {
        // Rounds up. 1 ms and 60000 ms both give "1", 60001 ms gives "2", and 0 or negative gives
        // "0".
        return String.valueOf((Math.max(millis, 0) + 59999) / 60000);
    }
}
