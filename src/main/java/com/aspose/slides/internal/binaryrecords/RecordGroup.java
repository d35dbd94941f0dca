/*
 * Container of type 4055: getLengthRecord returns its 4051 child as a UInt32Record, and
 * getNameRecord, getDataRecord and getEndRecord return its text children with indexes 0, 1 and 3.
 */
package com.aspose.slides.internal.binaryrecords;

public class RecordGroup extends ContainerBase {
	private static final int[] ids = new int[] { 4051, Integer.MAX_VALUE, 4026, 0, 4026, 1, 4026, 3 };

	public RecordGroup() {
		getRecordHeader().setRecordType(4055);
	}

	@Override
	protected int[] getIdArray() {
		return ids;
	}

	public final UInt32Record getLengthRecord() {
		return (UInt32Record) findChild(4051);
	}

	public final TextRecord getNameRecord() {
		return findText((short) 0);
	}

	public final TextRecord getDataRecord() {
		return findText((short) 1);
	}

	public final TextRecord getEndRecord() {
		return findText((short) 3);
	}
}
