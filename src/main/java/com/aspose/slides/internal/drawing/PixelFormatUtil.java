package com.aspose.slides.internal.drawing;

/**
 * Reads the parts of a pixel format number (bits 8 to 15 hold the bits per pixel, so
 * 2498570 = 0x26200A is 32 bits).
 */
public final class PixelFormatUtil
{
	private PixelFormatUtil()
	{
	}

	public static int getBitCount(int pixelFormat)
	{
		return pixelFormat >> 8 & 0xFF;
	}
}
