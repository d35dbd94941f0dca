/*
 * Record of type 4100 with an 8-byte body: a 32-bit unsigned value, 16-bit flags, and a 16-bit
 * extent that defaults to 1077.
 */
package com.aspose.slides.internal.binaryrecords;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.io.WriteStream;

public class PropertyRecord extends RecordBase {
	private long value;
	private int flags;
	private int extent;

	public PropertyRecord() {
		getRecordHeader().setRecordType(4100);
		flags = 0;
		extent = 1077;
	}

	@Override
	public int getDataSize() {
		return 8;
	}

	public final void setValue(long value) {
		this.value = value;
	}

	@Override
	protected void readData(BinaryReader r) {
		value = r.readUInt32();
		// Flags and extent are masked to 0..65535, so they are held as unsigned.
		flags = r.readUInt16() & 0xffff;
		extent = r.readUInt16() & 0xffff;
	}

	@Override
	public void writeData(WriteStream ws) {
		// Only the low 32 and 16 bits are written, so a value above 4294967295 loses its upper
		// bits.
		ws.writeUInt32(4294967295L & value);
		ws.writeUInt16(65535 & flags);
		ws.writeUInt16(65535 & extent);
	}

	// toggles the lowest bit of the flags
	public final void setFlag(boolean value) {
		flags = value ? (flags | 1) : (flags & ~1);
	}

	public final boolean isFlag() {
		return (flags & 1) == 1;
	}

	public final long getValue() {
		return value;
	}
}
