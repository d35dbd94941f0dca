package com.aspose.slides.internal.geometry2;

/**
 * The bounds rectangle of a path under the name some presets build it by; the same value as
 * Rectangle (x, y, right, bottom).
 */
public class RectF extends Rectangle
{
	public RectF(double x, double y, double right, double bottom)
	{
		super(x, y, right, bottom);
	}
}
