package com.aspose.slides.internal.globalization;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.ms.System.DateTime;

/**
 * Fixed data of the Gregorian-based calendars: days before each month, and the era tables of
 * the Japanese and Korean calendars (newest era first).
 */
public final class CalendarTables
{
    /**
     * Days before each month in a common year; the last entry is the year's length.
     */
    public static final int[] daysToMonth365 = { 0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334, 365 };

    /**
     * Days before each month in a leap year.
     */
    public static final int[] daysToMonth366 = { 0, 31, 60, 91, 121, 152, 182, 213, 244, 274, 305, 335, 366 };

    private CalendarTables()
    {
    }

    /**
     * Japanese eras: Reiwa (from 2019-05-01), Heisei (1989-01-08), Showa (1926-12-25), Taisho
     * (1912-07-30), Meiji (1868-01-01). An era's year 1 is its start year.
     */
    public static EraInfo[] getJapaneseEras()
    {
        return new EraInfo[] {
            new EraInfo(5, 2019, 5, 1, 2018, 1, 9999 - 2018),
            new EraInfo(4, 1989, 1, 8, 1988, 1, 31),
            new EraInfo(3, 1926, 12, 25, 1925, 1, 64),
            new EraInfo(2, 1912, 7, 30, 1911, 1, 15),
            new EraInfo(1, 1868, 1, 1, 1867, 1, 45) };
    }

    /**
     * The Korean calendar's one era: years count 2333 ahead of the Gregorian ones.
     */
    public static EraInfo[] getKoreanEras()
    {
        return new EraInfo[] { new EraInfo(1, 1, 1, 1, -2333, 2334, 9999 + 2333) };
    }

    /**
     * Throws when ticks lies outside the range the calendar supports.
     */
    public static void checkTicks(long ticks, DateTime min, DateTime max)
    {
        if (ticks < min.getTicks() || ticks > max.getTicks())
            throw new ArgumentOutOfRangeException(null, "Specified time is not supported in this calendar. It should be between "
                + min + " (Gregorian date) and " + max + " (Gregorian date), inclusive.");
    }
}
