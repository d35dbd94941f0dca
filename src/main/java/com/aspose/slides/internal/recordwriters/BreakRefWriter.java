/*
 * Writes a record made of the common header followed by one size structure, which SizeWriter
 * serializes.
 */
package com.aspose.slides.internal.recordwriters;

import com.aspose.slides.internal.io.WriteStream;
import com.aspose.slides.internal.records.BreakRefRecord;
import com.aspose.slides.internal.records.DataRecord;
import com.aspose.slides.internal.serialization.RecordWriter;
import com.aspose.slides.internal.structures.SizeWriter;

public class BreakRefWriter extends RecordWriter
{
	@Override
	public boolean write(DataRecord record, WriteStream writeStream)
	{
		RecordWriter.writeHeader(record, writeStream);

		BreakRefRecord transform = (BreakRefRecord)record;

		// The size is the whole payload, and SizeWriter decides its byte layout.
		new SizeWriter().write(writeStream, transform.getSize());

		return true;
	}
}
