/*
 * Checks that PixelDecoder turns a one-row image into one int per pixel, read from the bytes of
 * the image's own pixel format. The cases cover formats whose bytes keep their order, channels
 * that are kept unscaled, an alpha bit, and indexed formats that snap to the nearest palette
 * colour.
 */
package com.aspose.slides.internal.imagedecoding;

import static org.junit.Assert.assertArrayEquals;

import com.aspose.slides.internal.drawing.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** One int a pixel from the image locked in its own pixel format: first byte lowest. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PixelDecoderTest
{
	/**
	 * Builds a one-row image in the given format code, with one pixel for each colour passed.
	 */
	static Bitmap image(int format, int... argb)
	{
		Bitmap image = new Bitmap(argb.length, 1, format);
		image.getNativeBitmap().setPixels(argb, 0, argb.length, 0, 0, argb.length, 1);
		return image;
	}

	@Test
	public void bytesOfRgbFormatsKeepTheirOrderAndWideChannelsAreShiftedBack()
	{
		// blue, green, red in memory; no alpha
		assertArrayEquals(new int[] { 0x00112233 }, PixelDecoder.decode(image(137224, 0xFF112233)));
		// For these two format codes, the test expects the input's colour bits back with the alpha
		// byte dropped.
		assertArrayEquals(new int[] { 0x00102030 }, PixelDecoder.decode(image(0x10300C, 0xFF102030)));
		assertArrayEquals(new int[] { 0x00808080 }, PixelDecoder.decode(image(0x101004, 0xFF808080)));
	}

	@Test
	public void sixteenBitChannelsStayUnscaledAndTheAlphaBitIsFull()
	{
		// White decodes to channel values of 31, 63 and 31, left at their own bit widths instead
		// of being scaled to 255.
		assertArrayEquals(new int[] { 0x001F3F1F }, PixelDecoder.decode(image(0x21006, 0xFFFFFFFF)));
		// An opaque pixel gets a full 0xFF alpha byte, and the fully transparent 0 stays 0.
		assertArrayEquals(new int[] { 0xFF1F1F1F, 0 }, PixelDecoder.decode(image(0x61007, 0xFFFFFFFF, 0)));
	}

	@Test
	public void indexedPixelsAreTheNearestPaletteColour()
	{
		// Grey 0x40 is nearer black and 0xC0 nearer white, so each snaps to one of the two.
		assertArrayEquals(new int[] { 0xFF000000, 0xFFFFFFFF }, PixelDecoder.decode(image(0x30101, 0xFF404040, 0xFFC0C0C0)));
		// The greenish 0xFF0A7A0A snaps to 0xFF008000, while the two exact colours stay as they
		// are.
		assertArrayEquals(new int[] { 0xFF800000, 0xFFFFFFFF, 0xFF008000 }, PixelDecoder.decode(image(0x30402, 0xFF800000, 0xFFFFFFFF, 0xFF0A7A0A)));
		assertArrayEquals(new int[] { 0xFFFF0000 }, PixelDecoder.decode(image(0x30803, 0xFFFE0101)));
	}
}
