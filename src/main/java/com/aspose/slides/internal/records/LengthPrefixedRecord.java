package com.aspose.slides.internal.records;

import com.aspose.slides.internal.drawing.Rectangle;
import com.aspose.slides.internal.geometry.Point2;

/**
 * A record of a bounding rectangle, a point count and the points (16-bit coordinates) after the
 * header.
 */
public class LengthPrefixedRecord extends DataRecord
{
	private final Rectangle bounds;

	private final Point2[] points;

	public LengthPrefixedRecord(int recordType, Rectangle bounds, Point2[] points)
	{
		super(recordType);
		this.bounds = bounds;
		this.points = points;
	}

	public Rectangle getBounds()
	{
		return bounds;
	}

	public int getCount()
	{
		return points.length;
	}

	public Point2[] getPoints()
	{
		return points;
	}

	@Override
	public long getRecordSize()
	{
		return 28 + 4 * (long)points.length;
	}
}
