package com.aspose.slides.internal.opentype;

/**
 * Reads single bits from a byte array, most significant bit of each byte first (or least
 * significant first). The position is a byte index: a partly read byte counts as consumed, so a
 * byte reader can resume at getPosition.
 */
public class BitReader
{
	private final byte[] data;
	private final boolean msbFirst;
	private int position;
	private int bitIndex;

	public BitReader(byte[] data, boolean msbFirst)
	{
		this.data = data;
		this.msbFirst = msbFirst;
	}

	public final boolean readBit()
	{
		int bit = msbFirst ? 7 - bitIndex : bitIndex;
		boolean value = ((data[position] >> bit) & 1) != 0;
		if (++bitIndex == 8)
		{
			bitIndex = 0;
			position++;
		}
		return value;
	}

	public final int getPosition()
	{
		return bitIndex == 0 ? position : position + 1;
	}

	public final void setPosition(int value)
	{
		position = value;
		bitIndex = 0;
	}
}
