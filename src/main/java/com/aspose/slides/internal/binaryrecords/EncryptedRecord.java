package com.aspose.slides.internal.binaryrecords;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.io.WriteStream;

/**
 * A record whose data is kept as the raw bytes read, and written back unchanged.
 */
public class EncryptedRecord extends RecordBase
{
	protected byte[] rawData = new byte[0];

	EncryptedRecord()
	{
	}

	EncryptedRecord(int type)
	{
		getRecordHeader().setRecordType(type);
	}

	@Override
	public int getDataSize()
	{
		return rawData.length;
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		rawData = reader.readBytes(getRecordHeader().getLength());
	}

	@Override
	public void writeData(WriteStream writer)
	{
		writer.writeBytes(rawData);
	}
}
