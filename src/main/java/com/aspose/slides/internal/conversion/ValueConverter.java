package com.aspose.slides.internal.conversion;

/**
 * Writes numbers as PDF operands: invariant digits, no grouping.
 */
public final class ValueConverter
{
	private ValueConverter()
	{
	}

	public static String format(int value)
	{
		return Integer.toString(value);
	}
}
