/*
 * Serializes record type 4115 as an 8-byte body: an unsigned 32-bit identifier followed by a
 * 32-bit flags value, read and written in that order.
 */
package com.aspose.slides.internal.binaryrecords;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.io.WriteStream;

public class IdentifierAtom extends RecordBase
{
	IdentifierAtom()
	{
		getRecordHeader().setRecordType(4115);
		getRecordHeader().setInstance((short)1);
		getRecordHeader().setVersion((byte)1);
	}

	private long identifier;

	public final long getIdentifier()
	{
		return identifier;
	}

	public final void setIdentifier(long value)
	{
		identifier = value;
	}

	/**
	 * Has no accessor; it is only carried from readData to writeData and is 0 on new atoms.
	 */
	private int flags;

	@Override
	public int getDataSize()
	{
		return 8;
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		identifier = reader.readUInt32();
		flags = reader.readInt32();
	}

	@Override
	public void writeData(WriteStream writer)
	{
		writer.writeUInt32(identifier & 0xffffffffL);
		writer.writeInt32(flags);
	}
}
