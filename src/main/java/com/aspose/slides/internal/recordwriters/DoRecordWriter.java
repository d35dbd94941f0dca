/*
 * Writes a wrapper record: the common header and then the wrapped content, whose bytes come
 * entirely from ContentWriter.
 */
package com.aspose.slides.internal.recordwriters;

import com.aspose.slides.internal.io.WriteStream;
import com.aspose.slides.internal.objectwriters.ContentWriter;
import com.aspose.slides.internal.records.DataRecord;
import com.aspose.slides.internal.records.WrapperRecord;
import com.aspose.slides.internal.serialization.RecordWriter;

public class DoRecordWriter extends RecordWriter
{
	@Override
	public boolean write(DataRecord record, WriteStream writeStream)
	{
		RecordWriter.writeHeader(record, writeStream);

		WrapperRecord recordWrapper = (WrapperRecord)record;

		// The content follows the header directly, and this method adds no length or count of its
		// own.
		new ContentWriter().write(writeStream, recordWrapper.getContent());

		return true;
	}
}
