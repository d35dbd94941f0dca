/*
 * Abstract base for calendars that read the era, year, month, day and weekday from a DateTime, and
 * build a DateTime from calendar fields. Subclasses implement the abstract queries and the
 * eight-argument toDateTime; the seven-argument form forwards era 0. Shared static helpers turn
 * clock time into ticks at 10,000 per millisecond. A read-only flag guards setTwoDigitYearMax
 * through checkReadOnly, and clone always returns a writable deep copy.
 */
package com.aspose.slides.internal.calendars;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.DeepCloneable;

/**
 * <p>Represents time in divisions such as weeks, months, and years.</p>
 */
public abstract class Calendar2 implements DeepCloneable, Cloneable {
    /**
     * When true, checkReadOnly rejects changes; only setReadOnlyFlag changes it, and clone clears
     * it on the copy.
     */
    private boolean readOnly;
    /**
     * -1 means unset; the subclass getters replace it lazily with their own default year.
     */
    int twoDigitYearMax;

    /**
     * <p>The current era.</p>
     */
    public static int currentEra;


    protected Calendar2() {
        this.twoDigitYearMax = -1;
    }

    /**
     * Checks each part before converting. An hour, minute or second out of range throws with no
     * parameter name, and a bad millisecond names it. Example: 1:02:03.004 gives 3,723 s ×
     * 10,000,000 + 4 × 10,000 = 37,230,040,000 ticks.
     */
    final static long timeToTicks(int hour, int minute, int second, int millisecond) {
        if (hour >= 0 && hour < 24 && minute >= 0 && minute < 60 && second >= 0 && second < 60) {
            if (millisecond >= 0 && millisecond < 1000) {
                return hmsToTicks(hour, minute, second) + (long) millisecond * 10000L;
            } else {
                throw new ArgumentOutOfRangeException("millisecond");
            }
        } else {
            throw new ArgumentOutOfRangeException((String) null);
        }
    }


    final static long hmsToTicks(int hours, int minutes, int seconds) {
        long totalSeconds = hours * 3600L + minutes * 60L + seconds;
        // 922,337,203,685 is the largest second count whose product with 10,000,000 still fits in
        // a long.
        if (totalSeconds > 922337203685L || totalSeconds < -922337203685L)
            throw new ArgumentOutOfRangeException("Overflow_TimeSpanTooLong");
        return totalSeconds * 10000000L;
    }

    void checkReadOnly() {
        if (this.readOnly)
            throw new InvalidOperationException("InvalidOperation_ReadOnly");
    }

    /**
     * <p>Creates a writable copy of the current {@link Calendar2} object.</p>
     *
     * @return Calendar2 object
     */
    @Override
    public Object clone() {
        // deepClone is defined by each subclass; the flag is cleared afterwards so the copy is
        // writable even when this instance is read-only.
        Calendar2 copy = (Calendar2) this.deepClone();
        copy.setReadOnlyFlag(false);
        return copy;
    }

    public DateTime toDateTime(int year, int month, int day, int hour, int minute, int second, int millisecond) {
        // Era 0 is passed on unchanged, and the subclass decides what it means.
        return this.toDateTime(year, month, day, hour, minute, second, millisecond, 0);
    }


    public void setTwoDigitYearMax(int value) {
        // This base setter stores any value; subclasses override it with range checks.
        this.checkReadOnly();
        this.twoDigitYearMax = value;
    }

    void setReadOnlyFlag(boolean readOnlyFlagValue) {
        this.readOnly = readOnlyFlagValue;
    }

    public abstract int getEra(DateTime time);

    public DateTime getMaxSupportedDateTime() {
        return DateTime.MaxValue.copy();
    }

    public abstract int getDayOfMonth(DateTime time);

    public abstract int getMonth(DateTime time);

    public abstract int getEraCount();

    public abstract int[] getEras();

    public abstract int getYear(DateTime time);

    public DateTime getMinSupportedDateTime() {
        return DateTime.MinValue.copy();
    }

    public abstract int getDayOfWeek(DateTime time);

    public int getTwoDigitYearMax() {
        return this.twoDigitYearMax;
    }

    public abstract DateTime toDateTime(int year, int month, int day, int hour, int minute, int second, int millisecond, int era);
}
