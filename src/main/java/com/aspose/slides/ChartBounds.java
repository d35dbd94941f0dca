/*
 * Immutable width-and-height pair. The float constructor turns NaN or negative sizes into zero, so
 * (-5, 10) becomes (0, 10). The SizeF2 constructor copies that size's width and height.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing.SizeF2;

public class ChartBounds
{
	/**
	 * Shared instance with zero width and height.
	 */
	private static final ChartBounds EMPTY = new ChartBounds(0f, 0f);

	private final float width;
	public final float getWidth() { return width; }

	private final float height;
	public final float getHeight() { return height; }

	public ChartBounds(float width, float height)
	{
		// NaN and negative sizes become zero
		float w = (com.aspose.slides.ms.System.SingleUtil.isNaN(width) || (width < 0f)) ? 0f : width;
		float h = (com.aspose.slides.ms.System.SingleUtil.isNaN(height) || (height < 0f)) ? 0f : height;
 
		this.width = w;
		this.height = h;
	}

	public ChartBounds(SizeF2 sz)
	{
		this.width = sz.getWidth();
		this.height = sz.getHeight();
	}
}
