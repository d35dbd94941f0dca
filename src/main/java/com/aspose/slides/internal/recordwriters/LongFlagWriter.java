/*
 * Writes the common header followed by the flags as one unsigned 32-bit field.
 */
package com.aspose.slides.internal.recordwriters;

import com.aspose.slides.internal.io.WriteStream;
import com.aspose.slides.internal.records.DataRecord;
import com.aspose.slides.internal.records.LongFlagRecord;
import com.aspose.slides.internal.serialization.RecordWriter;

public class LongFlagWriter extends RecordWriter
{
	@Override
	public boolean write(DataRecord record, WriteStream writeStream)
	{
		RecordWriter.writeHeader(record, writeStream);

		// The mask keeps the low 32 bits, so 0x80000000 as an int is written as 2147483648.
		writeStream.writeUInt32(((LongFlagRecord)record).getFlags() & 0xffffffffL);

		return true;
	}
}
