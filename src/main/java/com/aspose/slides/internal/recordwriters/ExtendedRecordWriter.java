/*
 * Writes a bitmap-carrying record: the header, the bounds, six signed 32-bit destination and
 * source values, six unsigned 32-bit fields for bitmap offsets, sizes, usage and raster operation,
 * and then the bitmap itself through BitmapWriter. The stream position taken before the header
 * goes to BitmapWriter together with the same offsets and sizes, so the header and fields must be
 * written in this order before the bitmap.
 */
package com.aspose.slides.internal.recordwriters;

import com.aspose.slides.internal.io.WriteStream;
import com.aspose.slides.internal.records.DataRecord;
import com.aspose.slides.internal.records.ExtendedRecord;
import com.aspose.slides.internal.serialization.RecordWriter;
import com.aspose.slides.internal.structures.BitmapWriter;
import com.aspose.slides.internal.structures.RectWriter;

public class ExtendedRecordWriter extends RecordWriter
{
	@Override
	public boolean write(DataRecord record, WriteStream writeStream)
	{
		// Record start position, passed on to the writer of the trailing data.
		long position = writeStream.getStream().getPosition();

		// The position was read before this call, so it marks the first byte of the header, not
		// the start of the payload.
		RecordWriter.writeHeader(record, writeStream);

		ExtendedRecord extendedRecordDataDescriptor = (ExtendedRecord)record;

		new RectWriter().write(writeStream, extendedRecordDataDescriptor.getBounds());
		writeStream.writeInt32(extendedRecordDataDescriptor.getDestX());
		writeStream.writeInt32(extendedRecordDataDescriptor.getDestY());
		writeStream.writeInt32(extendedRecordDataDescriptor.getSourceX());
		writeStream.writeInt32(extendedRecordDataDescriptor.getSourceY());
		writeStream.writeInt32(extendedRecordDataDescriptor.getSourceWidth());
		writeStream.writeInt32(extendedRecordDataDescriptor.getSourceHeight());

		writeStream.writeUInt32(extendedRecordDataDescriptor.getBitmapInfoOffset() & 0xffffffffL);
		writeStream.writeUInt32(extendedRecordDataDescriptor.getBitmapInfoSize() & 0xffffffffL);
		writeStream.writeUInt32(extendedRecordDataDescriptor.getBitsOffset() & 0xffffffffL);
		writeStream.writeUInt32(extendedRecordDataDescriptor.getBitsSize() & 0xffffffffL);
		writeStream.writeUInt32(extendedRecordDataDescriptor.getUsage() & 0xffffffffL);
		writeStream.writeUInt32(extendedRecordDataDescriptor.getRasterOperation() & 0xffffffffL);

		// BitmapWriter receives the same offsets and sizes that were just written as fields, so
		// changing one without the other makes them disagree. Only the low 16 bits of usage reach
		// BitmapWriter: a usage of 0x00010002 is written above as 65538 but passed here as 2.
		new BitmapWriter(
			position, 
			extendedRecordDataDescriptor.getBitmapInfo(), 
			extendedRecordDataDescriptor.getBitmapInfoOffset(), 
			extendedRecordDataDescriptor.getBitmapInfoSize(), 
			extendedRecordDataDescriptor.getBitsOffset(), 
			extendedRecordDataDescriptor.getBitsSize(), 
			(int)(extendedRecordDataDescriptor.getUsage() & 0xffffL)).write(writeStream, extendedRecordDataDescriptor.getBits());

		return true;
	}
}
