/*
 * Holds a size and a point under a record type the caller chooses. The fixed size of 24 leaves 16
 * bytes after the 8-byte header: 8 for the size, then 8 for the point.
 */
package com.aspose.slides.internal.records;

/**
 * A record of a size, then a point, after the header.
 */
public class PairRecord extends DataRecord
{
	private final com.aspose.slides.android.Size size;

	private final com.aspose.slides.internal.geometry.Point2 point;

	public PairRecord(int recordType, com.aspose.slides.android.Size size, com.aspose.slides.internal.geometry.Point2 point)
	{
		super(recordType);
		this.size = size;
		this.point = point;
	}

	public com.aspose.slides.android.Size getSize()
	{
		return size;
	}

	public com.aspose.slides.internal.geometry.Point2 getPoint()
	{
		return point;
	}

	@Override
	public long getRecordSize()
	{
		return 24;
	}
}
