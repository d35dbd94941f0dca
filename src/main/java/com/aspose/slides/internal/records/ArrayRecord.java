package com.aspose.slides.internal.records;

import com.aspose.slides.internal.objects.ArrayItem;

/**
 * A palette entries record: the palette's object index, the first entry to set and the number of
 * entries, then the 4-byte entries.
 */
public class ArrayRecord extends DataRecord
{
	private final int firstValue;

	private final int secondValue;

	private final int thirdValue;

	private final ArrayItem[] entries;

	public ArrayRecord(int recordType, int firstValue, int secondValue, int thirdValue, ArrayItem[] entries)
	{
		super(recordType);
		this.firstValue = firstValue;
		this.secondValue = secondValue;
		this.thirdValue = thirdValue;
		this.entries = entries;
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

	public ArrayItem[] getEntries()
	{
		return entries;
	}

	@Override
	public long getRecordSize()
	{
		return 20 + 4L * entries.length;
	}
}
