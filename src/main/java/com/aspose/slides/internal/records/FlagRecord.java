package com.aspose.slides.internal.records;

/**
 * A record of one 32-bit field after the header.
 */
public class FlagRecord extends DataRecord
{
	private final int flags;

	public FlagRecord(int recordType, int flags)
	{
		super(recordType);
		this.flags = flags;
	}

	public int getFlags()
	{
		return flags;
	}

	@Override
	public long getRecordSize()
	{
		return 12;
	}
}
