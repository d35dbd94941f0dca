package com.zalsatec.baselibrary.util;

/**
 * Whole-day distances between link dates. A date is read from its first ten characters
 * ("yyyy-MM-dd", so a "yyyy-MM-dd HH:mm:ss" time counts by its day) in the device's zone.
 */
public class DateUtils {

    private DateUtils() {
    }

    /**
     * Days from one day to another: 0 for the same day, negative when the second is earlier.
     */
    public static int daysBetween(String from, String to) {
        return DateUtil.getDayOffset(LinkExpireUtil.getMillis(day(to)))
                - DateUtil.getDayOffset(LinkExpireUtil.getMillis(day(from)));
    }

    /**
     * Days gone by from the given day until today: 0 on that day itself.
     */
    public static int daysSince(String date) {
        return -DateUtil.getDayOffset(LinkExpireUtil.getMillis(day(date)));
    }

    private static String day(String date) {
        return date != null && date.length() > 10 ? date.substring(0, 10) : date;
    }
}
