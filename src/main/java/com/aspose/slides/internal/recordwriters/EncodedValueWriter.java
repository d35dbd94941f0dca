package com.aspose.slides.internal.recordwriters;

import com.aspose.slides.internal.io.WriteStream;
import com.aspose.slides.internal.records.DataRecord;
import com.aspose.slides.internal.records.EncodedValueRecord;
import com.aspose.slides.internal.serialization.RecordWriter;
import com.aspose.slides.internal.runtime.TypeHelper;

public class EncodedValueWriter extends RecordWriter
{
	@Override
	public boolean write(DataRecord record, WriteStream writeStream)
	{
		RecordWriter.writeHeader(record, writeStream);

		// The value passes through TypeHelper.convert with argument 13 before it is written as
		// one unsigned 32-bit field.
		writeStream.writeUInt32(TypeHelper.convert(((EncodedValueRecord)record).getValue(), 13));

		return true;
	}
}
