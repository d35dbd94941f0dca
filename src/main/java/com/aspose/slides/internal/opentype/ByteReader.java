package com.aspose.slides.internal.opentype;

/**
 * Big-endian reader over a byte array, as OpenType stores its numbers. Every read moves the
 * position past the value; reading past the end throws ArrayIndexOutOfBoundsException.
 */
public class ByteReader
{
	private final byte[] data;
	private int position;

	public ByteReader(byte[] data)
	{
		this.data = data;
	}

	public final int getPosition()
	{
		return position;
	}

	public final void setPosition(int value)
	{
		position = value;
	}

	public final void seek(int offset)
	{
		position = offset;
	}

	public final int getLength()
	{
		return data.length;
	}

	public final byte readByte()
	{
		return data[position++];
	}

	public final int readUShort()
	{
		int value = (data[position] & 0xFF) << 8 | data[position + 1] & 0xFF;
		position += 2;
		return value;
	}

	public final int readUInt16()
	{
		return readUShort();
	}

	public final short readShort()
	{
		return (short) readUShort();
	}

	public final int readInt32()
	{
		int value = (data[position] & 0xFF) << 24 | (data[position + 1] & 0xFF) << 16
			| (data[position + 2] & 0xFF) << 8 | data[position + 3] & 0xFF;
		position += 4;
		return value;
	}

	public final long readUInt()
	{
		return readInt32() & 0xFFFFFFFFL;
	}

	public final long readUInt32()
	{
		return readUInt();
	}
}
