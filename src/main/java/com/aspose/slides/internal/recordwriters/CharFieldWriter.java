/*
 * Writes the common header followed by the record's value as one unsigned 32-bit field.
 */
package com.aspose.slides.internal.recordwriters;

import com.aspose.slides.internal.io.WriteStream;
import com.aspose.slides.internal.records.CharFieldRecord;
import com.aspose.slides.internal.records.DataRecord;
import com.aspose.slides.internal.serialization.RecordWriter;

public class CharFieldWriter extends RecordWriter
{
	@Override
	public boolean write(DataRecord record, WriteStream writeStream)
	{
		RecordWriter.writeHeader(record, writeStream);

		// The mask maps any value into 0 to 4294967295, so -1 becomes 4294967295.
		writeStream.writeUInt32(((CharFieldRecord)record).getValue() & 0xffffffffL);

		return true;
	}
}
