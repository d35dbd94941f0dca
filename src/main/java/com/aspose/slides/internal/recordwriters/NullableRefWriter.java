/*
 * Writes the header, three unsigned 32-bit values and then optional trailing bytes, all read from
 * a NullableRefRecord built around the incoming record.
 */
package com.aspose.slides.internal.recordwriters;

import com.aspose.slides.internal.io.WriteStream;
import com.aspose.slides.internal.records.DataRecord;
import com.aspose.slides.internal.records.NullableRefRecord;
import com.aspose.slides.internal.serialization.RecordWriter;

public class NullableRefWriter extends RecordWriter
{
	@Override
	public boolean write(DataRecord record, WriteStream writeStream)
	{
		RecordWriter.writeHeader(record, writeStream);

		// This writer constructs a NullableRefRecord from the incoming record instead of casting
		// it as the other writers do.
		NullableRefRecord nullableTriple = new NullableRefRecord(record);

		writeStream.writeUInt32(nullableTriple.getFirstValue() & 0xffffffffL);
		writeStream.writeUInt32(nullableTriple.getSecondValue() & 0xffffffffL);
		writeStream.writeUInt32(nullableTriple.getThirdValue() & 0xffffffffL);

		// When the data is null nothing more is written, so the payload ends after the three
		// fields.
		if (nullableTriple.getData() != null)
		{
			writeStream.writeBytes(nullableTriple.getData());
		}

		return true;
	}
}
