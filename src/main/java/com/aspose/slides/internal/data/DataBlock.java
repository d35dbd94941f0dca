package com.aspose.slides.internal.data;

import java.util.Arrays;

/**
 * The raw bytes a record carries besides its parsed fields. Two blocks are equal when their bytes
 * are.
 */
public final class DataBlock
{
	private final byte[] bytes;

	public DataBlock(byte[] bytes)
	{
		this.bytes = bytes.clone();
	}

	public byte[] getBytes()
	{
		return bytes.clone();
	}

	public int getLength()
	{
		return bytes.length;
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof DataBlock && Arrays.equals(bytes, ((DataBlock) obj).bytes);
	}

	@Override
	public int hashCode()
	{
		return Arrays.hashCode(bytes);
	}
}
