/*
 * Checks that PixelUnpacker.unpackPixels returns one ARGB int per pixel for 1 by 1 bitmaps in two
 * different pixel formats.
 */
package com.aspose.slides.internal.pixels;

import static org.junit.Assert.assertArrayEquals;

import com.aspose.slides.internal.drawing.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Unpacking by pixel format: 32-bit RGB takes its fourth byte as alpha; 64 bits shift back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PixelUnpackerTest
{
	@Test
	public void formatsUnpackToOneIntAPixel()
	{
		Bitmap rgb = new Bitmap(1, 1, 139273);
		// The pixel is set through the native bitmap, so the unpacker reads what that format
		// actually stores.
		rgb.getNativeBitmap().setPixel(0, 0, 0xFF112233);
		assertArrayEquals(new int[] { 0xFF112233 }, PixelUnpacker.unpackPixels(rgb));
		Bitmap wide = new Bitmap(1, 1, 3424269);
		wide.getNativeBitmap().setPixel(0, 0, 0xFF112233);
		// The wider format gives back the same 0xFF112233, so each channel returns at 8 bits.
		assertArrayEquals(new int[] { 0xFF112233 }, PixelUnpacker.unpackPixels(wide));
	}
}
