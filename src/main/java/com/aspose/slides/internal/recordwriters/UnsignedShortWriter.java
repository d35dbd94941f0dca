/*
 * Writes the common header and then a value cut to 16 bits, stored in one unsigned 32-bit field.
 */
package com.aspose.slides.internal.recordwriters;

import com.aspose.slides.internal.io.WriteStream;
import com.aspose.slides.internal.records.DataRecord;
import com.aspose.slides.internal.records.UnsignedShortRecord;
import com.aspose.slides.internal.serialization.RecordWriter;

public class UnsignedShortWriter extends RecordWriter
{
	@Override
	public boolean write(DataRecord record, WriteStream writeStream)
	{
		RecordWriter.writeHeader(record, writeStream);

		// The 0xffff mask keeps only the low 16 bits, so 70000 is written as 4464 and -1 as 65535,
		// and the result always lies between 0 and 65535.
		writeStream.writeUInt32(((UnsignedShortRecord)record).getValue() & 0xffff);

		return true;
	}
}
