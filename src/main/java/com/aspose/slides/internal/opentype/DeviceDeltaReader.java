package com.aspose.slides.internal.opentype;

/**
 * Unpacks the signed deltas of a device table from their 16-bit words.
 */
public final class DeviceDeltaReader
{
	private DeviceDeltaReader()
	{
	}

	/**
	 * The value of size bits that starts bitOffset bits from the word's most significant bit, as
	 * a signed number: the word 0x1E00 with 4-bit values gives 1, -2, 0, 0.
	 */
	public static byte readDelta(int word, int bitOffset, int size)
	{
		int shift = 16 - bitOffset - size;
		int value = ((word & 0xFFFF) >> shift) & ((1 << size) - 1);
		if ((value & (1 << (size - 1))) != 0)
		{
			value -= 1 << size;
		}
		return (byte) value;
	}
}
