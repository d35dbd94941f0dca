package com.aspose.slides.internal.records;

import com.aspose.slides.internal.drawing.Rectangle;
import com.aspose.slides.internal.geometry.Point2;

/**
 * A record of a bounding rectangle, a point count and the points (32-bit coordinates) after the
 * header.
 */
public class ConditionalLengthRecord extends DataRecord
{
	private final Rectangle bounds;

	private final Point2[] points;

	public ConditionalLengthRecord(int recordType, Rectangle bounds, Point2[] points)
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
		return 28 + 8 * (long)points.length;
	}
}
