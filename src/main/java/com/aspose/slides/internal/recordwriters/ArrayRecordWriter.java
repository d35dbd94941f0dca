/*
 * Serializes an array record: the common header, three unsigned 32-bit fields, then every entry
 * through ArrayItemWriter in array order, with no entry count written by this method.
 */
package com.aspose.slides.internal.recordwriters;

import com.aspose.slides.internal.io.WriteStream;
import com.aspose.slides.internal.objects.ArrayItem;
import com.aspose.slides.internal.objectwriters.ArrayItemWriter;
import com.aspose.slides.internal.records.ArrayRecord;
import com.aspose.slides.internal.records.DataRecord;
import com.aspose.slides.internal.serialization.RecordWriter;

public class ArrayRecordWriter extends RecordWriter
{
	@Override
	public boolean write(DataRecord record, WriteStream writeStream)
	{
		RecordWriter.writeHeader(record, writeStream);

		ArrayRecord arrayDataDescriptor = (ArrayRecord)record;

		// Each mask keeps only the low 32 bits as a non-negative long, so a value of -1 is written
		// as 4294967295.
		writeStream.writeUInt32(arrayDataDescriptor.getFirstValue() & 0xffffffffL);
		writeStream.writeUInt32(arrayDataDescriptor.getSecondValue() & 0xffffffffL);
		writeStream.writeUInt32(arrayDataDescriptor.getThirdValue() & 0xffffffffL);

		if (arrayDataDescriptor.getEntries().length > 0)
		{
			for (ArrayItem aByte : arrayDataDescriptor.getEntries())
			{
				// A fresh ArrayItemWriter is built for each entry.
				new ArrayItemWriter().write(writeStream, aByte);
			}
		}

		return true;
	}
}
