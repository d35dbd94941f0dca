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
     * The Thai Buddhist calendar's one era (DelegatingCalendar): years count 543 ahead of the
     * Gregorian ones.
     */
    public static EraInfo[] getEraTable()
    {
        return new EraInfo[] { new EraInfo(1, 1, 1, 1, -543, 544, 9999 + 543) };
    }

    /**
     * Days from 0001-01-01 to the Gregorian date (0 for that day itself).
     */
    public static long getAbsoluteDate(int year, int month, int day)
    {
        int[] days = (year % 4 == 0 && (year % 100 != 0 || year % 400 == 0)) ? daysToMonth366 : daysToMonth365;
        long y = year - 1;
        return y * 365 + y / 4 - y / 100 + y / 400 + days[month - 1] + day - 1;
    }

    /**
     * The Umm al-Qura years 1318 to 1451 AH, one row a year (UmAlQuraCalendar reads row year -
     * 1318): [0] has bit i set when month i+1 has 30 days, [1..3] are the Gregorian year, month
     * and day the year begins on. Taken from the Umm al-Qura calendar of java.time's Hijrah
     * chronology.
     */
    public static int[][] getUmAlQuraYears()
    {
        int[][] table = new int[1451 - 1318 + 1][];
        for (int year = 1318; year <= 1451; year++)
        {
            java.time.chrono.HijrahDate start = java.time.chrono.HijrahDate.of(year, 1, 1);
            int mask = 0;
            for (int month = 1; month <= 12; month++)
            {
                if (java.time.chrono.HijrahDate.of(year, month, 1).lengthOfMonth() == 30)
                    mask |= 1 << (month - 1);
            }
            java.time.LocalDate gregorian = java.time.LocalDate.from(start);
            table[year - 1318] = new int[] { mask, gregorian.getYear(), gregorian.getMonthValue(), gregorian.getDayOfMonth() };
        }
        return table;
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
