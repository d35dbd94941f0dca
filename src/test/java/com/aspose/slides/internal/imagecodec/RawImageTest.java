/*
 * Checks that RawImage copies the width, height, row stride and row bytes of a bitmap locked with
 * lockBits.
 */
package com.aspose.slides.internal.imagecodec;

import static org.junit.Assert.assertEquals;

import com.aspose.slides.internal.drawing.Bitmap;
import com.aspose.slides.internal.drawing.Rectangle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A copy of a locked raster: its width, height, row size and rows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RawImageTest
{
	@Test
	public void copiesTheLockedRowsWithTheLocksSize()
	{
		Bitmap bitmap = new Bitmap(3, 2, 137224);
		// Sets the first pixel of the second row, whose bytes are checked at the offset where that
		// row starts.
		bitmap.getNativeBitmap().setPixel(0, 1, 0xFF112233);
		RawImage image = new RawImage(bitmap.lockBits(new Rectangle(0, 0, 3, 2), 1, 137224));
		assertEquals(3, image.getWidth());
		assertEquals(2, image.getHeight());
		// 9 bytes a row padded to 12
		assertEquals(12, image.getChannels());
		// Two rows of 12 bytes give 24 bytes.
		assertEquals(24, image.getPixels().length);
		// Row 1 starts at byte 12. The pixel's lowest colour byte 0x33 comes first, and 0x11 is
		// two bytes later.
		assertEquals(0x33, image.getPixels()[12]);
		assertEquals(0x11, image.getPixels()[14]);
	}
}
