/*
 * Writes the common header followed by the handle value as a signed 32-bit integer.
 */
package com.aspose.slides.internal.recordwriters;

import com.aspose.slides.internal.io.WriteStream;
import com.aspose.slides.internal.records.DataRecord;
import com.aspose.slides.internal.records.HandleRecord;
import com.aspose.slides.internal.serialization.RecordWriter;

public class HandleWriter extends RecordWriter
{
	@Override
	public boolean write(DataRecord record, WriteStream writeStream)
	{
		RecordWriter.writeHeader(record, writeStream);

		// No mask is applied here, so writeInt32 writes a negative value as it stands.
		writeStream.writeInt32(((HandleRecord)record).getValue());

		return true;
	}
}
