package com.aspose.slides.internal.serialization;

import com.aspose.slides.internal.io.WriteStream;
import com.aspose.slides.internal.records.DataRecord;

/**
 * Writes one kind of metafile record: the common header, then the record's fields.
 */
public abstract class RecordWriter
{
	public abstract boolean write(DataRecord record, WriteStream writeStream);

	/**
	 * The common header: the record type, then the record size, both unsigned 32-bit.
	 */
	public static void writeHeader(DataRecord record, WriteStream writeStream)
	{
		writeStream.writeUInt32(record.getRecordType() & 0xffffffffL);
		writeStream.writeUInt32(record.getRecordSize());
	}
}
