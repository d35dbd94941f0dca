package com.aspose.slides.internal.opentype;

/**
 * Big-endian writer into a byte array, changing the array in place. Every write moves the position
 * past the value; writing past the end throws ArrayIndexOutOfBoundsException.
 */
public class ByteWriter
{
	private final byte[] data;
	private int position;

	public ByteWriter(byte[] data)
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

	public final void writeByte(byte value)
	{
		data[position++] = value;
	}

	public final void writeUShort(int value)
	{
		data[position] = (byte) (value >> 8);
		data[position + 1] = (byte) value;
		position += 2;
	}

	public final void writeShort(short value)
	{
		writeUShort(value);
	}

	public final void writeInt(int value)
	{
		data[position] = (byte) (value >> 24);
		data[position + 1] = (byte) (value >> 16);
		data[position + 2] = (byte) (value >> 8);
		data[position + 3] = (byte) value;
		position += 4;
	}

	public final void writeUInt32(long value)
	{
		writeInt((int) value);
	}

	public final void writeUInt(long value)
	{
		writeInt((int) value);
	}

	public final void writeLong(long value)
	{
		writeInt((int) (value >> 32));
		writeInt((int) value);
	}
}
