/*
 * Static helpers for 16-bit integers: hashing, comparison, and formatting and parsing through
 * NumberFormatter and NumberParser. The try variants turn any parse failure into false with a zero
 * result.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.buffers.NumberFormatter;
import com.aspose.slides.internal.buffers.NumberParser;
import com.aspose.slides.internal.calendars.InvariantCulture;

public final class Int16
{
	public static int getHashCode(short value)
	{
		// Repeats the bits in both halves: 1 gives 0x00010001, and -1 gives -1 because the shift
		// keeps the sign bits.
		return (value << 16) | (value & 0xFFFF);
	}

	public static int compareToObject(short value, Object valueObj)
	{
		// A null argument sorts below every value, and any boxed type other than Short is
		// rejected.
		if (valueObj == null)
		{
			return 1;
		}
		if (valueObj.getClass() != Short.class)
		{
			throw new ArgumentException("Object must be of type Int16");
		}
		short i = Convert.toInt16(valueObj);
		if (value < i)
		{
			return -1;
		}
		if (value > i)
		{
			return 1;
		}
		return 0;
	}

	public static int compare(short number1, short number2)
	{
		if (number1 < number2)
		{
			return -1;
		}
		if (number1 > number2)
		{
			return 1;
		}
		return 0;
	}

	public static String toString(short value, FormatProvider provider)
	{
		return NumberFormatter.formatNumber(null, value, provider);
	}

	public static String toStringWithFormat(short value, String format, FormatProvider provider)
	{
		return NumberFormatter.formatNumber(format, value, provider);
	}

	public static short parse(String s, int style, FormatProvider provider)
	{
		return NumberParser.parseNumber(s, style, provider);
	}

	public static boolean tryParseWithStyle(String s, int number_styles, FormatProvider provider, short[] result)
	{
		try
		{
			// Any exception from parsing, not only format errors, lands in the catch below.
			result[0] = parse(s, number_styles, provider);
			return true;
		}
		catch (Exception e)
		{
			result[0] = 0;
			return false;
		}
	}

	public static boolean tryParse(String s, short[] result)
	{
		// style 7: leading/trailing white space and a leading sign allowed
		return tryParseWithStyle(s, 7, InvariantCulture.getInvariant(), result);
	}

	public static String toDefaultString(short value)
	{
		return NumberFormatter.formatNumber(null, value, InvariantCulture.getInvariant());
	}

	public static boolean areEqual(short a, short b)
	{
		return a == b;
	}
}
