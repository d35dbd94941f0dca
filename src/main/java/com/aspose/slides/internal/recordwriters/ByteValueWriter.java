/*
 * Writes the common header followed by the record's value as one unsigned 32-bit field.
 */
package com.aspose.slides.internal.recordwriters;

import com.aspose.slides.internal.io.WriteStream;
import com.aspose.slides.internal.records.ByteValueRecord;
import com.aspose.slides.internal.records.DataRecord;
import com.aspose.slides.internal.serialization.RecordWriter;

public class ByteValueWriter extends RecordWriter
{
	@Override
	public boolean write(DataRecord record, WriteStream writeStream)
	{
		RecordWriter.writeHeader(record, writeStream);

		// The mask keeps the low 32 bits, so a value of -2 is written as 4294967294.
		writeStream.writeUInt32(((ByteValueRecord)record).getValue() & 0xffffffffL);

		return true;
	}
}
