/*
 * Tabular Hijri calendar worked out arithmetically from DateTime ticks. getDatePart turns a tick
 * count into an absolute day number, shifts it by the optional Hijri adjustment, and splits it
 * into year, day of year, month or day. toDateTime goes the other way: it adds the days before the
 * year, from getAbsoluteDateOfYear, to the month offsets in daysToMonth. Leap years follow a fixed
 * 30-year cycle of 10631 days, and the entry points range-check ticks, era, year and month.
 */
package com.aspose.slides.internal.calendars;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.ms.System.DateTime;

public class HijriCalendar extends Calendar2 {
    static final DateTime MAX_DATE = DateTime.MaxValue.copy();
    static final DateTime MIN_DATE = new DateTime(622, 7, 18);
    /**
     * Holds the cumulative days before each month, built from 30 days for odd months and 29 for
     * even ones; for example, month 3 starts after 59 days.
     */
    static final int[] daysToMonth = new int[] { 0, 30, 59, 89, 118, 148, 177, 207, 236, 266, 295, 325, 355 };
    private int hijriAdjustment = 0;

    private int getDatePart(long ticks, int part) {
        checkTicks(ticks);
        // There are 864000000000 ticks per day, so this gives a 1-based absolute day number, moved
        // by the adjustment.
        long date = ticks / 864000000000L + 1 + getHijriAdjustment();
        // First guess from the 30-year cycle: date 227014 gives 1*30/10631 = 0, so year 1. The
        // guess can be off by one year, and the branches below correct it.
        int year = (int)((date - 227013) * 30 / 10631) + 1;
        long daysInYear = getAbsoluteDateOfYear(year);
        int days = getDaysInYear(year, 0);
        if (date < daysInYear) {
            --year;
            daysInYear -= days;
        }
        else if (date == daysInYear) {
            --year;
            daysInYear -= getDaysInYear(year, 0);
        }
        else {
            long daysAfterYear = daysInYear + days;
            if (date > daysAfterYear) {
                ++year;
                daysInYear = daysAfterYear;
            }
        }
        if (part == 0) {
            return year;
        }
        date -= daysInYear;
        if (part == 1) {
            return (int)date;
        }
        int month = 1;
        // Finds the first month whose offset is not below the date, then steps back one.
        // Day-of-year 60 stops at month 4 (offset 89), so it gives month 3, day 60 - 59 = 1.
        while (month <= 12 && date > daysToMonth[month - 1]) {
            ++month;
        }
        month--;
        if (part == 2) {
            return month;
        }
        int day = (int)date - daysToMonth[month - 1];
        if (part != 3) {
            throw new InvalidOperationException("InvalidOperation_DateTimeParsing");
        }
        return day;
    }

    private static void checkTicks(long ticks) {
        if (ticks < MIN_DATE.getTicks() || ticks > MAX_DATE.getTicks()) {
            throw new ArgumentOutOfRangeException("time");
        }
    }

    private static void checkEra(int era) {
        if (era != 0 && era != 1) {
            throw new ArgumentOutOfRangeException("era");
        }
    }

    private static void checkYear(int year, int era) {
        checkEra(era);
        if (year < 1 || year > 9666) {
            throw new ArgumentOutOfRangeException("year");
        }
    }

    private static void checkDate(int year, int month, int era) {
        checkYear(year, era);
        // Year 9666 is the last year covered, and only its first four months are accepted.
        if (year == 9666 && month > 4) {
            throw new ArgumentOutOfRangeException("month");
        }
        if (month < 1 || month > 12) {
            throw new ArgumentOutOfRangeException("month");
        }
    }

    /**
     * Returns the day number just before the first day of the year, so year 1 gives 227013. Each
     * whole 30-year cycle adds 10631 days, and the leftover years are added one by one by their
     * place in the cycle, since the leap rule repeats every 30 years. Year 33 gives 227013 + 10631
     * + 355 (cycle year 2, leap) + 354 (cycle year 1).
     */
    private long getAbsoluteDateOfYear(int year) {
        // years covered by complete 30-year cycles before the given year
        int cycleYears = (year - 1) / 30 * 30;
        long days = cycleYears * 10631L / 30L + 227013L;
        for (int years = year - cycleYears - 1; years > 0; --years) {
            days += 354 + (isLeapYear(years, 0) ? 1 : 0);
        }
        return days;
    }

    private long getAbsoluteDate(int year, int month, int day) {
        // This is the inverse of getDatePart: the -1 here matches the +1 there, and the adjustment
        // is subtracted where getDatePart adds it.
        return getAbsoluteDateOfYear(year) + daysToMonth[month - 1] + day - 1 - getHijriAdjustment();
    }

    public Object deepClone() {
        HijriCalendar calendar = new HijriCalendar();
        calendar.setHijriAdjustment(getHijriAdjustment());
        calendar.setTwoDigitYearMax(getTwoDigitYearMax());
        return calendar;
    }

    public int getHijriAdjustment() {
        return hijriAdjustment;
    }

    public int getDaysInYear(int year, int era) {
        checkYear(year, era);
        return !isLeapYear(year, 0) ? 354 : 355;
    }

    public int getDaysInMonth(int year, int month, int era) {
        checkDate(year, month, era);
        if (month == 12) {
            return !isLeapYear(year, 0) ? 29 : 30;
        }
        // Odd months have 30 days and even months 29, while month 12 gets 30 only in a leap year.
        return month % 2 != 1 ? 29 : 30;
    }

    public int getDayOfMonth(DateTime time) {
        return getDatePart(time.getTicks(), 3);
    }

    public DateTime toDateTime(int year, int month, int day, int hour, int minute, int second, int millisecond, int era) {
        int days = getDaysInMonth(year, month, era);
        if (day < 1 || day > days) {
            throw new ArgumentOutOfRangeException("day");
        }
        long date = getAbsoluteDate(year, month, day);
        if (date < 0) {
            throw new ArgumentOutOfRangeException(null);
        }
        return new DateTime(date * 864000000000L + Calendar2.timeToTicks(hour, minute, second, millisecond));
    }

    public void setTwoDigitYearMax(int value) {
        super.checkReadOnly();
        if (value < 99 || value > 9666) {
            throw new ArgumentOutOfRangeException("value");
        }
        twoDigitYearMax = value;
    }

    public int getEra(DateTime time) {
        checkTicks(time.getTicks());
        return 1;
    }

    public DateTime getMaxSupportedDateTime() {
        return MAX_DATE;
    }

    public int getDayOfWeek(DateTime time) {
        // Takes the day count since tick 0, adds one and reduces modulo 7, so tick 0 falls on 1.
        return ((int)((time.getTicks() / 864000000000L) + 1)) % 7;
    }

    public void setHijriAdjustment(int value) {
        if (value < -2 || value > 2) {
            throw new ArgumentOutOfRangeException("HijriAdjustment");
        }
        super.checkReadOnly();
        hijriAdjustment = value;
    }

    public boolean isLeapYear(int year, int era) {
        checkYear(year, era);
        // Makes 11 of every 30 years leap years: year 2 gives 36 % 30 = 6, a leap year, while year
        // 1 gives 25, a common year.
        return (year * 11 + 14) % 30 < 11;
    }

    public int[] getEras() {
        return new int[] { 1 } ;
    }

    public int getMonth(DateTime time) {
        return getDatePart(time.getTicks(), 2);
    }

    public DateTime getMinSupportedDateTime() {
        return MIN_DATE;
    }

    public int getTwoDigitYearMax() {
        if (twoDigitYearMax == -1) {
            // A value of -1 means unset, so the first read stores 1451.
            twoDigitYearMax = 1451;
        }
        return twoDigitYearMax;
    }

    public int getYear(DateTime time) {
        return getDatePart(time.getTicks(), 0);
    }

    public int getEraCount() {
        return 1;
    }

}
