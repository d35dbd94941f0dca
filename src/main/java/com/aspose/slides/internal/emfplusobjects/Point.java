package com.aspose.slides.internal.emfplusobjects;

/**
 * An EMF+ point of two floats.
 */
public class Point extends com.aspose.slides.internal.geometry.PointF
{
	public Point(float x, float y)
	{
		super(x, y);
	}
}
