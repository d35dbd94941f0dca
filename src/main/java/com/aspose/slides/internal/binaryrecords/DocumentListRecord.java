package com.aspose.slides.internal.binaryrecords;

public class DocumentListRecord extends ContainerBase
{
	private final static int[] privateChildTypes = { 4026, 0, 4026, 1 };

	public DocumentListRecord()
	{
			getHeader().setRecordType(5001);
	}

	@Override
	protected int[] getChildTypes()
	{
		return DocumentListRecord.privateChildTypes;
	}

	public final TextRecord getFirstRecord()
	{
		return getRecord((short)0);
	}

	public final TextRecord getSecondRecord()
	{
		return getRecord((short)1);
	}
}
