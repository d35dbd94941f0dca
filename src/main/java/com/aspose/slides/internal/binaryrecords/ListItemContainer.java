/*
 * Models container record 4044 whose default children are a RecordHeader, a StyleAtom and three
 * TextRecords holding "Object" at instances 1 to 3, which the ItemProvider getters find by
 * instance. ids pairs each child record type with its instance and ends with record 4033 for the
 * item list. The int constructor sets only the record type and adds no children.
 */
package com.aspose.slides.internal.binaryrecords;

public class ListItemContainer extends ContainerBase implements ItemProvider
{
	public ListItemContainer()
	{
		getRecordHeader().setRecordType(4044);
		getChildren().addItem(new RecordHeader());
		getChildren().addItem(new StyleAtom());
		getChildren().addItem(new TextRecord("Object", (short)1));
		getChildren().addItem(new TextRecord("Object", (short)2));
		getChildren().addItem(new TextRecord("Object", (short)3));
	}

	private static final int[] ids = {4045, 0x7fffffff, 4035, 0x7fffffff, 4026, 1, 4026, 2, 4026, 3, 4033, 0x7fffffff};

	public final RecordHeader getPlaceholder()
	{
		return (RecordHeader)findChild(4045);
	}

	/**
	 * The default constructor adds no 4033 child, so this finds one only after such a child has
	 * been added.
	 */
	public final PaddingRecord4033 getItemList()
	{
		return (PaddingRecord4033)findChild(4033);
	}

	@Override
	public final StyleAtom getStyle()
	{
		return (StyleAtom)findChild(4035);
	}

	@Override
	public final TextRecord getFirstItem()
	{
		return findText((short)1);
	}

	@Override
	public final TextRecord getSecondItem()
	{
		return findText((short)2);
	}

	@Override
	public final TextRecord getThirdItem()
	{
		return findText((short)3);
	}

	@Override
	protected int[] getIdArray()
	{
		return ids;
	}

	public ListItemContainer(int registerStrategySkipInit)
	{
		getRecordHeader().setRecordType(4044);
	}
}
