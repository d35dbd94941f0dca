/*
 * Writes the common header followed by the record's tag as one unsigned 32-bit field.
 */
package com.aspose.slides.internal.recordwriters;

import com.aspose.slides.internal.io.WriteStream;
import com.aspose.slides.internal.records.DataRecord;
import com.aspose.slides.internal.records.ShortTagRecord;
import com.aspose.slides.internal.serialization.RecordWriter;

public class ShortTagWriter extends RecordWriter
{
	@Override
	public boolean write(DataRecord record, WriteStream writeStream)
	{
		RecordWriter.writeHeader(record, writeStream);
		// The mask keeps the low 32 bits, so -2 is written as 4294967294.
		writeStream.writeUInt32(((ShortTagRecord)record).getTag() & 0xffffffffL);
		return true;
	}
}
