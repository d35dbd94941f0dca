package com.aspose.slides.internal.geometry2;

/**
 * The bounds rectangle of a path, under the name the path builders use; the same value as
 * Rectangle (x, y, right, bottom, or origin and size).
 */
public class GeometryRect extends Rectangle
{
	public GeometryRect(double x, double y, double right, double bottom)
	{
		super(x, y, right, bottom);
	}

	public GeometryRect(Point2 origin, ShapeOptions size)
	{
		super(origin, size);
	}
}
