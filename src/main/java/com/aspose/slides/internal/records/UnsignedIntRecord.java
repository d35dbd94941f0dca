package com.aspose.slides.internal.records;

/**
 * A record of one 32-bit field after the header.
 */
public class UnsignedIntRecord extends DataRecord
{
	private final int value;

	public UnsignedIntRecord(int recordType, int value)
	{
		super(recordType);
		this.value = value;
	}

	public int getValue()
	{
		return value;
	}

	@Override
	public long getRecordSize()
	{
		return 12;
	}
}
