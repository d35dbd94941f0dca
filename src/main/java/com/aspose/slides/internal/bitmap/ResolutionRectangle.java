/*
 * Rectangle with a horizontal and a vertical resolution, built only through three static
 * factories, that reports its size in inches. A zero resolution on either axis replaces both
 * values with 96 and sets a flag that callers can test.
 */
package com.aspose.slides.internal.bitmap;

import com.aspose.slides.internal.runtime.AnyElementData;

public class ResolutionRectangle
{
	private final int left;
	private final int top;
	private final int width;
	private final int height;
	private double horizontalResolution;
	private double verticalResolution;

	/**
	 * Set when a zero resolution was replaced by the default of 96.
	 */
	private boolean defaultResolution;

	private ResolutionRectangle(int left, int top, int width, int height, double horizontalResolution,
								double verticalResolution)
	{
		this.left = left;
		this.top = top;
		this.width = width;
		this.height = height;
		this.horizontalResolution = horizontalResolution;
		this.verticalResolution = verticalResolution;

		// Both axes are reset even if only one is zero, so (300, 0) ends up as 96 by 96.
		if (horizontalResolution == 0 || verticalResolution == 0)
		{
			defaultResolution = true;
			this.horizontalResolution = 96;
			this.verticalResolution = 96;
		}
	}

	public final double getWidthInches()
	{
		return AnyElementData.toInches(width, horizontalResolution);
	}

	public final double getHeightInches()
	{
		return AnyElementData.toInches(height, verticalResolution);
	}

	public final int getLeft()
	{
		return left;
	}

	public final int getWidth()
	{
		return width;
	}

	public final int getTop()
	{
		return top;
	}

	public final int getHeight()
	{
		return height;
	}

	public final double getVerticalResolution()
	{
		return verticalResolution;
	}

	public final boolean isDefaultResolution()
	{
		return defaultResolution;
	}

	public static ResolutionRectangle create(int width, int height, double horzResolution, double vertResolution)
	{
		return new ResolutionRectangle(0, 0, width, height, horzResolution, vertResolution);
	}

	/**
	 * Size is right minus left and bottom minus top. For example, corners (10, 20) and (110, 70)
	 * give a 100 by 50 rectangle at (10, 20).
	 */
	public static ResolutionRectangle fromCorners(int leftX, int topY, int rightX, int bottomY, double horzResolution,
												  double vertResolution)
	{
		return new ResolutionRectangle(leftX, topY, rightX - leftX, bottomY - topY, horzResolution, vertResolution);
	}

	/**
	 * widthPixel and heightPixel become the position, and the differences to widthCmPix and
	 * heightCmPix become the size, so 0 and 200 give width 200. Each resolution is that extent
	 * divided by the converted erWidth or erHeight. A zero divisor gives 0, which the constructor
	 * turns into 96.
	 */
	public static ResolutionRectangle fromPixelBounds(int widthPixel, int heightPixel, int widthCmPix,
													  int heightCmPix, int erWidth, int erHeight)
	{
		int width = widthCmPix - widthPixel;
		int height = heightCmPix - heightPixel;

		double horzResolution = (erWidth != 0 ? (width) / AnyElementData.toDouble(erWidth) : 0.0D);
		double vertResolution = (erHeight != 0 ? height / AnyElementData.toDouble(erHeight) : 0.0D);
		return new ResolutionRectangle(widthPixel, heightPixel, width, height,
				horzResolution, vertResolution);
	}
}
