package com.aspose.slides.internal.binary;

/**
 * Byte arrays written as lists of unsigned values (0..255).
 */
public final class ByteArrays
{
	private ByteArrays()
	{
	}

	/**
	 * The values' low bytes, in order, put into target, or into a new array when target is null.
	 */
	public static byte[] fromInts(int[] values, byte[] target)
	{
		byte[] result = target != null ? target : new byte[values.length];
		for (int i = 0; i < values.length; i++)
			result[i] = (byte) values[i];
		return result;
	}
}
