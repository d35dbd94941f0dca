/*
 * Writes the common header followed by the record's value as one unsigned 32-bit field.
 */
package com.aspose.slides.internal.recordwriters;

import com.aspose.slides.internal.io.WriteStream;
import com.aspose.slides.internal.records.DataRecord;
import com.aspose.slides.internal.records.LongValueRecord;
import com.aspose.slides.internal.serialization.RecordWriter;

public class LongValueWriter extends RecordWriter
{
	@Override
	public boolean write(DataRecord record, WriteStream writeStream)
	{
		RecordWriter.writeHeader(record, writeStream);

		// The mask keeps the low 32 bits, so the written value is always between 0 and 4294967295.
		writeStream.writeUInt32(((LongValueRecord)record).getValue() & 0xffffffffL);

		return true;
	}
}
