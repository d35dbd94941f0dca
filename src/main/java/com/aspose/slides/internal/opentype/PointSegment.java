/*
 * Immutable single-point path segment; replaceLastLineWithPoint fills it with an already mapped
 * line end.
 */
package com.aspose.slides.internal.opentype;

public class PointSegment implements PathSegment
{
	private double x;
	private double y;

	public PointSegment(double x, double y)
	{
		this.x = x;
		this.y = y;
	}

	public final double getX()
	{
		return x;
	}

	public final double getY()
	{
		return y;
	}
}
