/*
 * Writes a record holding one point: the common header and then the point through PointWriter.
 */
package com.aspose.slides.internal.recordwriters;

import com.aspose.slides.internal.io.WriteStream;
import com.aspose.slides.internal.records.DataRecord;
import com.aspose.slides.internal.records.ElementRecord;
import com.aspose.slides.internal.serialization.RecordWriter;
import com.aspose.slides.internal.structures.PointWriter;

public class ElementWriter extends RecordWriter
{
	@Override
	public boolean write(DataRecord record, WriteStream writeStream)
	{
		RecordWriter.writeHeader(record, writeStream);
		ElementRecord element = (ElementRecord)record;

		// Nothing follows the point, so the payload is exactly what PointWriter writes.
		new PointWriter().write(writeStream, element.getPoint());

		return true;
	}
}
