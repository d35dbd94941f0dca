/*
 * Writes the common header followed by the record's value as one unsigned 32-bit field.
 */
package com.aspose.slides.internal.recordwriters;

import com.aspose.slides.internal.io.WriteStream;
import com.aspose.slides.internal.records.DataRecord;
import com.aspose.slides.internal.records.IntValueRecord;
import com.aspose.slides.internal.serialization.RecordWriter;

public class IntValueWriter extends RecordWriter
{
	@Override
	public boolean write(DataRecord record, WriteStream writeStream)
	{
		RecordWriter.writeHeader(record, writeStream);

		// The mask maps a value of -1 to 4294967295 and leaves non-negative ints unchanged.
		writeStream.writeUInt32(((IntValueRecord)record).getValue() & 0xffffffffL);

		return true;
	}
}
