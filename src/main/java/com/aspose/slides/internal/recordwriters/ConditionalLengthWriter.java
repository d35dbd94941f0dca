/*
 * Writes a bounded point-list record: the header, the bounds rectangle, an unsigned 32-bit point
 * count, and then the points through PointArrayWriter.writePoints.
 */
package com.aspose.slides.internal.recordwriters;

import com.aspose.slides.internal.geometry.PointArrayWriter;
import com.aspose.slides.internal.io.WriteStream;
import com.aspose.slides.internal.records.ConditionalLengthRecord;
import com.aspose.slides.internal.records.DataRecord;
import com.aspose.slides.internal.serialization.RecordWriter;
import com.aspose.slides.internal.structures.RectWriter;

public class ConditionalLengthWriter extends RecordWriter
{
	@Override
	public boolean write(DataRecord record, WriteStream writeStream)
	{
		RecordWriter.writeHeader(record, writeStream);

		ConditionalLengthRecord conditionalLengthDataDescriptor = (ConditionalLengthRecord)record;

		new RectWriter().write(writeStream, conditionalLengthDataDescriptor.getBounds());
		writeStream.writeUInt32(conditionalLengthDataDescriptor.getCount() & 0xffffffffL);

		// Points are written only when the masked count is above zero, so a count of 0 writes just
		// the bounds and the count. The comparison happens after masking, so a count of -1 counts
		// as 4294967295 and the points are still written.
		if ((conditionalLengthDataDescriptor.getCount() & 0xffffffffL) > 0L)
		{
			PointArrayWriter.writePoints(writeStream, conditionalLengthDataDescriptor.getPoints());
		}

		return true;
	}
}
