/*
 * Runs BitmapPixelCodec.fixAlphaChannel under Robolectric's native graphics. Starting from a
 * single opaque pixel, it checks how far colour spreads after zero, one and two passes.
 */
package com.aspose.slides.internal.bitmap;

import static org.junit.Assert.assertEquals;

import com.aspose.slides.internal.drawing.RasterImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Filling transparent pixels from opaque neighbours, one pixel further each iteration. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapPixelCodecTest
{
	/**
	 * Builds a 3×2 image that is fully transparent except the opaque red pixel at (0, 0).
	 */
	private static RasterImage row()
	{
		RasterImage image = new RasterImage(3, 2, 2498570);
		image.getNativeBitmap().eraseColor(0);
		image.getNativeBitmap().setPixel(0, 0, 0xFFFF0000);
		return image;
	}

	@Test
	public void eachIterationSpreadsColourAndAlphaOnePixel()
	{
		RasterImage image = row();
		BitmapPixelCodec.fixAlphaChannel(image, 1);
		assertEquals(0xFFFF0000, image.getNativeBitmap().getPixel(1, 0));
		assertEquals(0xFFFF0000, image.getNativeBitmap().getPixel(0, 1));
		// After one pass only the direct neighbours (1, 0) and (0, 1) are filled. The diagonal (1,
		// 1) stays empty, and so does (2, 0), whose only filled neighbour was filled during this
		// same pass.
		assertEquals(0, image.getNativeBitmap().getPixel(2, 0));
		assertEquals(0, image.getNativeBitmap().getPixel(1, 1));
		// A second pass reaches the pixels two steps away.
		BitmapPixelCodec.fixAlphaChannel(image, 1);
		assertEquals(0xFFFF0000, image.getNativeBitmap().getPixel(2, 0));
		assertEquals(0xFFFF0000, image.getNativeBitmap().getPixel(1, 1));
	}

	@Test
	public void noIterationsLeaveThePixels()
	{
		RasterImage image = row();
		// Zero iterations leaves every pixel as it was.
		BitmapPixelCodec.fixAlphaChannel(image, 0);
		assertEquals(0, image.getNativeBitmap().getPixel(1, 0));
	}
}
