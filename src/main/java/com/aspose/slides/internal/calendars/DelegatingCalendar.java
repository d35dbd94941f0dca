/*
 * Calendar that forwards day, month, year-within-era, era and weekday lookups, and the building of
 * a DateTime from its parts, to an EraCalendar made from the era table in CalendarTables. It keeps
 * its own two-digit-year limit, whose upper bound is the EraCalendar's own limit. It reports the
 * full DateTime range as supported.
 */
package com.aspose.slides.internal.calendars;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.globalization.CalendarTables;
import com.aspose.slides.internal.globalization.EraCalendar;
import com.aspose.slides.ms.System.DateTime;

public class DelegatingCalendar extends Calendar2 {
    public static int eraValue = 1;
    EraCalendar impl;

    public DelegatingCalendar() {
        // The EraCalendar is given this instance along with the era table, and every date lookup
        // below goes through it.
        impl = new EraCalendar(this, CalendarTables.getEraTable());
    }

    public Object deepClone() {
        // The copy builds a fresh EraCalendar of its own and carries over only the two-digit-year
        // limit.
        DelegatingCalendar newCalendar = new DelegatingCalendar();
        newCalendar.setTwoDigitYearMax(getTwoDigitYearMax());
        return newCalendar;
    }

    public int getDayOfMonth(DateTime time) {
        return impl.getDay(time);
    }

    public DateTime toDateTime(int year, int month, int day, int hour, int minute, int second, int millisecond, int era) {
        return impl.toDateTime(year,month,day,hour,minute,second,millisecond,era);
    }

    public void setTwoDigitYearMax(int value) {
        super.checkReadOnly();
        // The accepted range runs from 99 up to the EraCalendar's own two-digit-year limit, and
        // the read-only check runs first.
        if (value < 99 || value > impl.getTwoDigitYearMax()) {
            throw new ArgumentOutOfRangeException("year");
        }
        twoDigitYearMax = value;
    }

    public int getEra(DateTime time) {
        return impl.getEra(time);
    }

    public DateTime getMaxSupportedDateTime() {
        return DateTime.MaxValue.copy();
    }

    public int getDayOfWeek(DateTime time) {
        return impl.getDayOfWeek(time);
    }

    public int[] getEras() {
        return impl.getEras();
    }

    public int getMonth(DateTime time) {
        return impl.getMonth(time);
    }

    public DateTime getMinSupportedDateTime() {
        return DateTime.MinValue.copy();
    }

    public int getTwoDigitYearMax() {
        // A value of -1 means unset, so the first read stores 2572 and returns it.
        if (twoDigitYearMax == -1) {
            twoDigitYearMax = 2572;
        }
        return twoDigitYearMax;
    }

    public int getYear(DateTime time) {
        return impl.getEraYear(time);
    }

    public int getEraCount() {
        return 1;
    }

}
