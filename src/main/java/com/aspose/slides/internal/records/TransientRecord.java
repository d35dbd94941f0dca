package com.aspose.slides.internal.records;

import com.aspose.slides.internal.drawing.Rectangle;
import com.aspose.slides.internal.geometry.Point2;

/**
 * A record of several polygons: a bounding rectangle, the polygon and point counts, each polygon's
 * point count, then all the points.
 */
public class TransientRecord extends DataRecord
{
	private final Rectangle bounds;

	private final Point2[][] polyData;

	public TransientRecord(int recordType, Rectangle bounds, Point2[][] polyData)
	{
		super(recordType);
		this.bounds = bounds;
		this.polyData = polyData;
	}

	public Rectangle getBounds()
	{
		return bounds;
	}

	public int getPolygonCount()
	{
		return polyData.length;
	}

	public int getPointCount()
	{
		int count = 0;
		for (Point2[] polygon : polyData)
			count += polygon.length;
		return count;
	}

	public Point2[][] getPolyData()
	{
		return polyData;
	}

	@Override
	public long getRecordSize()
	{
		return 32 + 4L * getPolygonCount() + 8L * getPointCount();
	}
}
