/*
 * Um Al-Qura Hijri calendar backed by a per-year table that covers Hijri years 1318 to 1450. Each
 * table row holds a month-length bit mask followed by the Gregorian year, month and day on which
 * that Hijri year starts. Reading a DateTime goes through checkTicks and computeFromTicks, which
 * find the table row and walk its months. Building a DateTime goes through fillDateParts and
 * toAbsoluteDays, which walk forward from the row's start date. Results come back through
 * one-element arrays used as out parameters.
 */
package com.aspose.slides.internal.calendars;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.globalization.CalendarTables;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.TimeSpan;

/**
 * <p>Represents the Hijri calendar.</p>
 */
public class UmAlQuraCalendar extends Calendar2 {
    /**
     * The row index is the Hijri year minus 1318; element 0 is the mask and elements 1 to 3 are
     * the Gregorian start date.
     */
    private static final int[][] monthLengthTable;
    static DateTime minDate;
    static DateTime maxDate;

    static {
        monthLengthTable = CalendarTables.getUmAlQuraYears();
        minDate = new DateTime(1900, 4, 30);
        DateTime dt = new DateTime(2029, 5, 13, 23, 59, 59, 999);
        // Adding 9,999 ticks to 23:59:59.999 reaches the last tick of that day, so the whole day
        // stays in range.
        maxDate = new DateTime(dt.getTicks() + 9999L);
    }

    private static DateTime toDate(int[] t) {
        return new DateTime(t[1], t[2], t[3]);
    }

    static void validateYearEra(int y, int era) {
        checkEra(era);
        if (y < 1318 || y > 1450)
            throw new ArgumentOutOfRangeException("year");
    }

    private static void fillDateParts(int y, int m, int d, int[] year, int[] month, int[] day) {
        // Starts at d - 1 days past the year's first day, then adds the length of each earlier
        // month. Example: m = 3, mask bits 1 then 0 and d = 5 give 4 + 30 + 29 = 63 days.
        int dayCount = d - 1;
        int yi = y - 1318;
        DateTime dt = toDate(monthLengthTable[yi]);

        DateTime dt1;
        // each bit of the year's mask adds a 30th day to the corresponding month
        for (int mi = monthLengthTable[yi][0], i = 1; i < m; ++i) {
            dayCount += 29;
            dayCount += mi & 1;
            mi >>= 1;
        }
        dt1 = dt.addDays(dayCount);
        year[0] = dt1.getYear();
        month[0] = dt1.getMonth();
        day[0] = dt1.getDay();

    }

    static void checkTicks(long ticks) {
        if (maxDate.getTicks() < ticks || minDate.getTicks() > ticks)
            throw new ArgumentOutOfRangeException("time");
    }


    private static void computeFromTicks(DateTime time, int[] year, int[] month, int[] day) {
        // With 10,000 ticks per millisecond and 86,400,000 ms per day, this is the count of whole
        // days since minDate.
        long days = (time.getTicks() - minDate.getTicks()) / 10000L / 86400000L;
        // Dividing by 355 gives the starting row guess that the loop below moves forward from.
        int yearIndex = (int) days / 355;

        // Moves forward until a row starts on or after time; unless time is exactly that start,
        // the year is the row before.
        do {
            ++yearIndex;
        } while (time.compareTo(toDate(monthLengthTable[yearIndex])) > 0);

        if (time.compareTo(toDate(monthLengthTable[yearIndex])) != 0)
            --yearIndex;

        TimeSpan ts = time.subtract(toDate(monthLengthTable[yearIndex]));
        year[0] = yearIndex + 1318;
        month[0] = 1;
        day[0] = 1;
        // Fractional days remain here. The loop takes away whole months of 29 or 30 days, reading
        // the mask bits from the lowest up.
        double dc = ts.totalDays();
        int remaining = monthLengthTable[yearIndex][0];

        for (int i = 29 + (remaining & 1); dc >= (double) i; i = 29 + (remaining & 1)) {
            dc -= (double) i;
            remaining >>= 1;
            ++month[0];
        }

        // Casting drops the time of day. Example: 45.5 days with months of 30 then 29 leaves 15.5
        // in month 2, which gives day 16.
        day[0] += (int) dc;
    }

    static void checkEra(int era) {
        // Only eras 0 and 1 pass.
        if (era < 0 || era > 1)
            throw new ArgumentOutOfRangeException("era");
    }

    static void validateYearMonth(int year, int month, int era) {
        validateYearEra(year, era);
        if (month < 1 || month > 12)
            throw new ArgumentOutOfRangeException("month");
    }

    private static long toAbsoluteDays(int y, int m, int d) {
        int[] year = new int[1];
        int[] month = new int[1];
        int[] day = new int[1];
        fillDateParts(y, m, d, year, month, day);
        return CalendarTables.getAbsoluteDate(year[0], month[0], day[0]);
    }

    @Override
    public Object deepClone() {
        UmAlQuraCalendar cal = new UmAlQuraCalendar();
        // Assigns the field directly, so an unset -1 stays unset and skips the setter's range
        // check.
        cal.twoDigitYearMax = this.twoDigitYearMax;
        return cal;
    }

    public int getDaysInMonth(int year, int month, int era) {
        validateYearMonth(year, month, era);
        // A set bit month - 1 in the year's mask means 30 days and a clear bit means 29; the shift
        // applies after the subtraction.
        return (monthLengthTable[year - 1318][0] & 1 << month - 1) == 0 ? 29 : 30;
    }

    @Override
    public int getDayOfMonth(DateTime time) {
        return this.getDatePart(time, 3);
    }

    // part: 0 = year, 1 = day of year, 2 = month, 3 = day of month
    int getDatePart(DateTime time, int part) {
        int[] year = new int[1];
        int[] month = new int[1];
        int[] day = new int[1];
        // Out-of-range times throw here, so computeFromTicks only sees dates inside the table's
        // span.
        checkTicks(time.getTicks());
        computeFromTicks(time, year, month, day);
        int y = year[0];
        int m = month[0];
        int d = day[0];
        switch (part) {
            case 0:
                return y;
            case 1:
                // Day of year is the difference in absolute days from the first day of the year,
                // plus one.
                return (int) (toAbsoluteDays(y, m, d) - toAbsoluteDays(y, 1, 1) + 1L);
            case 2:
                return m;
            case 3:
                return d;
            default:
                throw new InvalidOperationException("InvalidOperation_DateTimeParsing");
        }
    }

    @Override
    public DateTime toDateTime(int year, int month, int day, int hour, int minute, int second, int millisecond, int era) {
        // Every month has at least 29 days, so days 1 to 29 need only the year and month checks;
        // larger days are checked against the month's real length.
        if (day >= 1 && day <= 29) {
            validateYearMonth(year, month, era);
        } else {
            int daysInMonth = this.getDaysInMonth(year, month, era);
            if (day < 1 || day > daysInMonth)
                throw new ArgumentOutOfRangeException("day");
        }

        // Holds an absolute day number, which below is scaled by 864,000,000,000 ticks per day
        // before the time of day is added.
        long ticks = toAbsoluteDays(year, month, day);
        if (ticks < 0L)
            throw new ArgumentOutOfRangeException("ArgumentOutOfRange_BadYearMonthDay");
        else
            return new DateTime(ticks * 864000000000L + timeToTicks(hour, minute, second, millisecond));
    }

    @Override
    public void setTwoDigitYearMax(int value) {
        // Accepts 99 or a supported year; this range check runs before the read-only check.
        if (value != 99 && (value < 1318 || value > 1450))
            throw new ArgumentOutOfRangeException("value");
        super.checkReadOnly();
        this.twoDigitYearMax = value;
    }


    @Override
    public int getEra(DateTime time) {
        // Only checks the range; every supported date is in era 1.
        checkTicks(time.getTicks());
        return 1;
    }

    @Override
    public DateTime getMaxSupportedDateTime() {
        return maxDate;
    }

    @Override
    public int getDayOfWeek(DateTime time) {
        // Counts whole days since tick zero, shifted by one, so the result cycles from 0 to 6.
        return (int) (time.getTicks() / 864000000000L + 1L) % 7;
    }

    @Override
    public int[] getEras() {
        return new int[]{1};
    }

    @Override
    public int getMonth(DateTime time) {
        return this.getDatePart(time, 2);
    }

    @Override
    public DateTime getMinSupportedDateTime() {
        return minDate;
    }

    @Override
    public int getYear(DateTime time) {
        return this.getDatePart(time, 0);
    }

    @Override
    public int getTwoDigitYearMax() {
        // An unset value becomes 1451 on first read.
        if (this.twoDigitYearMax == -1)
            this.twoDigitYearMax = 1451;
        return this.twoDigitYearMax;
    }

    @Override
    public int getEraCount() {
        return 1;
    }
}
