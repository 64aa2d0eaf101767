/*
 * Static helpers for step statistics: distance from a step count, durations and paces as text,
 * thousands separators, pace parsing and calories. They share no state beyond the log tag.
 */
package com.caltatia.venue.customer.util;

import android.support.annotation.NonNull;

import com.alnovex.app.library.util.Logger;

import java.util.Locale;

/**
 * 步数工具类
 */

public class StepUtil {

    public static final String TAG = "StepUtil";

    /**
     * 格式化距离
     * 精确到小数点后两位
     *
     * @param stepCount 步数
     */
    public static String formatDistance(long stepCount) {
        // Negative counts become 0; for example, 10000 steps give 6.6 km, returned as "6.60", with
        // Locale.CHINA giving a dot separator.
        if (stepCount < 0) {
            stepCount = 0;
        }
        //默认一步为0.66米
        double v = stepCount * 0.00066;
        String vKm = String.format(Locale.CHINA, "%.2f", v);
        return vKm;
    }


    /**
     * 格式化秒钟
     */
    @NonNull
    public static String formatMinuteSecond(long milliSeconds) {

        //二位分钟 二位秒钟
        //计算出分钟、秒钟
        int second = (int) (milliSeconds / 1000) % 60;
        // Minutes are not folded into hours: 3,725,000 ms gives minute 62 and second 5, so the
        // result is "62'05''".
        int minute = (int) (milliSeconds / (60 * 1000));

        //格式化预想式
        //mm'ss''
        StringBuilder builder = new StringBuilder();

        //分钟
        if (minute < 10) {
            builder.append(0);
        }
        builder.append(minute);
        builder.append("'");

        //秒钟
        if (second < 10) {
            builder.append(0);
        }
        builder.append(second);
        builder.append("''");

        return builder.toString();
    }

    /**
     * 格式化持续时间
     */
    @NonNull
    public static String formatDuration(long milliSeconds) {

        //二位小时 二位分钟 二位秒钟
        //计算出小时、分钟、秒钟
        int hour = (int) (milliSeconds / (60 * 60 * 1000) % 24);
        // Hours wrap at 24 and whole days are dropped: 3,725,000 ms gives 01:02:05, and 90,000,000
        // ms (25 h) gives 01:00:00.
        int second = (int) (milliSeconds / 1000) % 60;
        int minute = (int) (milliSeconds / (60 * 1000) % 60);

        //格式化预想式
        //hh:mm:ss
        StringBuilder builder = new StringBuilder();

        //小时
        if (hour < 10) {
            builder.append(0);
        }
        builder.append(hour);
        builder.append(":");

        //分钟
        if (minute < 10) {
            builder.append(0);
        }
        builder.append(minute);
        builder.append(":");

        //秒钟
        if (second < 10) {
            builder.append(0);
        }
        builder.append(second);
        builder.append("");

        return builder.toString();
    }

    /**
     * 格式化千位数
     */
    public static String formatThousands(long value) {

        // Values below 1000, negatives included, are returned unchanged.
        String result = value + "";
        //大于一千步才格式化
        if (value >= 1000) {
            int origin = 0;
            int size = result.length();

            // Length of the leading group: 1234567 has 7 digits, so a prefix of 1 gives "1,"
            // followed by the groups 234 and 567, which makes "1,234,567"; 123456 has prefix 0 and
            // yields "123,456".
            int prefixSize = size % 3;
            StringBuilder builder = new StringBuilder();
            if (prefixSize > 0) {
                builder.append(result.substring(0, prefixSize) + ",");
                origin += prefixSize;
            }

            for (int i = origin; i < size - 1; ) {
                int j = i + 3;
                String item = result.substring(i, j);
                builder.append(item);
                i = j;
                if (i < size - 1) {
                    builder.append(",");
                }
            }
            Logger.d(TAG, "步数计算" + ",原始数据" + value + "步" + ",结果:" + builder.toString());
            result = builder.toString();
        }
        return result;
    }

    /**
     * 计算平均配速
     * 公式 配速=时长/距离
     *
     * @param duration 时长：秒
     * @param distance 距离： kilo
     * @return 配速
     */
    public static String calculatePace(long duration, double distance) {
        String value;
        // A zero distance returns a zero pace instead of dividing by zero.
        if (distance == 0) {
            value = "00'00''";
        } else {
            // Seconds per kilometre, truncated: 1800 s over 5.0 km gives 360, which is shown as
            // "06'00''".
            long pace = (long) (duration / distance);
            long minute = pace / 60;
            long second = pace % 60;
            StringBuilder s = new StringBuilder();
            if (minute < 10) {
                s.append("0").append(minute).append("'");
            } else {
                s.append(minute).append("'");
            }

            if (second < 10) {
                s.append("0").append(second).append("''");
            } else {
                s.append(second).append("''");
            }
            Logger.d(TAG, "计算平均配速," + "时长:" + duration + "秒" + ",距离" + distance + "km" + ",结果=" + s.toString());
            value = s.toString();
        }
        return value;

    }


    /**
     * 转换平均配速为秒数
     */
    public static long parsePaceToSeconds(String pace) {

        int start = 0;
        long seconds = 0;

        // Expects the mm'ss'' form: "06'30''" has ' at index 2 and '' at index 5, giving 6 * 60 +
        // 30 = 390; without a '' mark the substring call throws.
        int indexMinutes = pace.indexOf("'");
        int indexSeconds = pace.indexOf("''");

        if (indexMinutes != -1) {
            seconds += Long.parseLong(pace.substring(0, indexMinutes)) * 60;
            start = indexMinutes + 1;
        }

        seconds += Long.parseLong(pace.substring(start, indexSeconds));

        return seconds;
    }


    /**
     * 计算卡路里
     *
     * @param stepCount 步数
     * @return 卡路里
     * 公式 卡路里=步的卡路里系数*步数  0.029 大卡
     */
    public static long calculateCalories(long stepCount) {
        if (stepCount < 0) {
            stepCount = 0;
        }
        // 0.029 kcal per step, rounded to the nearest whole number: 10000 steps give 290.
        return Math.round(0.029 * stepCount);
    }
}
