/*
 * Container of type 4109: getLabelRecord returns its 4100 child as a PropertyRecord, and
 * getTypeRecord returns its text child with index 0.
 */
package com.aspose.slides.internal.binaryrecords;

public class ContainerRecord extends ContainerBase {
	private static final int[] ids = new int[] { 4100, Integer.MAX_VALUE, 4026, 0 };

	ContainerRecord() {
		getRecordHeader().setRecordType(4109);
	}

	@Override
	protected int[] getIdArray() {
		return ids;
	}

	public final PropertyRecord getLabelRecord() {
		return (PropertyRecord) findChild(4100);
	}

	public final TextRecord getTypeRecord() {
		return findText((short) 0);
	}
}
