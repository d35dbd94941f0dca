package com.aspose.slides.internal.records;

/**
 * A record of one floating-point value, written as a whole unsigned 32-bit number after the header.
 */
public class EncodedValueRecord extends DataRecord
{
	private final float value;

	public EncodedValueRecord(int recordType, float value)
	{
		super(recordType);
		this.value = value;
	}

	public float getValue()
	{
		return value;
	}

	@Override
	public long getRecordSize()
	{
		return 12;
	}
}
