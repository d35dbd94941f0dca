/*
 * Record of type 4045 with an 8-byte body: a 32-bit length, then one byte each for flags, kind and
 * level, and a final byte.
 */
package com.aspose.slides.internal.binaryrecords;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.io.WriteStream;

public class RecordHeader extends RecordBase {
	private int length;
	private byte flags;
	private byte propertyKind;
	private byte level;

	public RecordHeader() {
		getRecordHeader().setRecordType(4045);
		length = 0;
		flags = 0;
		propertyKind = 0;
		level = 0;
	}

	@Override
	public int getDataSize() {
		return 8;
	}

	public final void setFlags(byte value) {
		flags = value;
	}

	public final void setLength(int value) {
		length = value;
	}

	@Override
	protected void readData(BinaryReader r) {
		// Fields are read in the same order writeData emits them, and the fourth byte is consumed
		// but not stored.
		length = r.readInt32();
		flags = r.readByte();
		propertyKind = r.readByte();
		level = r.readByte();
		// reserved byte
		r.readByte();
	}

	@Override
	public void writeData(WriteStream ws) {
		ws.writeInt32(length);
		ws.writeByte(flags);
		ws.writeByte(propertyKind);
		ws.writeByte(level);
		// The last byte is always written as 0, so a non-zero byte that was read is not kept on a
		// round trip.
		ws.writeByte((byte) 0);
	}

	public final byte getKind() {
		return propertyKind;
	}

	public final void setLevel(byte value) {
		level = value;
	}

	public final byte getFlags() {
		return flags;
	}

	public final void setKind(byte value) {
		propertyKind = value;
	}

	public final byte getLevel() {
		return level;
	}
}
