package com.aspose.slides.internal.data;

/**
 * A read-only view of part of a byte array that font tables are parsed from: values are
 * big-endian, indexes count from the start of the view, and reads outside it fail.
 */
public class AnyElementData
{
	final byte[] array;
	final int start;
	final int length;

	public AnyElementData(byte[] array)
	{
		this(array, 0, array.length);
	}

	AnyElementData(byte[] array, int start, int length)
	{
		this.array = array;
		this.start = start;
		this.length = length;
	}

	public int getLength()
	{
		return length;
	}

	int at(int index, int count)
	{
		if (index < 0 || count < 0 || index + count > length)
			throw new IndexOutOfBoundsException("index " + index + " count " + count + " length " + length);
		return start + index;
	}

	/** The signed byte at index. */
	public int readByte(int index)
	{
		return array[at(index, 1)];
	}

	/** The unsigned byte at index. */
	public int getValue(int index)
	{
		return array[at(index, 1)] & 0xFF;
	}

	public int readUInt16(int index)
	{
		int i = at(index, 2);
		return (array[i] & 0xFF) << 8 | array[i + 1] & 0xFF;
	}

	public int readInt16(int index)
	{
		return (short)readUInt16(index);
	}

	public void readBytes(int index, byte[] buffer, int offset, int count)
	{
		System.arraycopy(array, at(index, count), buffer, offset, count);
	}

	public AnyElementData slice(int offset, int count)
	{
		return new AnyElementData(array, at(offset, count), count);
	}

	/** Copies the view's bytes to the start of buffer and returns how many were copied. */
	public int writeTo(WritableElementData buffer)
	{
		System.arraycopy(array, start, buffer.array, buffer.at(0, length), length);
		return length;
	}
}
