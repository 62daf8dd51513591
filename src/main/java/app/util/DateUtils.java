/*
 * Formats millisecond timestamps as text. Fixed patterns cover the date, date with minutes, and
 * time of day. formatRelativeTime gives Chinese relative labels and falls back to a plain date for
 * older times. Each call builds its own SimpleDateFormat in the default time zone and locale.
 */
package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 这个类主要写一些和时间格式化相关的辅助方法
 */

public class DateUtils {

    /**
     * 格式化时间
     *
     * @param startTimeMills 发布时间
     * @return
     */
    public static String formatRelativeTime(long startTimeMills) {
        // 格式化
        SimpleDateFormat df = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        // Formatting the current time and parsing it back drops its milliseconds, so the age below
        // is measured from the start of the current second.
        String dateText = df.format(date);

        try {
            date = df.parse(dateText);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Integer division truncates. A start time in the future gives a negative value, which
        // falls into the first branch.
        long seconds = (date.getTime() - startTimeMills) / 1000;
        int second = (int) seconds;
        String str = "";
        // Examples: 45 s gives 刚刚, 150 s gives 2分钟前, 7200 s gives 2小时前, and 100000 s gives 1天前.
        if (second < 60) {
            str = "刚刚";
        } else if (second < 3600) {
            str = (second / 60) + "分钟前";
        } else if (second < 3600) {
            str = "半小时前";
        } else if (second < 24 * 3600) {
            str = (second / 3600) + "小时前";

        } else if (second < 72 * 3600) {
            str = (second / (24 * 3600)) + "天前";
        } else if (second > 72 * 3600) {
            str = formatDate(startTimeMills);
        }
        return str;
    }

    /**
     * 格式化时间
     *
     * @param startTimeMills
     * @return
     */
    public static String formatDateMinute(long startTimeMills) {
        // 格式化
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        // Month, day, hour and minute are zero-padded to two digits on a 24-hour clock.
        String time = sdf.format(new java.util.Date(startTimeMills));
        return time;
    }

    /**
     * 格式化时间
     *
     * @param startTimeMills
     * @return
     */
    public static String formatDate(long startTimeMills) {
        // 格式化
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        String time = sdf.format(new java.util.Date(startTimeMills));
        return time;
    }

    /**
     * 格式化时间
     *
     * @param startTimeMills
     * @return
     */
    public static String formatTime(long startTimeMills) {
        // 格式化
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        // HH is the 24-hour clock, so 1:05 pm prints as 13:05.
        String time = sdf.format(new java.util.Date(startTimeMills));
        return time;
    }

    /**
     * 格式化时间
     *
     * @param startTimeMills
     * @return
     */
    public static String formatDateMinuteAlt(long startTimeMills) {
        // 格式化
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        // Produces the same pattern as formatDateMinute.
        String time = sdf.format(new java.util.Date(startTimeMills));
        return time;
    }

}
