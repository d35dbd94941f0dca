package com.aspose.slides.internal.geometry2;

/**
 * How a text figure is drawn. A figure with no outline stroke (width 0, the style a new
 * PathStyle gives) does not count in the height of a text box (AxisMapper).
 */
public final class PathStyle
{
	private final Length strokeWidth;

	public PathStyle()
	{
		this(new Length(0));
	}

	public PathStyle(Length strokeWidth)
	{
		this.strokeWidth = strokeWidth.copy();
	}

	public Length getStrokeWidth()
	{
		return strokeWidth;
	}

	public PathStyle copy()
	{
		return new PathStyle(strokeWidth);
	}
}
