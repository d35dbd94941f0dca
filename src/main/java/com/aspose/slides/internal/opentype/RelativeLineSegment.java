package com.aspose.slides.internal.opentype;

/**
 * A line given by its offsets from the current point.
 */
public class RelativeLineSegment implements PathSegment
{
	private final double dx;
	private final double dy;

	public RelativeLineSegment(double dx, double dy)
	{
		this.dx = dx;
		this.dy = dy;
	}
}
