package com.aspose.slides.internal.binaryrecords;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.io.WriteStream;

/**
 * Notes atom data (type 1009): the id of the slide the notes belong to, 16 bits of flags (bit 0
 * follow master objects, bit 1 follow master scheme, bit 2 follow master background; the other
 * bits are kept as read) and two unused bytes.
 */
public abstract class DataRecord extends RecordBase
{
	protected long timestamp;
	private short flags;

	@Override
	public int getDataSize()
	{
		return 8;
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		timestamp = reader.readInt32();
		flags = reader.readInt16();
		reader.readInt16();
	}

	@Override
	public void writeData(WriteStream writer)
	{
		writer.writeInt32((int)timestamp);
		writer.writeInt16(flags);
		writer.writeInt16((short)0);
	}

	private void setFlag(int bit, boolean value)
	{
		flags = (short)(value ? flags | bit : flags & ~bit);
	}

	public final void setFollowMasterObjects(boolean value)
	{
		setFlag(1, value);
	}

	public final void setFollowMasterScheme(boolean value)
	{
		setFlag(2, value);
	}

	public final void setFollowMasterBackground(boolean value)
	{
		setFlag(4, value);
	}
}
