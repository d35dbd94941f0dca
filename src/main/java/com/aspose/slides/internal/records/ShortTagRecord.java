package com.aspose.slides.internal.records;

/**
 * A record of one 32-bit field after the header.
 */
public class ShortTagRecord extends DataRecord
{
	private final int tag;

	public ShortTagRecord(int recordType, int tag)
	{
		super(recordType);
		this.tag = tag;
	}

	public int getTag()
	{
		return tag;
	}

	@Override
	public long getRecordSize()
	{
		return 12;
	}
}
