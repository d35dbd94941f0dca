package com.aspose.slides.internal.records;

/**
 * A metafile record: its type and its size in bytes (the 8-byte type and size header included),
 * which RecordWriter writes before the record's own fields. Each record gives the size of the
 * fields its writer writes.
 */
public abstract class DataRecord
{
	private final int recordType;

	protected DataRecord(int recordType)
	{
		this.recordType = recordType;
	}

	public final int getRecordType()
	{
		return recordType;
	}

	public abstract long getRecordSize();
}
