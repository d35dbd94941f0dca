/*
 * Immutable path segment that starts a new subpath at one point, stored matrix-mapped when
 * addMoveTo builds it.
 */
package com.aspose.slides.internal.opentype;

public class MoveToSegment implements PathSegment
{
	private double x;
	private double y;

	public MoveToSegment(double x, double y)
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
