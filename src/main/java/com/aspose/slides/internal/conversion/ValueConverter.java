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

	public static String toDecimal(int value)
	{
		return Integer.toString(value);
	}

	/** Upper-case hex of at least four digits, as CMap codes are written. */
	public static String toHex(int value)
	{
		return String.format("%04X", value);
	}
}
