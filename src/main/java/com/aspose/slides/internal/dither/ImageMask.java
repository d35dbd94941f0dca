package com.aspose.slides.internal.dither;

import com.aspose.slides.internal.drawing.Rectangle;

/**
 * What an image comparison looks at: the area whose pixels are compared, how far (in pixels) a
 * match is searched around each pixel, and the strength that widens each pixel's tolerance.
 */
public class ImageMask
{
	private final int radius;
	private final double strength;
	private final Rectangle area;

	public ImageMask(int radius, double strength, Rectangle area)
	{
		this.radius = radius;
		this.strength = strength;
		this.area = area;
	}

	public int getRadius()
	{
		return radius;
	}

	public double getStrength()
	{
		return strength;
	}

	/** True when the pixel lies in the area: its left and top edges included, right and bottom not. */
	public boolean contains(int x, int y)
	{
		return x >= area.getX() && x < area.getRight() && y >= area.getY() && y < area.getBottom();
	}
}
