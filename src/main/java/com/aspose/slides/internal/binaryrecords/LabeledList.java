/*
 * Models container record 4101 holding a PropertyRecord header and an instance-0 TextRecord label,
 * both created by the default constructor. ids lists record type and instance pairs for the
 * children, and the int constructor leaves the child list empty.
 */
package com.aspose.slides.internal.binaryrecords;

public class LabeledList extends ContainerBase
{
	public LabeledList()
	{
		getRecordHeader().setRecordType(4101);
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

	/**
	 * Adds the record only when no text child has the same instance, so this never gives an
	 * instance a second text.
	 */
	public final void addItemIfMissing(TextRecord record)
	{
		if ((findText(record.getRecordHeader().getInstance()) == null))
		{
			getChildren().addItem(record);
		}
	}

	@Override
	protected int[] getIdArray()
	{
		return ids;
	}

	public LabeledList(int registerStrategySkipInit)
	{
		getRecordHeader().setRecordType(4101);
	}
}
