/*
 * Writes only the common header, with no payload after it, and always returns true.
 */
package com.aspose.slides.internal.recordwriters;

import com.aspose.slides.internal.io.WriteStream;
import com.aspose.slides.internal.records.DataRecord;
import com.aspose.slides.internal.serialization.RecordWriter;

public class SkipWriter extends RecordWriter
{
	@Override
	public boolean write(DataRecord record, WriteStream writeStream)
	{
		RecordWriter.writeHeader(record, writeStream);

		return true;
	}
}
