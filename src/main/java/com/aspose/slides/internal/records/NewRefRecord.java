/*
 * Holds a single point under a record type chosen by the caller; its fixed 16 bytes are the 8-byte
 * header and 8 bytes of point.
 */
package com.aspose.slides.internal.records;

/**
 * A record of one point after the header.
 */
public class NewRefRecord extends DataRecord
{
	private final com.aspose.slides.internal.geometry.Point2 point;

	public NewRefRecord(int recordType, com.aspose.slides.internal.geometry.Point2 point)
	{
		super(recordType);
		this.point = point;
	}

	public com.aspose.slides.internal.geometry.Point2 getPoint()
	{
		return point;
	}

	@Override
	public long getRecordSize()
	{
		return 16;
	}
}
