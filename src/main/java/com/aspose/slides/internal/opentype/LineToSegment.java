/*
 * Immutable straight-line path segment ending at one point, stored in matrix-mapped coordinates
 * when addLineTo builds it.
 */
package com.aspose.slides.internal.opentype;

public class LineToSegment implements PathSegment
{
	private double x;
	private double y;

	public LineToSegment(double x, double y)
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
