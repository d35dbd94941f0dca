/*
 * Record of type 4045-style layout with a 4-byte body holding one int, of type 1034, set to 1 by
 * default.
 */
package com.aspose.slides.internal.binaryrecords;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.io.WriteStream;

public class Int32Record extends RecordBase {
	private int value;

	public Int32Record() {
		getRecordHeader().setRecordType(1034);
		value = 1;
	}

	@Override
	public int getDataSize() {
		return 4;
	}

	public final void setValue(long value) {
		this.value = (int) value;
	}

	@Override
	protected void readData(BinaryReader r) {
		value = r.readInt32();
	}

	@Override
	public void writeData(WriteStream ws) {
		ws.writeInt32(value);
	}

	/**
	 * Reads the stored int as unsigned, so -1 comes back as 4294967295; setValue keeps only the
	 * low 32 bits.
	 */
	public final long getValue() {
		return 4294967295L & value;
	}
}
