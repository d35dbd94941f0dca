/*
 * Writes the common header followed by four signed 32-bit values: left, top, right and bottom.
 */
package com.aspose.slides.internal.recordwriters;

import com.aspose.slides.internal.io.WriteStream;
import com.aspose.slides.internal.records.DataRecord;
import com.aspose.slides.internal.records.QuadRefRecord;
import com.aspose.slides.internal.serialization.RecordWriter;

public class QuadRefWriter extends RecordWriter
{
	@Override
	public boolean write(DataRecord record, WriteStream writeStream)
	{
		RecordWriter.writeHeader(record, writeStream);

		QuadRefRecord triple = (QuadRefRecord)record;

		// The values are written unmasked in a fixed order, and reordering these calls changes the
		// record layout.
		writeStream.writeInt32(triple.getLeft());
		writeStream.writeInt32(triple.getTop());
		writeStream.writeInt32(triple.getRight());
		writeStream.writeInt32(triple.getBottom());

		return true;
	}
}
