package com.aspose.slides.internal.binaryrecords;

import com.aspose.slides.internal.io.BinaryReader;

/**
 * A property whose data follows the property table: its value is the data's length in bytes.
 */
public class ArrayBase extends SimpleProperty
{
	private byte[] buffer;

	public ArrayBase(int id, byte[] data)
	{
		super(id, false, data.length);
		buffer = data;
	}

	public ArrayBase(int id, int size)
	{
		this(id, new byte[size]);
	}

	public byte[] getData()
	{
		return buffer;
	}

	protected void setData(byte[] value)
	{
		buffer = value;
		setValue(value.length);
	}

	final byte[] getBuffer()
	{
		return buffer;
	}

	final int getBufferSize()
	{
		return buffer.length;
	}

	/**
	 * Resizes the data, keeping the bytes that still fit.
	 */
	final void setBufferSize(int size)
	{
		byte[] resized = new byte[size];
		System.arraycopy(buffer, 0, resized, 0, Math.min(size, buffer.length));
		setData(resized);
	}

	/**
	 * Reads the data, as many bytes as the value gives.
	 */
	void readBody(BinaryReader reader)
	{
		reader.read(buffer, 0, buffer.length);
	}
}
