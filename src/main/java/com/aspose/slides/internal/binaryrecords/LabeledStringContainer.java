/*
 * Models container record 4112 with the same layout as LabeledList: a PropertyRecord header and an
 * instance-0 TextRecord label created by the default constructor, while the int constructor adds
 * no children.
 */
package com.aspose.slides.internal.binaryrecords;

public class LabeledStringContainer extends ContainerBase
{
	public LabeledStringContainer()
	{
		getRecordHeader().setRecordType(4112);
		getChildren().addItem(new PropertyRecord());
		getChildren().addItem(new TextRecord("", (short)0));
	}

	private static final int[] ids = {4100, 0x7fffffff, 4026, 0};

	public final PropertyRecord getHeader()
	{
		return (PropertyRecord)findChild(4100);
	}

	public final TextRecord getLabel()
	{
		return findText((short)0);
	}

	@Override
	protected int[] getIdArray()
	{
		return ids;
	}

	public LabeledStringContainer(int registerStrategySkipInit)
	{
		getRecordHeader().setRecordType(4112);
	}
}
