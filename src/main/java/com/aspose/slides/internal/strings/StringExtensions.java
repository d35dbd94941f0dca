package com.aspose.slides.internal.strings;

/**
 * Culture-independent conversions between numbers and their text form.
 */
public final class StringExtensions
{
	private StringExtensions()
	{
	}

	public static String valueOf(int value)
	{
		return Integer.toString(value);
	}

	/**
	 * Parses a number written with '.' as decimal point and 'E' exponent, whatever the locale.
	 */
	public static double toDouble(String text)
	{
		return Double.parseDouble(text);
	}
}
