package com.aspose.slides.internal.binary;

/**
 * Swaps the byte order of unsigned values, so a little-endian writer puts them out big-endian.
 */
public final class BigEndian
{
	private BigEndian()
	{
	}

	public static long fromUInt32(long value)
	{
		return Integer.reverseBytes((int) value) & 0xffffffffL;
	}

	public static int fromUInt16(int value)
	{
		return Integer.reverseBytes(value) >>> 16;
	}
}
