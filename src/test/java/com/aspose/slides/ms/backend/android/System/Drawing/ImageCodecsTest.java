/*
 * Round-trips small bitmaps through the encoders and decoders BitmapGraphicsFactory gives for PNG,
 * TIFF and GIF, checking frame counts, the GIF frame delay and pixel values. It also checks that
 * icon and unknown formats get no handler, and that CodecSelector writes TIFF with the compression
 * asked and refuses CCITT.
 */
package com.aspose.slides.ms.backend.android.System.Drawing;

import static org.junit.Assert.*;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.codecs.ImageDecoder;
import com.aspose.slides.internal.codecs.ImageEncoder;
import com.aspose.slides.internal.drawing.Bitmap;
import com.aspose.slides.internal.imagecodec.CodecSelector;
import com.aspose.slides.internal.imagecodecs.ImageCodec;
import com.aspose.slides.internal.imaging.ImageFormat2;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.System.GeometryContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCodecsTest {
	private final BitmapGraphicsFactory factory = new BitmapGraphicsFactory();

	/**
	 * Builds a 3 by 2 image whose pixels differ with the seed, all opaque except the last, which
	 * is then set to half-transparent red.
	 */
	private static Bitmap image(int seed) {
		Bitmap image = new Bitmap(3, 2);
		// Pixel i goes to column i % 3 and row i / 3; for seed 1 and i 0 the red channel is 40,
		// green 0 and blue 90.
		for (int i = 0; i < 6; i++)
			image.getNativeBitmap().setPixel(i % 3, i / 3, 0xFF000000 | (seed * 40 + i * 37) << 16 | i * 50 << 8 | seed * 90);
		image.getNativeBitmap().setPixel(2, 1, 0x80FF0000);
		return image;
	}

	private static void assertSamePixels(Bitmap expected, Object actual, boolean alpha) {
		android.graphics.Bitmap a = expected.getNativeBitmap(), b = ((Bitmap) actual).getNativeBitmap();
		assertEquals(a.getWidth() + "x" + a.getHeight(), b.getWidth() + "x" + b.getHeight());
		// Only the first five pixels are compared unless alpha is set, since the sixth is the
		// half-transparent one.
		for (int i = 0; i < 5 + (alpha ? 1 : 0); i++)
			assertEquals(Integer.toHexString(a.getPixel(i % 3, i / 3)), Integer.toHexString(b.getPixel(i % 3, i / 3)));
	}

	/** Encodes the frames with the factory's encoder for the format and reads them back with its decoder. */
	private ImageDecoder roundTrip(GeometryContainer format, Bitmap... frames) throws Exception {
		MemoryStream stream = new MemoryStream();
		// The factory's encoder lookup is createImageFromStream; it gives an encoder for the
		// format, or null, as the icon case shows.
		ImageEncoder encoder = factory.createImageFromStream(format);
		encoder.setFormat(ImageCodec.toFormat(format));
		encoder.setInputStream(stream);
		for (Bitmap frame : frames)
			encoder.writeFrame(frame);
		encoder.finish();
		ImageDecoder decoder = factory.createImageDecoder(format);
		decoder.setInputStream(new MemoryStream(stream.toArray()));
		return decoder;
	}

	@Test
	public void pngComesBackWithTheSameSizeAndPixels() throws Exception {
		ImageDecoder decoder = roundTrip(ImageCodec.pngFormat, image(1));
		assertEquals(1, decoder.getFrameCount(true));
		assertSamePixels(image(1), decoder.readFrame(0), true);
	}

	@Test
	public void tiffKeepsEveryPageWithAlpha() throws Exception {
		ImageDecoder decoder = roundTrip(ImageCodec.tiffFormat, image(1), image(2));
		assertEquals(2, decoder.getFrameCount(true));
		assertSamePixels(image(1), decoder.readFrame(0), true);
		assertSamePixels(image(2), decoder.readFrame(1), true);
	}

	@Test
	public void gifKeepsFramesAndDelays() throws Exception {
		Bitmap second = image(2);
		second.setFrameDelay(25);
		ImageDecoder decoder = roundTrip(ImageCodec.gifFormat, image(1), second);
		assertEquals(2, decoder.getFrameCount(true));
		assertEquals(25, decoder.getFrameDelay(1));
		// alpha is false here, so the half-transparent pixel is left out of the GIF comparison.
		assertSamePixels(image(2), decoder.readFrame(1), false);
	}

	@Test
	public void iconAndUnknownFormatsHaveNoHandlers() {
		assertNull(factory.createImageFromStream(ImageCodec.iconFormat));
		assertNull(factory.createImageDecoder(new GeometryContainer("00000000-0000-0000-0000-000000000001")));
	}

	@Test
	public void codecSelectorWritesTiffWithTheCompressionAsked() throws Exception {
		MemoryStream stream = new MemoryStream();
		CodecSelector.encode(image(3), stream, 6);
		byte[] tiff = stream.toArray();
		// II* opens a little-endian TIFF; its header takes the first 8 bytes, and the pixel
		// samples follow.
		assertEquals("II*", new String(tiff, 0, 3, "ISO-8859-1"));
		// 6 is no compression: the first pixel's R, G, B, A samples follow the header as they are
		int first = image(3).getNativeBitmap().getPixel(0, 0);
		// Each int pixel is ARGB, so the shifts pull out red, green and blue, and the unsigned
		// shift takes alpha from the top byte.
		assertArrayEquals(new byte[] { (byte) (first >> 16), (byte) (first >> 8), (byte) first, (byte) (first >>> 24) }, java.util.Arrays.copyOfRange(tiff, 8, 12));
		// CCITT (3) is not written; the retry on a copy fails the same way
		assertThrows(NotSupportedException.class, () -> CodecSelector.encode(image(3), new MemoryStream(), 3));
	}
}
