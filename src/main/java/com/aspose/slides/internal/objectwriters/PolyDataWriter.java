package com.aspose.slides.internal.objectwriters;

import com.aspose.slides.internal.geometry.Point2;
import com.aspose.slides.internal.io.WriteStream;

/**
 * Writes several polygons: first each polygon's point count (unsigned 32-bit), then all their
 * points in order, x then y, signed 32-bit.
 */
public class PolyDataWriter
{
	public void write(WriteStream writeStream, Point2[][] polyData)
	{
		for (Point2[] polygon : polyData)
			writeStream.writeUInt32(polygon.length);
		for (Point2[] polygon : polyData)
		{
			for (Point2 point : polygon)
			{
				writeStream.writeInt32(point.getX());
				writeStream.writeInt32(point.getY());
			}
		}
	}
}
