/*
 * Writes a text-positioning record: the header, the bounds, an unsigned mode, two float scale
 * factors, an unsigned item count, and then each TextItem through TextItemWriter. The stream
 * position read before the header is passed to every item writer.
 */
package com.aspose.slides.internal.recordwriters;

import com.aspose.slides.internal.io.WriteStream;
import com.aspose.slides.internal.objects.TextItem;
import com.aspose.slides.internal.objectwriters.TextItemWriter;
import com.aspose.slides.internal.records.DataRecord;
import com.aspose.slides.internal.records.PositionedRecord;
import com.aspose.slides.internal.serialization.RecordWriter;
import com.aspose.slides.internal.structures.RectWriter;

public class PositionedRecordWriter extends RecordWriter
{
	@Override
	public boolean write(DataRecord record, WriteStream writeStream)
	{
		// Record start position, passed on to the writers of the nested items.
		long position = writeStream.getStream().getPosition();

		RecordWriter.writeHeader(record, writeStream);

		PositionedRecord positionedRecordDataDescriptor = (PositionedRecord)record;

		new RectWriter().write(writeStream, positionedRecordDataDescriptor.getBounds());
		writeStream.writeUInt32(positionedRecordDataDescriptor.getMode() & 0xffffffffL);
		writeStream.writeFloat(positionedRecordDataDescriptor.getScaleX());
		writeStream.writeFloat(positionedRecordDataDescriptor.getScaleY());
		// The count comes from getItemCount while the loop walks getItems, so the two values are
		// independent in this method.
		writeStream.writeUInt32(positionedRecordDataDescriptor.getItemCount() & 0xffffffffL);

		for (TextItem transform : positionedRecordDataDescriptor.getItems())
		{
			// Each item gets a fresh TextItemWriter with the same record start position and the
			// flag true.
			new TextItemWriter(position, true).write(writeStream, transform);
		}

		return true;
	}
}
