/*
 * Writes the common header and then the record's flags as one unsigned 32-bit field.
 */
package com.aspose.slides.internal.recordwriters;

import com.aspose.slides.internal.io.WriteStream;
import com.aspose.slides.internal.records.ByteFlagRecord;
import com.aspose.slides.internal.records.DataRecord;
import com.aspose.slides.internal.serialization.RecordWriter;

public class ByteFlagWriter extends RecordWriter
{
	@Override
	public boolean write(DataRecord record, WriteStream writeStream)
	{
		RecordWriter.writeHeader(record, writeStream);

		// The mask keeps the low 32 bits as a non-negative long, so -1 is written as 4294967295.
		writeStream.writeUInt32(((ByteFlagRecord)record).getFlags() & 0xffffffffL);

		return true;
	}
}
