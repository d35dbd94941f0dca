/*
 * Japanese calendar that hands all date arithmetic to an EraCalendar built over the Japanese era
 * table, and adds its own earliest date, era count and two-digit-year rules.
 */
package com.aspose.slides.internal.calendars;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.globalization.CalendarTables;
import com.aspose.slides.internal.globalization.EraCalendar;
import com.aspose.slides.ms.System.DateTime;

public class JapaneseCalendar extends Calendar2 {
    /**
     * Earliest supported date; getMinSupportedDateTime returns this shared instance itself.
     */
    static final DateTime minDate = new DateTime(1868, 9, 8);
    /**
     * Each instance builds its own EraCalendar, passing itself and the Japanese era table.
     */
    EraCalendar calendarMath = new EraCalendar(this, CalendarTables.getJapaneseEras());

    @Override
    public Object deepClone() {
        // Only the two-digit year limit is copied. Reading it first stores the default 99 on this
        // instance if unset, and the setter checks it again on the fresh copy.
        JapaneseCalendar cal = new JapaneseCalendar();
        cal.setTwoDigitYearMax(this.getTwoDigitYearMax());
        return cal;
    }


    @Override
    public int getDayOfMonth(DateTime time) {
        return this.calendarMath.getDay(time);
    }

    @Override
    public DateTime toDateTime(int year, int month, int day, int hour, int minute, int second, int millisecond, int era) {
        return this.calendarMath.toDateTime(year, month, day, hour, minute, second, millisecond, era);
    }

    @Override
    public void setTwoDigitYearMax(int year) {
        super.checkReadOnly();
        // The allowed range runs from 99 up to the era calculator's own limit; the read-only check
        // comes first.
        if (year >= 99 && year <= this.calendarMath.getTwoDigitYearMax()) {
            super.twoDigitYearMax = year;
        } else {
            throw new ArgumentOutOfRangeException("year");
        }
    }

    @Override
    public int getEra(DateTime time) {
        return this.calendarMath.getEra(time);
    }

    @Override
    public DateTime getMaxSupportedDateTime() {
        return DateTime.MaxValue.copy();
    }

    @Override
    public int getDayOfWeek(DateTime time) {
        return this.calendarMath.getDayOfWeek(time);
    }

    @Override
    public int[] getEras() {
        return this.calendarMath.getEras();
    }

    @Override
    public DateTime getMinSupportedDateTime() {
        return minDate;
    }

    @Override
    public int getMonth(DateTime time) {
        return this.calendarMath.getMonth(time);
    }

    @Override
    public int getYear(DateTime time) {
        return this.calendarMath.getEraYear(time);
    }

    @Override
    public int getTwoDigitYearMax() {
        // -1 means unset; the first read stores 99 for good.
        if (super.twoDigitYearMax == -1)
            super.twoDigitYearMax = 99;
        return super.twoDigitYearMax;
    }

    @Override
    public int getEraCount() {
        // Fixed at 4, not counted from the era table.
        return 4;
    }
}
