/*
 * Writes the header, three unsigned 32-bit values in order and then optional trailing bytes from a
 * NullableTripleRecord.
 */
package com.aspose.slides.internal.recordwriters;

import com.aspose.slides.internal.io.WriteStream;
import com.aspose.slides.internal.records.DataRecord;
import com.aspose.slides.internal.records.NullableTripleRecord;
import com.aspose.slides.internal.serialization.RecordWriter;

public class NullableTripleWriter extends RecordWriter
{
	@Override
	public boolean write(DataRecord record, WriteStream writeStream)
	{
		RecordWriter.writeHeader(record, writeStream);

		NullableTripleRecord nullableTriple = (NullableTripleRecord)record;

		// Each mask keeps only the low 32 bits, so a value of -1 is written as 4294967295.
		writeStream.writeUInt32(nullableTriple.getFirstValue() & 0xffffffffL);
		writeStream.writeUInt32(nullableTriple.getSecondValue() & 0xffffffffL);
		writeStream.writeUInt32(nullableTriple.getThirdValue() & 0xffffffffL);

		// A null data array writes nothing, so the record ends after the three fields.
		if (nullableTriple.getData() != null)
		{
			writeStream.writeBytes(nullableTriple.getData());
		}

		return true;
	}
}
