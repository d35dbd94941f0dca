package com.aspose.slides.internal.charstring2;

/**
 * An outline point: on the curve, or a Bezier control point.
 */
public class GlyphPoint
{
	private final boolean onCurve;
	private final double x;
	private final double y;

	public GlyphPoint(boolean onCurve, double x, double y)
	{
		this.onCurve = onCurve;
		this.x = x;
		this.y = y;
	}

	public GlyphPoint(double x, double y)
	{
		this(false, x, y);
	}

	public final boolean isOnCurve()
	{
		return onCurve;
	}

	public final double x()
	{
		return x;
	}

	public final double y()
	{
		return y;
	}
}
