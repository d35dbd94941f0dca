package com.aspose.slides.internal.binaryrecords;

public class RecordGroup extends ContainerBase {
	private static final int[] ids = new int[] { 4051, Integer.MAX_VALUE, 4026, 0, 4026, 1, 4026, 3 };

	public RecordGroup() {
		getHeader().setTypeId(4055);
	}

	@Override
	protected int[] getIdArray() {
		return ids;
	}

	public final UInt32Record getLengthRecord() {
		return (UInt32Record) findChild(4051);
	}

	public final TextRecord getNameRecord() {
		return findTextRecord((short) 0);
	}

	public final TextRecord getDataRecord() {
		return findTextRecord((short) 1);
	}

	public final TextRecord getEndRecord() {
		return findTextRecord((short) 3);
	}
}
