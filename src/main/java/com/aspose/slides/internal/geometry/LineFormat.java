package com.aspose.slides.internal.geometry;

/**
 * The format of a drawn line: its width.
 */
public class LineFormat
{
	private final float width;

	public LineFormat(float width)
	{
		this.width = width;
	}

	public float getWidth()
	{
		return width;
	}
}
