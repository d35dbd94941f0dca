/*
 * Writes a polygon record: the header, the bounds, the polygon count and point count as unsigned
 * 32-bit fields, and then the polygon data through PolyDataWriter.
 */
package com.aspose.slides.internal.recordwriters;

import com.aspose.slides.internal.io.WriteStream;
import com.aspose.slides.internal.objectwriters.PolyDataWriter;
import com.aspose.slides.internal.records.DataRecord;
import com.aspose.slides.internal.records.TransientRecord;
import com.aspose.slides.internal.serialization.RecordWriter;
import com.aspose.slides.internal.structures.RectWriter;

public class TransientRecordWriter extends RecordWriter
{
	@Override
	public boolean write(DataRecord record, WriteStream writeStream)
	{
		RecordWriter.writeHeader(record, writeStream);

		TransientRecord transientRecordDataDescriptor = (TransientRecord)record;

		new RectWriter().write(writeStream, transientRecordDataDescriptor.getBounds());
		// Both counts are written from their getters before the data, and nothing here checks them
		// against the polygon data.
		writeStream.writeUInt32(transientRecordDataDescriptor.getPolygonCount() & 0xffffffffL);
		writeStream.writeUInt32(transientRecordDataDescriptor.getPointCount() & 0xffffffffL);
		// PolyDataWriter alone decides how the data is laid out after the two counts.
		new PolyDataWriter().write(writeStream, transientRecordDataDescriptor.getPolyData());

		return true;
	}
}
