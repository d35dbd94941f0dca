package com.aspose.slides.internal.records;

/**
 * A record of three 32-bit fields, then its data bytes if it has any, after the header.
 */
public class NullableRefRecord extends DataRecord
{
	private final int firstValue;

	private final int secondValue;

	private final int thirdValue;

	private final byte[] data;

	public NullableRefRecord(int recordType, int firstValue, int secondValue, int thirdValue, byte[] data)
	{
		super(recordType);
		this.firstValue = firstValue;
		this.secondValue = secondValue;
		this.thirdValue = thirdValue;
		this.data = data;
	}

	/**
	 * A copy of a nullable-reference record handed over as a plain record.
	 */
	public NullableRefRecord(DataRecord record)
	{
		this(record.getRecordType(), ((NullableRefRecord)record).firstValue, ((NullableRefRecord)record).secondValue,
			((NullableRefRecord)record).thirdValue, ((NullableRefRecord)record).data);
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
		return 20 + (data != null ? data.length : 0);
	}
}
