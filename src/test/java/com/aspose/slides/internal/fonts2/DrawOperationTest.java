/*
 * Writes a two-pixel bitmap, one red and one light gray, through DrawOperation as TIFF and reads
 * the compression tag of the first page. It also checks that BitmapConverter turns each pixel into
 * whichever of black or white is nearer.
 */
package com.aspose.slides.internal.fonts2;

import static org.junit.Assert.assertEquals;

import com.aspose.slides.internal.codecs.BitmapConverter;
import com.aspose.slides.internal.drawing.Bitmap;
import com.aspose.slides.internal.io.MemoryStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawOperationTest
{
	private static Bitmap image()
	{
		Bitmap image = new Bitmap(2, 1);
		image.getNativeBitmap().setPixel(0, 0, 0xFFFF0000);
		image.getNativeBitmap().setPixel(1, 0, 0xFFC8C8C8);
		return image;
	}

	// The TIFF compression tag (259) of the first page
	private static int compression(int mode)
	{
		MemoryStream out = new MemoryStream();
		// The last argument is false in both cases; only the mode varies between the tests.
		new DrawOperation().applyOperation(image(), out, mode, false);
		// The parsing below assumes a little-endian TIFF: the first IFD offset sits at byte 4, and
		// each 12-byte entry holds its tag at +0 and its short value at +8.
		ByteBuffer tiff = ByteBuffer.wrap(out.toArray()).order(ByteOrder.LITTLE_ENDIAN);
		int ifd = tiff.getInt(4);
		for (int i = 0; i < tiff.getShort(ifd); i++)
			if (tiff.getShort(ifd + 2 + 12 * i) == 259)
				return tiff.getShort(ifd + 2 + 12 * i + 8);
		// A page without tag 259 gives -1.
		return -1;
	}

	@Test
	public void modeOneSavesUncompressedAndModeFiveLzw()
	{
		// TIFF compression 1 means none and 5 means LZW.
		assertEquals(1, compression(1));
		assertEquals(5, compression(5));
	}

	@Test
	public void oneBitConversionTakesTheNearerOfBlackAndWhite()
	{
		Bitmap bw = new BitmapConverter().convert(image());
		assertEquals(196865, bw.getPixelFormat());
		// Red, at full intensity in one channel only, lands on black; gray at 200 per channel
		// lands on white.
		assertEquals(0xFF000000, bw.getNativeBitmap().getPixel(0, 0));
		assertEquals(0xFFFFFFFF, bw.getNativeBitmap().getPixel(1, 0));
	}
}
