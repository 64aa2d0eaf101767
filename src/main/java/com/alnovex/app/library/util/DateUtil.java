/*
 * Formats and compares millisecond timestamps in the default time zone, with Chinese labels. Each
 * call builds its own SimpleDateFormat or Calendar, so no formatter state is shared between calls.
 * Day comparisons go through startOfDay, which zeroes the time fields. Week values go through
 * toCalendar, which sets Monday as the first day.
 */
package com.alnovex.app.library.util;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类,时间参数均为毫秒时间戳,一周从周一开始
 */
public final class DateUtil {
    /**
     * Indexed by DAY_OF_WEEK minus 1, so Sunday (1) maps to index 0.
     */
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private DateUtil() {
    }

    public static String format(long time, String pattern) {
        // Locale.CHINA fixes the output regardless of the device locale. A new instance per call
        // avoids sharing a SimpleDateFormat, which is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * yyyy.MM.dd
     */
    public static String formatDate(long time) {
        return format(time, "yyyy.MM.dd");
    }

    /**
     * MM.dd
     */
    public static String formatDateShort(long time) {
        return format(time, "MM.dd");
    }

    /**
     * HH:mm
     */
    public static String formatTime(long time) {
        return format(time, "HH:mm");
    }

    /**
     * yyyy-MM-dd HH:mm
     */
    public static String formatDateTime(long time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * MM.dd HH:mm
     */
    public static String formatShortTime(long time) {
        return format(time, "MM.dd HH:mm");
    }

    /**
     * MM月dd日
     */
    public static String formatMonthDay(long time) {
        return format(time, "MM月dd日");
    }

    /**
     * 周几 HH:mm
     */
    public static String formatWeekTime(long time) {
        return formatWeekDay(time) + " " + formatTime(time);
    }

    /**
     * 周几
     */
    public static String formatWeekDay(long time) {
        return getWeek(time, false);
    }

    /**
     * 星期几(full为true)或周几
     */
    public static String getWeek(long time, boolean full) {
        Calendar calendar = toCalendar(time);
        // Example: a Wednesday has DAY_OF_WEEK 4, giving index 3, so the result is "周三", or "星期三"
        // when full is true.
        return (full ? "星期" : "周") + WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * yyyy-MM-dd 格式的日期转为周几,无法解析时返回空字符串
     */
    public static String getWeekName(Context context, String date) {
        try {
            // A string that does not match yyyy-MM-dd lands in the catch and yields "".
            return getWeek(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date).getTime(), false);
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * 今天、明天、后天,其他日期为周几
     */
    public static String formatRelativeTime(Context context, long time) {
        // Both ends are midnights, so whole days divide exactly: today gives 0 and tomorrow gives
        // 1. Past dates give negatives and fall through to the weekday.
        long days = (startOfDay(time) - startOfDay(System.currentTimeMillis())) / DAY;
        if (days == 0)
            return "今天";
        if (days == 1)
            return "明天";
        if (days == 2)
            return "后天";
        return formatWeekDay(time);
    }

    /**
     * 刚刚、x分钟前、x小时前、x天前,超过30天显示日期
     */
    public static String formatTimeAgo(long time) {
        // A future time gives a negative diff and shows "刚刚". Integer division truncates, so 90
        // minutes shows "1小时前".
        long diff = System.currentTimeMillis() - time;
        if (diff < MINUTE)
            return "刚刚";
        if (diff < HOUR)
            return diff / MINUTE + "分钟前";
        if (diff < DAY)
            return diff / HOUR + "小时前";
        if (diff < 30 * DAY)
            return diff / DAY + "天前";
        return format(time, "yyyy-MM-dd");
    }

    /**
     * 倒计时 mm:ss
     */
    public static String formatCountDownTime(long millis) {
        // Negative input clamps to 0. Example: 125000 ms is 125 s, giving "02:05". Minutes are not
        // capped: 3700 s gives "61:40".
        long seconds = Math.max(millis, 0) / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * 日期偏移days天后按sdf格式化
     */
    public static String formatOffsetDate(Date date, int days, SimpleDateFormat sdf) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.add rolls over month ends, e.g. Jan 31 plus 1 day is Feb 1.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return sdf.format(calendar.getTime());
    }

    /**
     * yyyy.MM.dd 格式的日期转为时间戳,无法解析时返回0
     */
    public static long toTimestamp(String date) {
        try {
            // Failure returns 0, which is also the epoch, so callers cannot tell the two apart.
            return new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static boolean isToday(long time) {
        return startOfDay(time) == startOfDay(System.currentTimeMillis());
    }

    /**
     * month 为 1-12
     */
    public static boolean isCurrentMonth(int month) {
        // Calendar.MONTH is zero-based, hence the +1 to compare with 1-12.
        return Calendar.getInstance().get(Calendar.MONTH) + 1 == month;
    }

    /**
     * 所在周周一0点的时间戳
     */
    public static long getFirstDayOfWeek(long time) {
        // Example: a Wednesday gives getDayOfWeek 3, so the call steps back 2 days to Monday
        // 00:00; a Sunday gives 7 and steps back 6.
        return addDays(startOfDay(time), 1 - getDayOfWeek(time));
    }

    /**
     * 周一为1,周日为7
     */
    public static int getDayOfWeek(long time) {
        Calendar calendar = toCalendar(time);
        // Maps Calendar's Sunday = 1 to 0 and then to 7, and Monday = 2 to 1.
        int day = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        return day == 0 ? 7 : day;
    }

    public static long addDays(long time, int days) {
        Calendar calendar = toCalendar(time);
        // Adding through Calendar keeps the wall-clock time across daylight-saving changes, unlike
        // adding DAY milliseconds.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTimeInMillis();
    }

    public static int getYear(long time) {
        return toCalendar(time).get(Calendar.YEAR);
    }

    /**
     * 1-12
     */
    public static int getMonth(long time) {
        return toCalendar(time).get(Calendar.MONTH) + 1;
    }

    /**
     * 一年中的第几周(周一开始)
     */
    public static int getWeekOfYear(long time) {
        Calendar calendar = toCalendar(time);
        // Week numbering uses the Monday start from toCalendar; which week counts as week 1 still
        // follows the default locale's minimal-days rule.
        return calendar.get(Calendar.WEEK_OF_YEAR);
    }

    private static Calendar toCalendar(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.setTimeInMillis(time);
        return calendar;
    }

    /**
     * Zeroes every field below the day, giving local midnight; isToday, formatRelativeTime and
     * getFirstDayOfWeek compare against this value.
     */
    private static long startOfDay(long time) {
        Calendar calendar = toCalendar(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
