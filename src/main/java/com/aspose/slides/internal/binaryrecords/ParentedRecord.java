package com.aspose.slides.internal.binaryrecords;

/**
 * A meta-character atom of a client text box: its data starts with the 32-bit character
 * position of the field in the text.
 */
public abstract class ParentedRecord extends ReferenceContainer
{
	private int id;

	protected ParentedRecord(ExternalObjectRef parent)
	{
		super(parent);
	}

	public final int getId()
	{
		return id;
	}

	public final void setId(int value)
	{
		id = value;
	}
}
