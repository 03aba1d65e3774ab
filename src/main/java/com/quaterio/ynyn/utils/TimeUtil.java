/*
 * Formats epoch-millisecond timestamps. timeStamp2Date applies a pattern, defaulting to
 * "yyyy-MM-dd HH:mm:ss". getShowString turns elapsed time since now into a relative Chinese label,
 * or a plain date once the timestamp is a week or more old.
 */
package com.quaterio.ynyn.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {
    /**
     * 获取毫秒时间戳
     *
     * @return
     */
    public static long getMillisecond() {
        return System.currentTimeMillis();
    }

    /**
     * 时间戳转指定格式时间
     *
     * @param timeStamp
     * @param pattern
     * @return
     */
    public static String timeStamp2Date(long timeStamp, String pattern) {
        if (null == pattern || pattern.isEmpty()) {
            pattern = "yyyy-MM-dd HH:mm:ss";
        }
        // A new formatter is built on each call and uses the device's default locale and time
        // zone.
        return new SimpleDateFormat(pattern).format(new Date(timeStamp));
    }


    /**
     * 刚刚 XX小时前
     *
     * @param timeStamp 时间戳
     */
    public static String getShowString(long timeStamp) {
        long currentMillisecond = getMillisecond();

        // Integer division truncates at each step: 90 minutes ago gives minute 90, hour 1, day 0,
        // so the result is "1小时前".
        int minute = (int) ((currentMillisecond - timeStamp) / 1000 / 60);
        int hour = minute / 60;
        int day = hour / 24;

        // Under one minute, or a timestamp in the future, gives a zero or negative minute and
        // falls through to "刚刚".
        if (minute > 0) {
            if (hour > 0) {
                if (day > 0) {
                    // Six days shows "6天前"; seven or more days shows the date, such as a
                    // yyyy-MM-dd string.
                    if (day < 7) {
                        return day + "天前";
                    } else {
                        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(timeStamp));
                    }
                } else {
                    return hour + "小时前";
                }
            } else {
                return minute + "分钟前";
            }
        } else {
            return "刚刚";
        }
    }
}
