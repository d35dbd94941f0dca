package com.aspose.slides.internal.charstring;

/**
 * An outline point: on the curve, or a Bezier control point.
 */
public class PathPoint
{
	private final boolean onCurve;
	private final double x;
	private final double y;

	public PathPoint(boolean onCurve, double x, double y)
	{
		this.onCurve = onCurve;
		this.x = x;
		this.y = y;
	}

	public PathPoint(double x, double y)
	{
		this(false, x, y);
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
