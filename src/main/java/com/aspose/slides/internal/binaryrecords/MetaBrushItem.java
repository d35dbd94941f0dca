/*
 * The plain constructor sets type 4102 through the int constructor and then adds a LabeledList
 * child; the int constructor adds no child, and getList looks a child up by type 4101.
 */
package com.aspose.slides.internal.binaryrecords;

/**
 * External AVI movie container (type 4102): a video container (LabeledList) child.
 */
public class MetaBrushItem extends ContainerBase
{
	private static final int[] ids = {4101, 0x7fffffff};

	MetaBrushItem()
	{
		this(0);
		getChildren().addItem(new LabeledList());
	}

	public MetaBrushItem(int registerStrategySkipInit)
	{
		getRecordHeader().setRecordType(4102);
	}

	public final LabeledList getList()
	{
		return (LabeledList)findChild(4101);
	}

	@Override
	protected int[] getIdArray()
	{
		return ids;
	}
}
