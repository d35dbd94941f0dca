/*
 * Record of type 4051 whose 4-byte body is one unsigned 32-bit value; RecordGroup reads it as its
 * length record.
 */
package com.aspose.slides.internal.binaryrecords;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.io.WriteStream;

public class UInt32Record extends RecordBase {
	private long value;

	public UInt32Record() {
		getRecordHeader().setRecordType(4051);
	}

	@Override
	public int getDataSize() {
		return 4;
	}

	public final void setValue(long value) {
		this.value = value;
	}

	@Override
	protected void readData(BinaryReader r) {
		value = r.readUInt32();
	}

	@Override
	public void writeData(WriteStream ws) {
		// Only the low 32 bits are written, while getValue returns the full long that was set.
		ws.writeUInt32(4294967295L & value);
	}

	public final long getValue() {
		return value;
	}
}
