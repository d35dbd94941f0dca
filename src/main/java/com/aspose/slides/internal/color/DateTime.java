/*
 * Holds six integer date-time fields as a value type: copy creates a fresh instance and copyTo
 * writes every field into it, and the Clone, CloneTo and clone overrides all route through those
 * two. equals matches only another DateTime whose six fields are all equal, and toString prints
 * them in one bracketed list.
 */
package com.aspose.slides.internal.color;

import com.aspose.slides.internal.primitives.Converter;
import com.aspose.slides.internal.runtime.StructBase;
import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.ms.System.TypeHelper;

public class DateTime extends StructBase
{
	public int year;
	public int month;
	public int day;
	public int hours;
	public int minutes;
	public int seconds;

    private boolean sameFields(DateTime other)
    {
        return (other.year == year &&
        other.month == month &&
        other.day == day &&
        other.hours == hours &&
        other.minutes == minutes &&
        other.seconds == seconds);
    }

	@Override
	public Object Clone() { return copy(); }

	@Override
	public void CloneTo(Object obj) { copyTo((DateTime)obj); }

	@Override
	public Object clone() { return copy(); }

	public DateTime copy()
	{
		DateTime value = new DateTime();
		copyTo(value);
		return value;
	}

	public void copyTo(DateTime value)
	{
		value.year = year;
		value.month = month;
		value.day = day;
		value.hours = hours;
		value.minutes = minutes;
		value.seconds = seconds;
	}

    @Override
    public boolean equals(Object obj)
    {
        // Null gives false before the identity check, and any other type gives false before the
        // fields are compared.
        if (TypeHelper.referenceEquals(null, obj))
            return false;
        if (TypeHelper.referenceEquals(this, obj))
            return true;
        if (!(obj instanceof DateTime))
            return false;
        return sameFields((DateTime)obj);
    }

	@Override
	public String toString()
	{
		// Output has the form [Year=n; Month=n; Day=n; Hours=n; Minutes=n; Seconds=n], with each
		// value boxed for the formatter.
		TextBuilder sb = new TextBuilder();
		sb.appendFormat("[Year={0};", Converter.boxInt(year));
		sb.appendFormat(" Month={0};", Converter.boxInt(month));
		sb.appendFormat(" Day={0};", Converter.boxInt(day));
		sb.appendFormat(" Hours={0};", Converter.boxInt(hours));
		sb.appendFormat(" Minutes={0};", Converter.boxInt(minutes));
		sb.appendFormat(" Seconds={0}]", Converter.boxInt(seconds));
		return sb.toString();
	}


}
