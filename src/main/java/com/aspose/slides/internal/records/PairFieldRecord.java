/*
 * Holds two 32-bit values under a record type the caller chooses; the fixed size of 16 is the
 * 8-byte header plus 4 bytes for each value.
 */
package com.aspose.slides.internal.records;

/**
 * A record of two 32-bit fields after the header.
 */
public class PairFieldRecord extends DataRecord
{
	private final int firstValue;

	private final int secondValue;

	public PairFieldRecord(int recordType, int firstValue, int secondValue)
	{
		super(recordType);
		this.firstValue = firstValue;
		this.secondValue = secondValue;
	}

	public int getFirstValue()
	{
		return firstValue;
	}

	public int getSecondValue()
	{
		return secondValue;
	}

	@Override
	public long getRecordSize()
	{
		return 16;
	}
}
