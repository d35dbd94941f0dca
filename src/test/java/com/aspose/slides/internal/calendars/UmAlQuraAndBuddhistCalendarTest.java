/*
 * Converts between Hijri dates in UmAlQuraCalendar and DateTime in both directions, and checks its
 * table bounds and cloning. DelegatingCalendar is shown adding 543 to Gregorian years.
 */
package com.aspose.slides.internal.calendars;

import static org.junit.Assert.assertEquals;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.ms.System.DateTime;

import org.junit.Test;

public class UmAlQuraAndBuddhistCalendarTest
{
    @Test
    public void umAlQuraDatesConvertBothWays()
    {
        UmAlQuraCalendar calendar = new UmAlQuraCalendar();
        // The arguments are year, month, day, hour, minute, second, millisecond and era 1. Ticks
        // are compared so the whole instant must match.
        assertEquals(new DateTime(1900, 4, 30).getTicks(), calendar.toDateTime(1318, 1, 1, 0, 0, 0, 0, 1).getTicks());
        // 1 Ramadan 1444 fell on 23 March 2023
        DateTime ramadan = new DateTime(2023, 3, 23);
        assertEquals(ramadan.getTicks(), calendar.toDateTime(1444, 9, 1, 0, 0, 0, 0, 1).getTicks());
        // The reverse direction splits the same DateTime back into year 1444, month 9, day 1.
        assertEquals(1444, calendar.getYear(ramadan));
        assertEquals(9, calendar.getMonth(ramadan));
        assertEquals(1, calendar.getDayOfMonth(ramadan));
        assertEquals(29, calendar.getDaysInMonth(1444, 9, 1));
    }

    @Test(expected = ArgumentOutOfRangeException.class)
    public void umAlQuraRefusesYearsOutsideItsTable()
    {
        // 1451 lies outside the years the calendar's table covers, so asking for a month length
        // throws.
        new UmAlQuraCalendar().getDaysInMonth(1451, 1, 1);
    }

    @Test
    public void umAlQuraClonesWithItsDefaultTwoDigitYearMax()
    {
        UmAlQuraCalendar copy = (UmAlQuraCalendar) new UmAlQuraCalendar().clone();
        // A clone keeps the default two-digit year maximum of 1451.
        assertEquals(1451, copy.getTwoDigitYearMax());
    }

    @Test
    public void buddhistYearsRun543AheadOfGregorian()
    {
        DelegatingCalendar calendar = new DelegatingCalendar();
        // 2024 + 543 = 2567.
        assertEquals(2567, calendar.getYear(new DateTime(2024, 6, 1)));
        // Going back, the year drops by 543 while month and day stay the same.
        assertEquals(new DateTime(2024, 6, 1).getTicks(), calendar.toDateTime(2567, 6, 1, 0, 0, 0, 0, 1).getTicks());
    }
}
