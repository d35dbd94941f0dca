package com.aspose.slides.internal.binaryrecords;

/**
 * Visual page atom (type 11009): a target that is the slide itself, only the element type.
 */
public class DocumentRecordImpl extends DocumentRecord
{
	public DocumentRecordImpl()
	{
		super(11009);
	}

	@Override
	public int getDataSize()
	{
		return 4;
	}
}
