package com.aspose.slides.internal.drawing;

/**
 * A block of whole pixels of an image, by its size in pixels.
 */
public class PixelRectangle
{
	private final int width;
	private final int height;

	public PixelRectangle(int width, int height)
	{
		this.width = width;
		this.height = height;
	}

	/** The number of pixels the block covers (width times height). */
	public int getExtent()
	{
		return width * height;
	}
}
