/*
 * Runs the drawing layer against real Android bitmaps under Robolectric. It checks path bounds for
 * a Bezier curve and a transformed ellipse. It decodes a PNG into an Image and fills part of it
 * through Graphics. It writes raw pixel bytes through a lock, and saves BMP files in two pixel
 * formats. Pixel results are read back from the native android.graphics.Bitmap behind each
 * RasterImage.
 */
package com.aspose.slides.internal.drawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.io.MemoryStream;

import com.aspose.slides.internal.drawing2d.GraphicsPath;
import com.aspose.slides.internal.drawing2d.Matrix;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode gives android.graphics.Bitmap real pixel storage in a JVM test, so pixels
 * written here can be read back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawingTest
{
	@Test
	public void pathBoundsFollowTheCurveNotItsControlPoints()
	{
		GraphicsPath path = new GraphicsPath();
		// The control points reach y = 100, but the bounds must follow the curve itself, not its
		// control polygon.
		path.addBezier(0f, 0f, 0f, 100f, 100f, 100f, 100f, 0f);
		GeometryMath bounds = path.getBounds();
		assertEquals(0f, bounds.getX(), 1e-4f);
		assertEquals(100f, bounds.getWidth(), 1e-4f);
		// The curve's lowest point is at t = 0.5: 3 * 0.25 * 100 = 75.
		assertEquals(75f, bounds.getBottom(), 1e-3f);

		GraphicsPath ellipse = new GraphicsPath();
		ellipse.addEllipse(10f, 20f, 40f, 30f);
		// A pure translation by (5, -20) moves the ellipse from (10, 20) to (15, 0) and leaves its
		// 40 x 30 size unchanged.
		ellipse.transform(new Matrix(1f, 0f, 0f, 1f, 5f, -20f));
		GeometryMath box = ellipse.getBounds();
		assertEquals(15f, box.getX(), 1e-3f);
		assertEquals(0f, box.getY(), 1e-3f);
		assertEquals(40f, box.getWidth(), 1e-3f);
		assertEquals(30f, box.getHeight(), 1e-3f);
	}

	@Test
	public void decodedImageIsDrawnOn()
	{
		// An 8 x 8 opaque red bitmap is encoded to PNG in memory, so the decoder gets a real image
		// file.
		android.graphics.Bitmap red = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
		red.eraseColor(0xFFFF0000);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		red.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
		byte[] bytes = png.toByteArray();

		Image image = Image.fromStream(new MemoryStream(bytes));
		assertEquals(8, image.getWidth());
		// Graphics draws straight into the decoded RasterImage; the rectangle covers columns 0 to
		// 3 of all 8 rows.
		Graphics g = Graphics.fromImage((RasterImage) image);
		GraphicsPath left = new GraphicsPath();
		left.addRectangle(new GeometryMath(0f, 0f, 4f, 8f));
		g.fillPath(new SolidBrush(0xFF0000FF), left);
		// The graphics object is disposed before the pixels are read.
		g.dispose();

		android.graphics.Bitmap pixels = RasterImage.toNativeImage((RasterImage) image);
		// Pixel (1, 4) lies inside the filled left half and turns blue; pixel (6, 4) lies outside
		// it and stays red.
		assertEquals(0xFF0000FF, pixels.getPixel(1, 4));
		assertEquals(0xFFFF0000, pixels.getPixel(6, 4));

		// Three bytes are not a recognizable image, so decoding fails with ArgumentException.
		assertThrows(ArgumentException.class, () -> Image.fromStream(new MemoryStream(new byte[] { 1, 2, 3 })));
	}

	@Test
	public void writeLockPutsLittleEndianValuesBack()
	{
		RasterImage image = new RasterImage(2, 1, 0x21006);
		com.aspose.slides.internal.imaging.RasterLock lock = image.lockBits(new Rectangle(0, 0, 2, 1), 3, 0x21006);
		// The lock exposes the pixels as a byte array, two bytes per pixel here: 2 pixels give 4
		// bytes.
		byte[] data = (byte[]) lock.getData().getSegment().getArray();
		// The bytes are read as little-endian 16-bit values: 0x1F, 0x00 is 0x001F, which comes
		// back as blue, and 0x00, 0xF8 is 0xF800, which comes back as red.
		data[0] = 0x1F;
		data[1] = 0;
		data[2] = 0;
		data[3] = (byte) 0xF8;
		// Only unlockBits puts the edited bytes back into the native bitmap that the assertions
		// read.
		image.unlockBits(lock);
		assertEquals(0xFF0000FF, image.getNativeBitmap().getPixel(0, 0));
		assertEquals(0xFFFF0000, image.getNativeBitmap().getPixel(1, 0));
	}

	@Test
	public void bmpRowsRunBottomUpInThePixelFormatsSize()
	{
		// Pixel (0, 0) is red and pixel (0, 1) is half-transparent blue; the 24-bit BMP written
		// from this format keeps no alpha.
		RasterImage image = new RasterImage(3, 2, 137224);
		image.getNativeBitmap().setPixel(0, 0, 0xFFFF0000);
		image.getNativeBitmap().setPixel(0, 1, 0x800000FF);
		MemoryStream stream = new MemoryStream();
		image.save(stream, com.aspose.slides.internal.imaging.ImageFormat2.getBmp());
		byte[] bmp = stream.toArray();
		// 24 bits: 9 bytes a row padded to 12; the bottom row (blue) comes first, blue green red
		assertEquals(54 + 2 * 12, bmp.length);
		assertEquals(24, bmp[28]);
		// Byte 54 is the first pixel of the first stored row, which is the bottom row (y = 1); its
		// blue byte is 0xFF, read as -1.
		assertEquals(-1, bmp[54]);
		// The second stored row is the top row (y = 0); offset 2 within its first pixel is the red
		// byte, 0xFF.
		assertEquals(-1, bmp[54 + 12 + 2]);
		// In this format the BMP is written at 32 bits, with bit count 32 at byte 28.
		RasterImage argb = new RasterImage(1, 1, 2498570);
		argb.getNativeBitmap().setPixel(0, 0, 0x80FF0000);
		stream = new MemoryStream();
		argb.save(stream, com.aspose.slides.internal.imaging.ImageFormat2.getBmp());
		assertEquals(32, stream.toArray()[28]);
		// Byte 57 is 54 + 3, the fourth byte of the only pixel, which holds its alpha 0x80.
		assertEquals((byte) 0x80, stream.toArray()[57]);
	}
}
