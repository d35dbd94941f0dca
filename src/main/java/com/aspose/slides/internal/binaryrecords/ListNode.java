/*
 * Models container record 4074 holding a single LabeledList, which the default constructor adds
 * and getList finds by record type 4101; the int constructor adds no children.
 */
package com.aspose.slides.internal.binaryrecords;

public class ListNode extends ContainerBase
{
	ListNode()
	{
		getRecordHeader().setRecordType(4074);
		getChildren().addItem(new LabeledList());
	}

	private static final int[] ids = {4101, 0x7fffffff};

	public final LabeledList getList()
	{
		return (LabeledList)findChild(4101);
	}

	@Override
	protected int[] getIdArray()
	{
		return ids;
	}

	ListNode(int registerStrategySkipInit)
	{
		getRecordHeader().setRecordType(4074);
	}
}
