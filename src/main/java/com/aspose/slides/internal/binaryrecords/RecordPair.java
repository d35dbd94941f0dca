/*
 * Two IntPairs serialized back to back, the first pair before the second, 16 bytes in all.
 */
package com.aspose.slides.internal.binaryrecords;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.io.WriteStream;

public class RecordPair
{
	private IntPair first = new IntPair();
	public IntPair getFirst()
	{
		return first;
	}
	/**
	 * Stores the given object itself, so later changes to it show through this pair.
	 */
	public void setFirst(IntPair value)
	{
		this.first = value;
	}
	private IntPair second = new IntPair();

	void read(BinaryReader reader)
	{
		this.first.read(reader);
		this.second.read(reader);
	}

	void write(WriteStream writer)
	{
		this.first.write(writer);
		this.second.write(writer);
	}

	public IntPair getSecond()
	{
		return second;
	}
	public void setSecond(IntPair value)
	{
		this.second = value;
	}
}
