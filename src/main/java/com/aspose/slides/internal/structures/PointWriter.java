package com.aspose.slides.internal.structures;

import com.aspose.slides.internal.geometry.Point2;
import com.aspose.slides.internal.io.WriteStream;

/**
 * Writes a point as x, then y, each signed 32-bit.
 */
public class PointWriter
{
	public void write(WriteStream writeStream, Point2 point)
	{
		writeStream.writeInt32(point.getX());
		writeStream.writeInt32(point.getY());
	}
}
