package com.aspose.slides.internal.records;

/**
 * A record of one 32-bit field after the header.
 */
public class CountRecord extends DataRecord
{
	private final int count;

	public CountRecord(int recordType, int count)
	{
		super(recordType);
		this.count = count;
	}

	public int getCount()
	{
		return count;
	}

	@Override
	public long getRecordSize()
	{
		return 12;
	}
}
