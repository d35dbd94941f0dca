package com.aspose.slides.internal.opentype;

/**
 * A point of a CurvePath join sub-path (its second array).
 */
public class JoinPoint extends PointShape
{
	public JoinPoint(double x, double y)
	{
		super(x, y);
	}
}
