package com.aspose.slides.internal.records;

/**
 * A record of one size (width, height) after the header.
 */
public class BreakRefRecord extends DataRecord
{
	private final com.aspose.slides.android.Size size;

	public BreakRefRecord(int recordType, com.aspose.slides.android.Size size)
	{
		super(recordType);
		this.size = size;
	}

	public com.aspose.slides.android.Size getSize()
	{
		return size;
	}

	@Override
	public long getRecordSize()
	{
		return 16;
	}
}
