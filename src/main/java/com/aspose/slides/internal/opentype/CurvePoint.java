package com.aspose.slides.internal.opentype;

/**
 * A point of a CurvePath curve sub-path (its first array).
 */
public class CurvePoint extends PointShape
{
	public CurvePoint(double x, double y)
	{
		super(x, y);
	}
}
