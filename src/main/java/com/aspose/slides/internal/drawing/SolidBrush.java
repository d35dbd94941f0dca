package com.aspose.slides.internal.drawing;

/**
 * A brush of one colour.
 */
public class SolidBrush extends Brush
{
	private Color color;

	public SolidBrush(int argb)
	{
		this(Color.fromArgb(argb));
	}

	public SolidBrush(Color color)
	{
		this.color = color.copy();
	}

	public Color getColor()
	{
		return color.copy();
	}

	/** A disposed solid brush holds the empty colour. */
	@Override
	public void dispose()
	{
		color = Color.EMPTY.copy();
	}

	@Override
	public int getType()
	{
		return 1;
	}
}
