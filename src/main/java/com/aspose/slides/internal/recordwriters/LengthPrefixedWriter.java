/*
 * Writes a bounded point-list record: the header, the bounds, an unsigned 32-bit point count, and
 * then the points through PointArrayWriter.writeShortPoints.
 */
package com.aspose.slides.internal.recordwriters;

import com.aspose.slides.internal.geometry.PointArrayWriter;
import com.aspose.slides.internal.io.WriteStream;
import com.aspose.slides.internal.records.DataRecord;
import com.aspose.slides.internal.records.LengthPrefixedRecord;
import com.aspose.slides.internal.serialization.RecordWriter;
import com.aspose.slides.internal.structures.RectWriter;

public class LengthPrefixedWriter extends RecordWriter
{
	@Override
	public boolean write(DataRecord record, WriteStream writeStream)
	{
		RecordWriter.writeHeader(record, writeStream);

		LengthPrefixedRecord lengthPrefixedDataDescriptor = (LengthPrefixedRecord)record;

		new RectWriter().write(writeStream, lengthPrefixedDataDescriptor.getBounds());
		writeStream.writeUInt32(lengthPrefixedDataDescriptor.getCount() & 0xffffffffL);

		// Points follow only when the masked count is non-zero, and a negative count masks to a
		// large positive value. This writer calls writeShortPoints where the conditional-length
		// writer calls writePoints, so the point encoding differs between them.
		if ((lengthPrefixedDataDescriptor.getCount() & 0xffffffffL) > 0L)
		{
			PointArrayWriter.writeShortPoints(writeStream, lengthPrefixedDataDescriptor.getPoints());
		}

		return true;
	}
}
