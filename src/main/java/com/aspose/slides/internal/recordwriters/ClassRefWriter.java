/*
 * Writes a record whose only payload is a bounding rectangle, placed after the common header.
 */
package com.aspose.slides.internal.recordwriters;

import com.aspose.slides.internal.io.WriteStream;
import com.aspose.slides.internal.records.ClassRefRecord;
import com.aspose.slides.internal.records.DataRecord;
import com.aspose.slides.internal.serialization.RecordWriter;
import com.aspose.slides.internal.structures.RectWriter;

public class ClassRefWriter extends RecordWriter
{
	@Override
	public boolean write(DataRecord record, WriteStream writeStream)
	{
		RecordWriter.writeHeader(record, writeStream);

		ClassRefRecord lengthPrefixedDataDescriptor = (ClassRefRecord)record;

		// RectWriter decides the field order and widths of the rectangle, and nothing follows it
		// in this record.
		new RectWriter().write(writeStream, lengthPrefixedDataDescriptor.getBounds());

		return true;
	}
}
