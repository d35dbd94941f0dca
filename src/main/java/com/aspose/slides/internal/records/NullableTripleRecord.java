/*
 * Holds three 32-bit values and a byte array. The size is 20 bytes (8-byte header plus three
 * 4-byte fields) plus the array's length, so 10 data bytes give 30.
 */
package com.aspose.slides.internal.records;

/**
 * A record of three 32-bit fields, then its data bytes, after the header.
 */
public class NullableTripleRecord extends DataRecord
{
	private final int firstValue;

	private final int secondValue;

	private final int thirdValue;

	private final byte[] data;

	public NullableTripleRecord(int recordType, int firstValue, int secondValue, int thirdValue, byte[] data)
	{
		super(recordType);
		this.firstValue = firstValue;
		this.secondValue = secondValue;
		this.thirdValue = thirdValue;
		this.data = data;
	}

	public int getFirstValue()
	{
		return firstValue;
	}

	public int getSecondValue()
	{
		return secondValue;
	}

	public int getThirdValue()
	{
		return thirdValue;
	}

	public byte[] getData()
	{
		return data;
	}

	@Override
	public long getRecordSize()
	{
		// data must not be null here, unlike NullableRefRecord, which counts null as empty.
		return 20 + data.length;
	}
}
