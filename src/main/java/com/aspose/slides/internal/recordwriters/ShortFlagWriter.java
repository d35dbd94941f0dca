/*
 * Writes the common header followed by the flags as one unsigned 32-bit field.
 */
package com.aspose.slides.internal.recordwriters;

import com.aspose.slides.internal.io.WriteStream;
import com.aspose.slides.internal.records.DataRecord;
import com.aspose.slides.internal.records.ShortFlagRecord;
import com.aspose.slides.internal.serialization.RecordWriter;

public class ShortFlagWriter extends RecordWriter
{
	@Override
	public boolean write(DataRecord record, WriteStream writeStream)
	{
		RecordWriter.writeHeader(record, writeStream);

		// The mask keeps the low 32 bits, so -1 is written as 4294967295.
		writeStream.writeUInt32(((ShortFlagRecord)record).getFlags() & 0xffffffffL);

		return true;
	}
}
