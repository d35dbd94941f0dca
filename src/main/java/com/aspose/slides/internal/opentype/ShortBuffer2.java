package com.aspose.slides.internal.opentype;

import java.util.Arrays;

/**
 * Bytes appended one at a time; the storage grows past the capacity given.
 */
public class ShortBuffer2
{
	private byte[] data;
	private int count;

	public ShortBuffer2(int capacity)
	{
		data = new byte[Math.max(capacity, 16)];
	}

	public final void add(byte value)
	{
		if (count == data.length)
		{
			data = Arrays.copyOf(data, count * 2);
		}
		data[count++] = value;
	}

	public final int size()
	{
		return count;
	}

	public final byte[] toArray()
	{
		return Arrays.copyOf(data, count);
	}
}
