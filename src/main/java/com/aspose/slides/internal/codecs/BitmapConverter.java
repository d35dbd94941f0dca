package com.aspose.slides.internal.codecs;

import com.aspose.slides.internal.drawing.Bitmap;
import com.aspose.slides.internal.drawing.Rectangle;
import com.aspose.slides.internal.imaging.RasterLock;

/**
 * Converts a bitmap to 1 bit a pixel (pixel format 196865): each pixel becomes the nearer of
 * black and white.
 */
public class BitmapConverter
{
	public Bitmap convert(Bitmap source)
	{
		Rectangle rect = new Rectangle(0, 0, source.getWidth(), source.getHeight());
		Bitmap result = new Bitmap(rect.getWidth(), rect.getHeight(), 196865);
		RasterLock from = source.lockBits(rect, 1, 2498570);
		source.unlockBits(from);
		RasterLock to = result.lockBits(rect, 2, 2498570);
		byte[] pixels = (byte[]) from.getData().getSegment().getArray();
		System.arraycopy(pixels, 0, (byte[]) to.getData().getSegment().getArray(), 0, pixels.length);
		result.unlockBits(to);
		// A read-write lock in the indexed format puts back the palette colour nearest each pixel
		result.unlockBits(result.lockBits(rect, 3, 196865));
		return result;
	}
}
