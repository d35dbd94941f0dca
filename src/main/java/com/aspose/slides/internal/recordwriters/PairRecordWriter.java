/*
 * Writes the common header, then a size structure and then a point structure, in that order.
 */
package com.aspose.slides.internal.recordwriters;

import com.aspose.slides.internal.io.WriteStream;
import com.aspose.slides.internal.records.DataRecord;
import com.aspose.slides.internal.records.PairRecord;
import com.aspose.slides.internal.serialization.RecordWriter;
import com.aspose.slides.internal.structures.PointWriter;
import com.aspose.slides.internal.structures.SizeWriter;

public class PairRecordWriter extends RecordWriter
{
	@Override
	public boolean write(DataRecord record, WriteStream writeStream)
	{
		RecordWriter.writeHeader(record, writeStream);

		PairRecord pairDataDescriptor = (PairRecord)record;

		// The size comes before the point, and swapping these two calls changes the byte layout of
		// the record.
		new SizeWriter().write(writeStream, pairDataDescriptor.getSize());
		new PointWriter().write(writeStream, pairDataDescriptor.getPoint());

		return true;
	}
}
