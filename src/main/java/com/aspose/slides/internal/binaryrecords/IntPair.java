/*
 * Two signed 32-bit values read and written in a fixed order, first then second, 8 bytes in all.
 */
package com.aspose.slides.internal.binaryrecords;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.io.WriteStream;

/**
 * Signed 32-bits integer pair.
 */
public class IntPair
{
	private int first = 0;
	public int getFirst()
	{
		return first;
	}
	public void setFirst(int value)
	{
		this.first = value;
	}
	/**
	 * Defaults to 1, so new IntPair() holds (0, 1).
	 */
	private int second = 1;

	public IntPair()
	{
	}

	public IntPair(int F, int S)
	{
		first = F;
		second = S;
	}

	/**
	 * Must mirror write, reading first and then second.
	 */
	void read(BinaryReader reader)
	{
			this.first = reader.readInt32();
			this.second = reader.readInt32();
	}

	void write(WriteStream writer)
	{
			writer.writeInt32(this.first);
			writer.writeInt32(this.second);
	}

	public int getSecond()
	{
		return second;
	}
	public void setSecond(int value)
	{
		this.second = value;
	}

	/**
	 * Takes both values of source.
	 */
	public void copyFrom(IntPair source)
	{
		this.first = source.first;
		this.second = source.second;
	}
}
