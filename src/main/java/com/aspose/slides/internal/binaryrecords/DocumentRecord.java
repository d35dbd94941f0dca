package com.aspose.slides.internal.binaryrecords;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.io.WriteStream;

/**
 * The visual element atom of an animation target (a DocumentRecordProvider's child): its data
 * starts with the 32-bit visual element type; subclasses read and write the fields after it.
 */
public abstract class DocumentRecord extends RecordBase
{
	private int type;

	DocumentRecord(int recordType)
	{
		getRecordHeader().setRecordType(recordType);
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		type = reader.readInt32();
	}

	@Override
	public void writeData(WriteStream writer)
	{
		writer.writeInt32(type);
	}
}
