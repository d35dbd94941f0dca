/*
 * Writes a record holding one point: the common header and then the point through PointWriter.
 */
package com.aspose.slides.internal.recordwriters;

import com.aspose.slides.internal.io.WriteStream;
import com.aspose.slides.internal.records.DataRecord;
import com.aspose.slides.internal.records.NewRefRecord;
import com.aspose.slides.internal.serialization.RecordWriter;
import com.aspose.slides.internal.structures.PointWriter;

public class NewRefWriter extends RecordWriter
{
	@Override
	public boolean write(DataRecord record, WriteStream writeStream)
	{
		RecordWriter.writeHeader(record, writeStream);

		NewRefRecord triple = (NewRefRecord)record;

		// The point is the whole payload, and PointWriter decides its byte layout.
		new PointWriter().write(writeStream, triple.getPoint());

		return true;
	}
}
