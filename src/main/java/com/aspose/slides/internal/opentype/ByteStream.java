package com.aspose.slides.internal.opentype;

/**
 * A window of length bytes starting at offset in a larger array, such as one glyph's charstring
 * inside the charstrings data (the range comes from getRange). Index 0 is the window's first byte.
 */
public class ByteStream
{
	private final byte[] data;
	private final int offset;
	private final int length;

	public ByteStream(byte[] data, int offset, int length)
	{
		this.data = data;
		this.offset = offset;
		this.length = length;
	}

	public final byte getByte(int index)
	{
		if (index < 0 || index >= length)
			throw new IndexOutOfBoundsException("Index " + index + " is outside the stream of " + length + " bytes.");
		return data[offset + index];
	}

	public final int getLength()
	{
		return length;
	}
}
