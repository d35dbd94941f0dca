/*
 * Represents a point in time as a stored wall-clock date-time plus a UTC offset. Construction
 * checks that the offset is in whole minutes within plus or minus 14 hours, and that the derived
 * UTC time stays within DateTime's range. The UTC instant is recomputed on demand by subtracting
 * the offset, and comparison, the local view and UTC formatting all go through it. Equality and
 * hashing use the stored date-time and offset as they are. Copies move through copyFrom, which
 * writes this instance's fields into its argument.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.internal.calendars.DateTimeFormatInfo;
import com.aspose.slides.internal.runtime.AnyElementData;

import java.util.TimeZone;

public class DateTimeOffset extends AnyElementData implements Comparable
{
	/**
	 * Both extremes use a zero offset, so their UTC value equals the stored date-time and the
	 * constructor's range check passes.
	 */
	public static DateTimeOffset MinValue = new DateTimeOffset(DateTime.MinValue.copy(), TimeSpan.Zero.copy());

	public static DateTimeOffset MaxValue = new DateTimeOffset(DateTime.MaxValue.copy(), TimeSpan.Zero.copy());

	private DateTime dateTime = new DateTime();

	private TimeSpan offset = new TimeSpan();

	public DateTimeOffset()
	{
	}

	public DateTimeOffset(long ticks, TimeSpan offset)
	{
		this(new DateTime(ticks), offset.copy());
	}

	public DateTimeOffset(DateTime dateTime)
	{
		// A UTC-kind value gets a zero offset; any other kind, unspecified included, takes the
		// default zone's offset at that date-time.
		dateTime.copyTo(this.dateTime);
		// kind 1 is UTC
		(dateTime.getKind() == 1L ? TimeSpan.Zero
				: TimeZoneHelper.fromTimeZone(TimeZone.getDefault(), dateTime.copy())).copyTo(offset);
		// Runs only after both fields are set, because getUtcDateTime reads them.
		if (DateTime.isAfter(getUtcDateTime(), DateTime.MaxValue)
				|| DateTime.isBefore(getUtcDateTime(), DateTime.MinValue))
		{
			throw new ArgumentOutOfRangeException(
					"The UTC date and time that results from applying the offset is earlier than MinValue or later than MaxValue.");
		}
	}

	public DateTimeOffset(DateTime dateTime, TimeSpan offset)
	{
		// Kind must agree with the offset: UTC values need exactly zero, and kind 2 (local, per
		// the message) needs the default zone's offset at that date-time.
		if (dateTime.getKind() == 1L && !TimeSpan.equal(offset, TimeSpan.Zero))
		{
			throw new ArgumentException("dateTime.Kind equals Utc and offset does not equal zero.");
		}

		if (dateTime.getKind() == 2L && !TimeSpan.equal(offset,
				TimeZoneHelper.fromTimeZone(TimeZone.getDefault(), dateTime.copy())))
		{
			throw new ArgumentException(
					"dateTime.Kind equals Local and offset does not equal the offset of the system's local time zone.");
		}

		// 600000000 ticks make one minute
		if (offset.getTicks() % 600000000L != 0L)
		{
			throw new ArgumentException("offset is not specified in whole minutes.");
		}
		// An offset of 5 h 30 min (198000000000 ticks) passes the minute test above, while 45 s
		// (450000000 ticks) throws. These bounds are inclusive, so exactly plus or minus 14 h is
		// accepted.
		if (TimeSpan.lessThan(offset, new TimeSpan(-14, 0, 0))
				|| TimeSpan.greaterThan(offset, new TimeSpan(14, 0, 0)))
		{
			throw new ArgumentOutOfRangeException("offset is less than -14 hours or greater than 14 hours.");
		}
		dateTime.copyTo(this.dateTime);
		offset.copyTo(this.offset);
		if (DateTime.isAfter(getUtcDateTime(), DateTime.MaxValue)
				|| DateTime.isBefore(getUtcDateTime(), DateTime.MinValue))
		{
			throw new ArgumentOutOfRangeException(
					"The UtcDateTime property is earlier than MinValue or later than MaxValue.");
		}
	}

	public static DateTimeOffset ofDateTime(DateTime dateTime)
	{
		return new DateTimeOffset(dateTime.copy());
	}

	private boolean sameValue(DateTimeOffset other)
	{
		return TypeHelper.objectsEqual(other.dateTime, dateTime) && TypeHelper.objectsEqual(other.offset, offset);
	}

	@Override
	public Object Clone()
	{
		return copy();
	}

	@Override
	public void CloneTo(Object slice)
	{
		copyFrom((DateTimeOffset) slice);
	}

	@Override
	public Object clone()
	{
		return copy();
	}

	@Override
	public int compareTo(Object obj)
	{
		return compareUtc((DateTimeOffset) obj);
	}

	/**
	 * Orders by UTC instant, so 10:00 at +02:00 and 08:00 at +00:00 compare as 0. equals reports
	 * them different, because it compares the stored date-time and offset separately.
	 */
	public int compareUtc(DateTimeOffset other)
	{
		return getUtcDateTime().compareTo(other.getUtcDateTime().copy());
	}

	/**
	 * Returns the stored wall-clock value without applying the offset, as a copy with unspecified
	 * kind.
	 */
	public DateTime getDateTime()
	{
		// kind 0 is unspecified
		return DateTime.withKind(dateTime.copy(), 0L);
	}

	/**
	 * A null or empty format becomes the short date pattern, a space and the long time pattern,
	 * with a zzz offset specifier ensured; a pattern with no z gets " zzz" appended. A
	 * one-character format is expanded as a standard specifier, which may also switch output to
	 * UTC time with a zero offset. unspecified stays true only with a null provider and a longer
	 * explicit format.
	 */
	public String format(String format, FormatProvider formatProvider)
	{
		DateTimeFormatInfo dtfi = DateTimeFormatInfo.getInstance(formatProvider);
		boolean useUtc = false;
		boolean unspecified = formatProvider == null;
		if (format == null || StringUtil.equals(format, ""))
		{
			format = StringUtil.join(dtfi.getShortDatePattern(), " ", dtfi.getLongTimePattern());
			if (format.indexOf("zzz") < 0)
			{
				if (format.indexOf("zz") > 0)
					format = format.replace("zz", "zzz");
				else if (format.indexOf("z") > 0)
					format = format.replace("z", "zzz");
				else
					format += " zzz";
			}
			unspecified = false;
		}
		if (format.length() == 1)
		{
			{
				char c = format.charAt(0);
				try
				{
					boolean[] utc = {false};
					boolean[] b = new boolean[1];
					format = DateTimeFormatter.parseSpecifier(c, dtfi, utc, b, true);
					useUtc = utc[0];
				}
				catch (com.aspose.slides.exceptions.Exception e)
				{
					format = null;
				}

			}

			if (format == null)
			{
				throw new FormatException(
						"format is not one of the format specifier characters defined for DateTimeFormatInfo");
			}
			unspecified = false;
		}
		DateTime adate = useUtc ? getUtcDateTime().copy() : getDateTime().copy();
		TimeSpan offset = useUtc ? TimeSpan.Zero : getOffset();
		return DateTimeFormatter.format(adate, offset.copy(), format, dtfi, unspecified);
	}

	/**
	 * Compares two instances for equality.
	 *
	 * @param obj
	 *            {object} The object to compare.
	 * @return {bool} true if obj has the same value as current instance, otherwise
	 *         false.
	 */
	@Override
	public boolean equals(Object obj)
	{
		assert (obj != null);
		if (TypeHelper.referenceEquals(null, obj))
		{
			return false;
		}
		if (TypeHelper.referenceEquals(this, obj))
		{
			return true;
		}
		if (!(obj instanceof DateTimeOffset))
		{
			return false;
		}
		return sameValue((DateTimeOffset) obj);
	}

	/**
	 * Returns the stored TimeSpan itself, so callers share it with this instance.
	 */
	public TimeSpan getOffset()
	{
		return offset;
	}

	@Override
	public int hashCode()
	{
		return dateTime.hashCode() ^ offset.hashCode();
	}

	public DateTime getLocalDateTime()
	{
		return getUtcDateTime().toLocalTime();
	}

	/**
	 * Copies this instance's fields into other; copy and CloneTo both pass the target here.
	 */
	public void copyFrom(DateTimeOffset other)
	{
		dateTime.copyTo(other.dateTime);
		offset.copyTo(other.offset);
	}

	/**
	 * For example, 10:00 with offset +02:00 gives 08:00 with kind UTC.
	 */
	public DateTime getUtcDateTime()
	{
		// kind 1 is UTC
		return DateTime.withKind(DateTime.subtractTimeSpan(dateTime, offset).copy(), 1L);
	}

	public DateTimeOffset copy()
	{
		DateTimeOffset pp = new DateTimeOffset();
		copyFrom(pp);
		return pp;
	}

	@Override
	public String toString()
	{
		return format(null, null);
	}
}
