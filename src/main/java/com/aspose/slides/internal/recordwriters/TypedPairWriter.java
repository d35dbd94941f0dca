/*
 * Writes the common header, then a bounds rectangle through RectWriter, then a region through
 * RegionWriter.
 */
package com.aspose.slides.internal.recordwriters;

import com.aspose.slides.internal.io.WriteStream;
import com.aspose.slides.internal.records.DataRecord;
import com.aspose.slides.internal.records.TypedPairRecord;
import com.aspose.slides.internal.serialization.RecordWriter;
import com.aspose.slides.internal.structures.RectWriter;
import com.aspose.slides.internal.structures.RegionWriter;

public class TypedPairWriter extends RecordWriter
{
	@Override
	public boolean write(DataRecord record, WriteStream writeStream)
	{
		RecordWriter.writeHeader(record, writeStream);

		TypedPairRecord triple = (TypedPairRecord)record;

		new RectWriter().write(writeStream, triple.getBounds());
		// The region follows the bounds directly, and RegionWriter decides its layout.
		new RegionWriter().write(writeStream, triple.getRegion());

		return true;
	}
}
