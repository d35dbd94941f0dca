/*
 * Container record of type 5001 that exposes two text children.
 */
package com.aspose.slides.internal.binaryrecords;

public class DocumentListRecord extends ContainerBase
{
	/**
	 * Record type 4026 appears twice, paired with 0 and with 1, the same values the getters below
	 * pass to findText.
	 */
	private final static int[] privateChildTypes = { 4026, 0, 4026, 1 };

	public DocumentListRecord()
	{
			getRecordHeader().setRecordType(5001);
	}

	@Override
	protected int[] getIdArray()
	{
		return DocumentListRecord.privateChildTypes;
	}

	public final TextRecord getFirstRecord()
	{
		return findText((short)0);
	}

	public final TextRecord getSecondRecord()
	{
		return findText((short)1);
	}
}
