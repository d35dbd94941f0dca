/*
 * Compares 8 by 6 test images through ImageQuantizer with an ImageMask giving strength and area,
 * covering matches, tolerance, masking, size mismatch, reuse of one quantizer and the saved
 * mismatch picture. Tests run under Robolectric with native graphics so Android bitmaps hold real
 * pixels. Each image is one colour with a single pixel at (5, 2) that can differ.
 */
package com.aspose.slides.internal.dither;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;

import com.aspose.slides.exceptions.ApplicationException;
import com.aspose.slides.internal.drawing.RasterImage;
import com.aspose.slides.internal.drawing.Rectangle;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Comparing two images pixel by pixel within each pixel's tolerance, inside the mask's area. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageQuantizerTest
{
	/**
	 * A fresh folder per test for the saved files, removed afterwards.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static RasterImage image(int argb, int dotArgb)
	{
		// Only pixel (5, 2) takes the second colour; the rest is filled with the first.
		RasterImage image = new RasterImage(8, 6, 2498570);
		image.getNativeBitmap().eraseColor(argb);
		image.getNativeBitmap().setPixel(5, 2, dotArgb);
		return image;
	}

	private static boolean compare(double strength, Rectangle area, RasterImage a, RasterImage b)
	{
		// The mask's first argument is 0 in every test; only strength and area change.
		return new ImageQuantizer(new ImageMask(0, strength, area)).compare(a, b);
	}

	private static android.graphics.Bitmap decode(File file) throws Exception
	{
		// Reads the saved file's bytes and lets BitmapFactory decode them.
		byte[] bytes = java.nio.file.Files.readAllBytes(file.toPath());
		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
	}

	@Test
	public void equalImagesMatchAndAStrongDifferenceDoesNot()
	{
		Rectangle all = new Rectangle(0, 0, 8, 6);
		assertTrue(compare(0, all, image(0xFF336699, 0xFF336699), image(0xFF336699, 0xFF336699)));
		// A white dot against 0xFF336699 is a large difference, so one pixel is enough to fail.
		assertFalse(compare(0, all, image(0xFF336699, 0xFF336699), image(0xFF336699, 0xFFFFFFFF)));
	}

	@Test
	public void strengthWidensTheTolerance()
	{
		Rectangle all = new Rectangle(0, 0, 8, 6);
		// a flat image has no spread, so with strength 0 a change of 10 fails; 0.5 allows 42
		assertFalse(compare(0, all, image(0xFF808080, 0xFF808080), image(0xFF8A8A8A, 0xFF8A8A8A)));
		assertTrue(compare(0.5, all, image(0xFF808080, 0xFF808080), image(0xFF8A8A8A, 0xFF8A8A8A)));
	}

	@Test
	public void differencesOutsideTheMaskAreIgnored()
	{
		// The area covers x 0 to 3, so the dot at x 5 lies outside it.
		assertTrue(compare(0, new Rectangle(0, 0, 4, 6), image(0xFF000000, 0xFF000000), image(0xFF000000, 0xFFFFFFFF)));
	}

	@Test
	public void imagesOfDifferentSizesAreRefused()
	{
		// Heights 6 and 5 differ, so comparing throws.
		assertThrows(ApplicationException.class, () -> compare(0, new Rectangle(0, 0, 8, 6), image(0, 0), new RasterImage(8, 5, 2498570)));
	}

	@Test
	public void twentyFourBitImagesStayUsableAfterACompare()
	{
		Rectangle all = new Rectangle(0, 0, 8, 6);
		RasterImage a = new RasterImage(8, 6, 137224);
		RasterImage b = new RasterImage(8, 6, 137224);
		// Compared twice to show a first compare leaves the 24-bit images comparable.
		assertTrue(compare(0, all, a, b));
		assertTrue(compare(0, all, a, b));
	}

	@Test
	public void aQuantizerComparesLargerImagesAfterSmallerOnes()
	{
		ImageQuantizer quantizer = new ImageQuantizer(new ImageMask(0, 0, new Rectangle(0, 0, 8, 6)));
		// A 2 by 2 pair, then 8 by 6 images, on the same quantizer.
		assertTrue(quantizer.compare(new RasterImage(2, 2, 2498570), new RasterImage(2, 2, 2498570)));
		assertTrue(quantizer.compare(image(0xFF336699, 0xFF336699), image(0xFF336699, 0xFF336699)));
	}

	@Test
	public void savedResultMarksTheMismatchRed() throws Exception
	{
		File dir = tmp.getRoot();
		ImageQuantizer quantizer = new ImageQuantizer(new ImageMask(0, 0, new Rectangle(0, 0, 8, 6)));
		// The file checked as b.png shows white at the dot, as the second image compared does.
		quantizer.setFileNames(new File(dir, "b.png").getPath(), new File(dir, "a.png").getPath(), new File(dir, "r.png").getPath());
		quantizer.setSaveResult(true);
		assertFalse(quantizer.compare(image(0xFF000000, 0xFF000000), image(0xFF000000, 0xFFFFFFFF)));
		android.graphics.Bitmap result = decode(new File(dir, "r.png"));
		// 127 is the mismatch mark (255, 1, 1); 63 its unset neighbours; untouched pixels stay white
		assertEquals(0xFFFF0101, result.getPixel(5, 2));
		assertEquals(0xFFFF8181, result.getPixel(4, 2));
		assertEquals(0xFFFFFFFF, result.getPixel(0, 5));
		assertEquals(0xFFFFFFFF, decode(new File(dir, "b.png")).getPixel(5, 2));
	}
}
