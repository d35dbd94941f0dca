/*
 * Serializes a tag-array record as the header, an unsigned 32-bit count, each TagEntry in order,
 * and then the record's raw data bytes.
 */
package com.aspose.slides.internal.recordwriters;

import com.aspose.slides.internal.io.WriteStream;
import com.aspose.slides.internal.objects.TagEntry;
import com.aspose.slides.internal.objectwriters.TagEntryWriter;
import com.aspose.slides.internal.records.ArrayTagRecord;
import com.aspose.slides.internal.records.DataRecord;
import com.aspose.slides.internal.serialization.RecordWriter;

public class ArrayTagWriter extends RecordWriter
{
	@Override
	public boolean write(DataRecord record, WriteStream writeStream)
	{
		RecordWriter.writeHeader(record, writeStream);

		ArrayTagRecord arrayTagDataDescriptor = (ArrayTagRecord)record;

		// The count comes from getCount, not from the length of the entries array, and nothing
		// here checks that the two agree.
		writeStream.writeUInt32(arrayTagDataDescriptor.getCount() & 0xffffffffL);

		if (arrayTagDataDescriptor.getEntries().length > 0)
		{
			for (TagEntry tagDescriptor : arrayTagDataDescriptor.getEntries())
			{
				new TagEntryWriter().write(writeStream, tagDescriptor);
			}
		}

		// The data bytes follow the entries even when there are no entries.
		writeStream.writeBytes(arrayTagDataDescriptor.getData());

		return true;
	}
}
