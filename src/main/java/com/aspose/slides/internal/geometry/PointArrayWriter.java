package com.aspose.slides.internal.geometry;

import com.aspose.slides.internal.io.WriteStream;

/**
 * Writes the points of a metafile record one after the other, x then y: writePoints as signed
 * 32-bit values, writeShortPoints as signed 16-bit values (the low 16 bits of each coordinate).
 */
public final class PointArrayWriter
{
	private PointArrayWriter()
	{
	}

	public static void writePoints(WriteStream writeStream, Point2[] points)
	{
		for (Point2 point : points)
		{
			writeStream.writeInt32(point.getX());
			writeStream.writeInt32(point.getY());
		}
	}

	public static void writeShortPoints(WriteStream writeStream, Point2[] points)
	{
		for (Point2 point : points)
		{
			writeStream.writeInt16((short)point.getX());
			writeStream.writeInt16((short)point.getY());
		}
	}
}
