/*
 * Writes the common header and then two unsigned 32-bit values, first and then second.
 */
package com.aspose.slides.internal.recordwriters;

import com.aspose.slides.internal.io.WriteStream;
import com.aspose.slides.internal.records.DataRecord;
import com.aspose.slides.internal.records.PairFieldRecord;
import com.aspose.slides.internal.serialization.RecordWriter;

public class PairFieldWriter extends RecordWriter
{
	@Override
	public boolean write(DataRecord record, WriteStream writeStream)
	{
		RecordWriter.writeHeader(record, writeStream);

		PairFieldRecord pairFieldDataDescriptor = (PairFieldRecord)record;

		// Each mask keeps the low 32 bits, so a second value of -2 is written as 4294967294.
		writeStream.writeUInt32(pairFieldDataDescriptor.getFirstValue() & 0xffffffffL);
		writeStream.writeUInt32(pairFieldDataDescriptor.getSecondValue() & 0xffffffffL);

		return true;
	}
}
