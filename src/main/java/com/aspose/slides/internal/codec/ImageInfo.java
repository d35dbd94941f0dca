package com.aspose.slides.internal.codec;

import com.aspose.slides.internal.imaging.ColorTable;
import com.aspose.slides.internal.imaging.FrameDimension;
import com.aspose.slides.internal.imaging.ImageFormat2;

/**
 * What an image holds: its pixels, palette (null when it has none), format, resolution in dots
 * per inch and frame dimension.
 */
public final class ImageInfo
{
	private final android.graphics.Bitmap data;
	private final ColorTable palette;
	private final ImageFormat2 format;
	private final float dpiX, dpiY;
	private final FrameDimension frameDimension;

	public ImageInfo(android.graphics.Bitmap data, ColorTable palette, ImageFormat2 format, float dpiX, float dpiY, FrameDimension frameDimension)
	{
		this.data = data;
		this.palette = palette;
		this.format = format;
		this.dpiX = dpiX;
		this.dpiY = dpiY;
		this.frameDimension = frameDimension;
	}
}
