package com.aspose.slides.internal.binaryrecords;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.io.WriteStream;

/**
 * A binary presentation record: its 8-byte header and its data. Subclasses give the data's size
 * and read and write the data; the header's length is set from getDataSize when written.
 */
public abstract class RecordBase
{
	private final com.aspose.slides.internal.records.RecordHeader recordHeader =
		new com.aspose.slides.internal.records.RecordHeader();

	protected RecordBase()
	{
	}

	RecordBase(int type, byte version)
	{
		recordHeader.setRecordType(type);
		recordHeader.setVersion(version);
	}

	public final com.aspose.slides.internal.records.RecordHeader getRecordHeader()
	{
		return recordHeader;
	}

	public abstract int getDataSize();

	protected abstract void readData(BinaryReader reader);

	public abstract void writeData(WriteStream writer);

	/**
	 * Takes the header already read from the stream and reads the data that follows it.
	 */
	final void read(com.aspose.slides.internal.records.RecordHeader header, BinaryReader reader)
	{
		recordHeader.setVersion(header.getVersion());
		recordHeader.setInstance(header.getInstance());
		recordHeader.setRecordType(header.getRecordType());
		recordHeader.setLength(header.getLength());
		recordHeader.setOffset(header.getOffset());
		readData(reader);
	}

	/**
	 * Writes the header, its length refreshed from getDataSize, then the data.
	 */
	public final void writeTo(WriteStream writer)
	{
		recordHeader.setLength(getDataSize());
		recordHeader.write(writer);
		writeData(writer);
	}
}
