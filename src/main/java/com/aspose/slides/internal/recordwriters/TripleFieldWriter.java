/*
 * Writes the common header and one unsigned 32-bit value taken from the record's getValue.
 */
package com.aspose.slides.internal.recordwriters;

import com.aspose.slides.internal.io.WriteStream;
import com.aspose.slides.internal.records.DataRecord;
import com.aspose.slides.internal.records.TripleFieldRecord;
import com.aspose.slides.internal.serialization.RecordWriter;

public class TripleFieldWriter extends RecordWriter
{
	@Override
	public boolean write(DataRecord record, WriteStream writeStream)
	{
		RecordWriter.writeHeader(record, writeStream);

		TripleFieldRecord triple = (TripleFieldRecord)record;

		// Only this single value is written, and the mask keeps its low 32 bits, so -1 becomes
		// 4294967295.
		writeStream.writeUInt32(triple.getValue() & 0xffffffffL);

		return true;
	}
}
