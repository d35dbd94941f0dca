/*
 * Container of type 4103 whose 4101 child is returned by getItem as a LabeledList.
 */
package com.aspose.slides.internal.binaryrecords;

public class ItemRecord extends ContainerBase {
	private static final int[] ids = new int[] { 4101, Integer.MAX_VALUE };

	// creates the record without a default child list
	ItemRecord(int typeId) {
		getRecordHeader().setRecordType(4103);
	}

	/**
	 * This form adds a fresh LabeledList, so getItem finds a child straight away.
	 */
	ItemRecord() {
		getRecordHeader().setRecordType(4103);
		getChildren().addItem(new LabeledList());
	}

	@Override
	protected int[] getIdArray() {
		return ids;
	}

	public final LabeledList getItem() {
		return (LabeledList) findChild(4101);
	}
}
