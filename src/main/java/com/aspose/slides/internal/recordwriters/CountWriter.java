/*
 * Writes the common header followed by the record's count as one unsigned 32-bit field.
 */
package com.aspose.slides.internal.recordwriters;

import com.aspose.slides.internal.io.WriteStream;
import com.aspose.slides.internal.records.CountRecord;
import com.aspose.slides.internal.records.DataRecord;
import com.aspose.slides.internal.serialization.RecordWriter;

public class CountWriter extends RecordWriter
{
	@Override
	public boolean write(DataRecord record, WriteStream writeStream)
	{
		RecordWriter.writeHeader(record, writeStream);

		// The mask keeps the low 32 bits, so an int count of -1 is written as 4294967295.
		writeStream.writeUInt32(((CountRecord)record).getCount() & 0xffffffffL);

		return true;
	}
}
