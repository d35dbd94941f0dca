/*
 * Serializes record type 4049 as a 12-byte body: an unsigned 32-bit time, a 32-bit index and a
 * trailing 32-bit value that readData skips and writeData always writes as 0. New atoms start with
 * time 0 and index 1.
 */
package com.aspose.slides.internal.binaryrecords;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.io.WriteStream;

public class TimeAtom extends RecordBase
{

	public TimeAtom()
	{
		getRecordHeader().setRecordType(4049);
		time = 0;
		index = 1;
	}

	private int index;

	public final int getIndex()
	{
		return index;
	}

	public final void setIndex(int value)
	{
		index = value;
	}

	/**
	 * Has only a setter; its value is carried through readData and writeData.
	 */
	private long time;

	public final void setTime(long value)
	{
		time = value;
	}

	@Override
	public int getDataSize()
	{
		return 12;
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		time = reader.readUInt32();
		index = reader.readInt32();

		reader.readInt32();
	}

	@Override
	public void writeData(WriteStream writer)
	{
		writer.writeUInt32(time & 0xffffffffL);
		writer.writeInt32(index);
		writer.writeInt32(0);
	}
}
