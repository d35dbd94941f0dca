package com.aspose.slides.internal.drawing;

/**
 * A rectangle by its edges, such as the box of a laid-out glyph (geometry2.TextBody.getPaths).
 */
public final class Rect
{
	private final double left;
	private final double top;
	private final double right;
	private final double bottom;

	public Rect(double left, double top, double right, double bottom)
	{
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}

	public double left()
	{
		return left;
	}

	public double top()
	{
		return top;
	}

	public double right()
	{
		return right;
	}

	public double bottom()
	{
		return bottom;
	}

	/** A rectangle is its own bounds. */
	public Rect getBounds()
	{
		return this;
	}
}
