/*
 * Holds one unsigned 32-bit number as record type 1052, read and written as a 4-byte payload.
 */
package com.aspose.slides.internal.binaryrecords;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.io.WriteStream;

public class ChartRecord1052 extends RecordBase
{
	private long privateValue;
	public final long getValue()
	{
		return privateValue;
	}
	public final void setValue(long value)
	{
		privateValue = value;
	}
	public ChartRecord1052()
	{
		getRecordHeader().setRecordType(1052);
	}

	@Override
	public int getDataSize()
	{
		return 4;
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		setValue(reader.readUInt32());
	}

	@Override
	public void writeData(WriteStream writer)
	{
		// Only the low 32 bits are written; for example 0x100000005 is stored as 5.
		writer.writeUInt32(getValue() & 0xFFFFFFFFL);
	}
}
