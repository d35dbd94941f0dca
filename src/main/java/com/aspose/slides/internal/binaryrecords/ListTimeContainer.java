/*
 * Models container record 4046 whose default children are a TimeAtom, a StyleAtom and three
 * TextRecords holding "Object" at instances 1 to 3. It follows ListItemContainer's layout, except
 * that a TimeAtom, found by record type 4049, takes the first slot; the int constructor likewise
 * adds no children.
 */
package com.aspose.slides.internal.binaryrecords;

public class ListTimeContainer extends ContainerBase implements ItemProvider
{
	public ListTimeContainer()
	{
		getRecordHeader().setRecordType(4046);
		getChildren().addItem(new TimeAtom());
		getChildren().addItem(new StyleAtom());
		getChildren().addItem(new TextRecord("Object", (short)1));
		getChildren().addItem(new TextRecord("Object", (short)2));
		getChildren().addItem(new TextRecord("Object", (short)3));
	}

	private static final int[] ids = {4049, 0x7fffffff, 4035, 0x7fffffff, 4026, 1, 4026, 2, 4026, 3, 4033, 0x7fffffff};

	public final TimeAtom getTimeAtom()
	{
		return (TimeAtom)findChild(4049);
	}

	/**
	 * No 4033 child is created by default, so this finds one only after it has been added.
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

	public ListTimeContainer(int registerStrategySkipInit)
	{
		getRecordHeader().setRecordType(4046);
	}
}
