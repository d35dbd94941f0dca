package com.aspose.slides.internal.records;

import com.aspose.slides.internal.drawing.Rectangle;

/**
 * A record of a bounding rectangle, then region data with its size, after the header.
 */
public class TypedPairRecord extends DataRecord
{
	private final Rectangle bounds;

	private final byte[] region;

	public TypedPairRecord(int recordType, Rectangle bounds, byte[] region)
	{
		super(recordType);
		this.bounds = bounds;
		this.region = region;
	}

	public Rectangle getBounds()
	{
		return bounds;
	}

	public byte[] getRegion()
	{
		return region;
	}

	@Override
	public long getRecordSize()
	{
		return 28 + region.length;
	}
}
