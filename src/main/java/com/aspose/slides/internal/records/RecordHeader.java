package com.aspose.slides.internal.records;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.io.WriteStream;

/**
 * The 8-byte header in front of every binary presentation record: a 16-bit word holding the
 * version (low 4 bits) and the instance (high 12 bits), the 16-bit record type and the 32-bit
 * length of the record's data, all least significant byte first. Offset is where the header
 * starts in the stream it was read from.
 */
public class RecordHeader
{
	private byte version;
	private short instance;
	private int recordType;
	private int length;
	private long offset;

	public RecordHeader()
	{
	}

	public RecordHeader(BinaryReader reader)
	{
		offset = reader.getBaseStream().getPosition();
		int versionAndInstance = reader.readUInt16();
		version = (byte)(versionAndInstance & 0x0F);
		instance = (short)((versionAndInstance >>> 4) & 0x0FFF);
		recordType = reader.readUInt16();
		length = reader.readInt32();
	}

	public void write(WriteStream writer)
	{
		writer.writeUInt16((version & 0x0F) | ((instance & 0x0FFF) << 4));
		writer.writeUInt16(recordType & 0xFFFF);
		writer.writeInt32(length);
	}

	public final byte getVersion()
	{
		return version;
	}

	public final void setVersion(byte value)
	{
		version = value;
	}

	public final short getInstance()
	{
		return instance;
	}

	public final void setInstance(short value)
	{
		instance = value;
	}

	public final int getRecordType()
	{
		return recordType;
	}

	public final void setRecordType(int value)
	{
		recordType = value;
	}

	public final int getLength()
	{
		return length;
	}

	public final void setLength(int value)
	{
		length = value;
	}

	public final long getOffset()
	{
		return offset;
	}

	public final void setOffset(long value)
	{
		offset = value;
	}
}
