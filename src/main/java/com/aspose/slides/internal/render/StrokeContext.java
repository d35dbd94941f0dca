package com.aspose.slides.internal.render;

import com.aspose.slides.internal.drawing.Pen;

/**
 * What a line is stroked with: the pen (its width and caps) and the flattening tolerance.
 */
public class StrokeContext
{
	private final Pen pen;
	private final float tolerance;

	public StrokeContext(Pen pen, float tolerance)
	{
		this.pen = pen;
		this.tolerance = tolerance;
	}

	public Pen getPen()
	{
		return pen;
	}

	public float getTolerance()
	{
		return tolerance;
	}
}
