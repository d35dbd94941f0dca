/*
 * Writes the common header followed by four signed 32-bit values: left, top, right and bottom.
 */
package com.aspose.slides.internal.recordwriters;

import com.aspose.slides.internal.io.WriteStream;
import com.aspose.slides.internal.records.DataRecord;
import com.aspose.slides.internal.records.QuadObjectRecord;
import com.aspose.slides.internal.serialization.RecordWriter;

public class QuadObjectWriter extends RecordWriter
{
	@Override
	public boolean write(DataRecord record, WriteStream writeStream)
	{
		RecordWriter.writeHeader(record, writeStream);

		QuadObjectRecord triple = (QuadObjectRecord)record;

		// No mask is applied, so negative coordinates are written as signed values, in the order
		// left, top, right, bottom.
		writeStream.writeInt32(triple.getLeft());
		writeStream.writeInt32(triple.getTop());
		writeStream.writeInt32(triple.getRight());
		writeStream.writeInt32(triple.getBottom());

		return true;
	}
}
