package com.aspose.slides.internal.calendars;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.globalization.CalendarTables;
import com.aspose.slides.internal.globalization.EraCalendar;
import com.aspose.slides.ms.System.DateTime;

/**
 * <p>Represents the Korean calendar.</p>
 */
public class KoreanCalendar extends Calendar2 {
    /**
     * Era arithmetic is delegated to EraCalendar over the Korean era table. getEraCount still
     * reports a single era.
     */
    EraCalendar calendarMath = new EraCalendar(this, CalendarTables.getKoreanEras());

    public static int defaultEra = 1;

    /**
     * <p>Initializes a new instance of the {@link KoreanCalendar} class.</p>
     */
    public KoreanCalendar() {
    }

    @Override
    public Object deepClone() {
        // The copy carries only twoDigitYearMax. Being a fresh instance, it starts writable
        // whatever the source's read-only state.
        KoreanCalendar cal = new KoreanCalendar();
        cal.setTwoDigitYearMax(this.getTwoDigitYearMax());
        return cal;
    }

    /**
     * <p>Returns the day of the month that is represented by the specified {@link DateTime} object.</p>
     *
     * @param time Type: {@link DateTime} The date and time value to read.
     * @return int
     */
    @Override
    public int getDayOfMonth(DateTime time) {
        return this.calendarMath.getDay(time);
    }

    /**
     * <p>Returns a {@link DateTime} that is set to the specified date and time in the specified era.</p>
     *
     * @param year        Type: <b>System.Int32</b> A <b>KoreanCalendar</b> year.
     * @param month       Type: <b>System.Int32</b> A <b>KoreanCalendar</b> month.
     * @param day         Type: <b>System.Int32</b> A <b>KoreanCalendar</b> day.
     * @param hour        Type: <b>System.Int32</b> The hour in the specified day.
     * @param minute      Type: <b>System.Int32</b> The minute.
     * @param second      Type: <b>System.Int32</b> The second.
     * @param millisecond Type: <b>System.Int32</b> The millisecond.
     * @param era         Type: <b>System.Int32</b> The {@link KoreanCalendar} era to use to interpret the <b>year</b> and <b>month</b> parameters. Currently,
     *                    {@link KoreanCalendar} only supports a single {@link Calendar2#currentEra}.
     * @return DateTime
     */
    @Override
    public DateTime toDateTime(int year, int month, int day, int hour, int minute, int second, int millisecond, int era) {
        return this.calendarMath.toDateTime(year, month, day, hour, minute, second, millisecond, era);
    }

    /**
     * <p>Sets the last year of a 100-year range that can be represented by a 2-digit year.</p>
     *
     * @param year Type: <b>System.Int32</b> The upper year of a 100-year range to which a 2-digit year can be converted.
     */
    @Override
    public void setTwoDigitYearMax(int year) {
        // The read-only check precedes the range check, so a read-only calendar always throws
        // here. The accepted years run from 99 up to the limit EraCalendar reports.
        super.checkReadOnly();
        if (year >= 99 && year <= this.calendarMath.getTwoDigitYearMax()) {
            super.twoDigitYearMax = year;
        } else {
            throw new ArgumentOutOfRangeException("year");
        }
    }

    /**
     * <p>Returns the era that is represented by the specified {@link DateTime} object.</p>
     *
     * @param time Type: {@link DateTime} The date value to read.
     * @return int
     */
    @Override
    public int getEra(DateTime time) {
        return this.calendarMath.getEra(time);
    }

    /**
     * <p>Gets the latest date and time that are supported by the {@link KoreanCalendar} class.</p>
     *
     * @return DateTime
     */
    @Override
    public DateTime getMaxSupportedDateTime() {
        return DateTime.MaxValue.copy();
    }

    /**
     * <p>Returns the day of the week that is represented by the specified {@link DateTime} object.</p>
     *
     * @param time Type: {@link DateTime} The date and time value to read.
     * @return int
     */
    @Override
    public int getDayOfWeek(DateTime time) {
        return this.calendarMath.getDayOfWeek(time);
    }

    /**
     * <p>Gets the list of eras that are supported by the {@link KoreanCalendar} class.</p>
     *
     * @return int[]
     */
    @Override
    public int[] getEras() {
        return this.calendarMath.getEras();
    }

    /**
     * <p>Gets the earliest date and time that are supported by the {@link KoreanCalendar} class.</p>
     *
     * @return DateTime
     */
    @Override
    public DateTime getMinSupportedDateTime() {
        return DateTime.MinValue.copy();
    }

    /**
     * <p>Returns the month that is represented by the specified {@link DateTime} object.</p>
     *
     * @param time Type: {@link DateTime} The date and time value to read.
     * @return int
     */
    @Override
    public int getMonth(DateTime time) {
        return this.calendarMath.getMonth(time);
    }

    /**
     * <p>Returns the year that is represented by the specified {@link DateTime} object.</p>
     *
     * @param time Type: {@link DateTime} The date and time value to read.
     * @return int
     */
    @Override
    public int getYear(DateTime time) {
        // The year counted within the era, not the Gregorian year.
        return this.calendarMath.getEraYear(time);
    }

    /**
     * <p>Gets the last year of a 100-year range that can be represented by a 2-digit year specification.</p>
     *
     * @return int
     */
    @Override
    public int getTwoDigitYearMax() {
        if (super.twoDigitYearMax == -1)
            super.twoDigitYearMax = 4362;
        return super.twoDigitYearMax;
    }

    /**
     * <p>Gets the number of eras that are available in the {@link KoreanCalendar} class.</p>
     *
     * @return int
     */
    @Override
    public int getEraCount() {
        return 1;
    }
}
