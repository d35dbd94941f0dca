package com.aspose.slides.internal.globalization;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.calendars.Calendar2;
import com.aspose.slides.ms.System.DateTime;

/**
 * Converts between era-relative years and DateTime ticks using Gregorian day arithmetic. getEra
 * and getEraYear take the first entry whose start ticks are not after the given ticks, so eras
 * must be ordered from the latest start to the earliest.
 */
public final class EraCalendar
{
	public EraCalendar(Calendar2 owner, EraInfo[] eras)
	{
		this.owner = owner;
		this.eras = eras;
		this.minDate = owner.getMinSupportedDateTime();
		// eras must hold at least one entry, because the year bounds are read from eras[0].
		this.maxYear = this.eras[0].eraMaxYear;
		this.minYear = this.eras[0].eraMinYear;
	}
	
	Calendar2 owner;	
	EraInfo[] eras;
	private final long ticksPerDay = 864000000000L;
	DateTime minDate;	
	int minYear;
	int maxYear = 9999;

	static long hmsToTicks(int hour, int minute, int second) {
		long totalSeconds = (long)hour * 3600 + (long)minute * 60 + (long)second;
		if (totalSeconds > 922337203685L || totalSeconds < -922337203685L) // largest second counts whose ticks fit in a long
		{
			throw new ArgumentOutOfRangeException("Overflow_TimeSpanTooLong");
		}
		return totalSeconds * 10000000; // ticks per second
	}

	/**
	 * Example: 1:02:03.004 gives 3723 s * 10000000 + 4 * 10000 = 37230040000 ticks.
	 */
	static long hmsmToTicks(int hour, int minute, int second, int millisecond) {
		if (hour < 0 || hour >= 24 || minute < 0 || minute >= 60 || second < 0 || second >= 60) throw new ArgumentOutOfRangeException("ArgumentOutOfRange_BadHourMinuteSecond");
		if (millisecond < 0 || millisecond >= 1000) throw new ArgumentOutOfRangeException("millisecond");
		long ticks = hmsToTicks(hour, minute, second);						
		return ticks + (((long)millisecond) * 10000 /* ticks per millisecond */);
	}

	static long dateToDays(int year, int month, int day) {
		if (year >= 1 && year <= 9999 && month >= 1 && month <= 12)
		{
			int[] days = (year % 4 == 0 && (year % 100 != 0 || year % 400 == 0)) ? CalendarTables.daysToMonth366 : CalendarTables.daysToMonth365;
			if (day >= 1 && day <= days[month] - days[month - 1])
			{
				// n = number of whole years before the given year
				int n = year - 1;
				// Example: 1 January of year 2 gives n = 1, so 365 days. For years up to 9999 the
				// result fits in an int before the widening cast.
				return (long)(n * 365 + n / 4 - n / 100 + n / 400 + days[month - 1] + day - 1);
			}
		}

		throw new ArgumentOutOfRangeException("ArgumentOutOfRange_BadYearMonthDay");
	}

	static long dateToTicks(int year, int month, int day) {
		return dateToDays(year, month, day) * 864000000000L; // ticks per day
	}

	public int toGregorianYear(int year, int era)
	{
		if (year < 0)
		{
			throw new ArgumentOutOfRangeException("year");
		}
		// Era 0 means the current era, which is taken to be the era whose id equals the owner's
		// era count.
		if (era == 0)
		{
			era = this.owner.getEraCount();
		}
		for (int i = 0; i < this.eras.length; i++)
		{
			if (era == this.eras[i].eraId)
			{
				if (year < this.eras[i].eraMinYear || year > this.eras[i].eraMaxYear)
				{
					throw new ArgumentOutOfRangeException("year");
				}
				// Example: with offset 1988 and era year 5, the Gregorian year is 1993.
				return this.eras[i].eraOffset + year;
			}
		}
		throw new ArgumentOutOfRangeException("era");
	}

	int getDatePart(long ticks, int part) {
		// The range check runs before the day count is narrowed to int, so out-of-range ticks are
		// rejected rather than truncated.
		checkTicks(ticks);
		// n = number of days since 1/1/0001
		int n = (int)(ticks / 864000000000L); // ticks per day
		// y400 = number of whole 400-year periods since 1/1/0001
		int y400 = n / 146097;
		// n = day number within 400-year period
		n -= y400 * 146097;
		// y100 = number of whole 100-year periods within 400-year period
		int y100 = n / 36524;
		// Last 100-year period has an extra day, so decrement result if 4
		if (y100 == 4) y100 = 3;
		// n = day number within 100-year period
		n -= y100 * 36524;
		// y4 = number of whole 4-year periods within 100-year period
		int y4 = n / 1461;
		// n = day number within 4-year period
		n -= y4 * 1461;
		// y1 = number of whole years within 4-year period
		int y1 = n / 365;
		// Last year has an extra day, so decrement result if 4
		if (y1 == 4) y1 = 3;
		// compute year
		int year = y400 * 400 + y100 * 100 + y4 * 4 + y1 + 1;
		// Return year value
		if (part == 0)
			return year;
		// n = day number within year
		n -= y1 * 365;
		// Return day of year value
		if (part == 1) return n + 1;
		// Leap year test; y1, y4 and y100 are relative to year 1, not year 0
		int i;
		int[] days = (y1 == 3 && (y4 != 24 || y100 == 3)) ? CalendarTables.daysToMonth366 : CalendarTables.daysToMonth365;
		// No month has 64 days or more, so n >> 6 is a conservative
		// estimate for the month
		i = n >> 6;
		// i = 1-based month number
		while (n >= days[i]) i++;
		// Return month value
		if (part == 2) return i;
		// Return day of month value
		return n - days[i - 1] + 1;
	}

	public int getDay(DateTime time)
	{
		long ticks = time.getTicks();
		return this.getDatePart(ticks, 3);
	}

	public DateTime toDateTime(int year, int month, int day, int hour, int minute, int second, int millisecond, int era)
	{
		int yearInGregorianCalendar = this.toGregorianYear(year, era);
		long ticks = dateToTicks(yearInGregorianCalendar, month, day) + hmsmToTicks(hour, minute, second, millisecond);
		checkTicks(ticks);
		return new DateTime(ticks);
	}
	
	void checkTicks(long ticks) 
	{
		CalendarTables.checkTicks(ticks, this.owner.getMinSupportedDateTime(), this.owner.getMaxSupportedDateTime());
    }

	int[] cachedEraStarts;

	public int[] getEras()
	{
		if (this.cachedEraStarts == null) 
		{
            this.cachedEraStarts = new int[this.eras.length];
            for (int i = 0; i < this.eras.length; i++) 
            {
                this.cachedEraStarts[i] = this.eras[i].eraId;
            }
        }
		// A clone is returned so that callers cannot change the cached array.
		return this.cachedEraStarts.clone();
    }

	public int getEra(DateTime time)
	{
		long ticks = time.getTicks();
		for (int i = 0; i < this.eras.length; i++)
		{
			if (ticks >= this.eras[i].eraStartTicks)
			{
				return this.eras[i].eraId;
			}
		}
		throw new ArgumentOutOfRangeException("ArgumentOutOfRange_Era");
	}

	public int getTwoDigitYearMax()
	{
		return this.maxYear;
	}

	public int getDayOfWeek(DateTime time)
	{
		long ticks = time.getTicks();
		checkTicks(ticks);
		// Day 0 (1/1/0001) was a Monday, so adding 1 gives 0 for Sunday through 6 for Saturday.
		return (int)((ticks / 864000000000L + 1L) % 7L);
	}

	public int getMonth(DateTime time)
	{
		long ticks = time.getTicks();
		return this.getDatePart(ticks, 2);
	}

	public int getEraYear(DateTime time)
	{
		long ticks = time.getTicks();
		int year = this.getDatePart(ticks, 0);
		for (int i = 0; i < this.eras.length; i++)
		{
			if (ticks >= this.eras[i].eraStartTicks)
			{
				// The era year is the Gregorian year minus the offset of the first era that has
				// started by the given ticks.
				return year - this.eras[i].eraOffset;
			}
		}
		throw new ArgumentException("Argument_NoEra");
	}
}
