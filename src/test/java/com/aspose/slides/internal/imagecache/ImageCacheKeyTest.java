/*
 * Checks the image cache keys and values. A key built from a bitmap's pixels equals another key
 * from identical pixels. derive swaps a key's derived part while keeping its base. A value's
 * weight comes from its bytes when it has them.
 */
package com.aspose.slides.internal.imagecache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.aspose.slides.internal.drawing.Bitmap;
import com.aspose.slides.internal.drawing.Image;
import com.aspose.slides.internal.io.MemoryStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The native graphics mode gives real Android bitmaps, so pixels, PNG encoding and decoding work
 * under Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCacheKeyTest
{
	/**
	 * Builds a 6 x 4 ARGB_8888 bitmap filled with one colour and wraps it as the library's Bitmap.
	 */
	private static Bitmap filled(int argb)
	{
		android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(6, 4, android.graphics.Bitmap.Config.ARGB_8888);
		b.eraseColor(argb);
		return Bitmap.fromAndroidBitmap(b);
	}

	@Test
	public void imagesWithTheSamePixelsShareAKeyAndDerivedKeysReplaceNotChain()
	{
		ImageCacheKey red = ImageCacheKey.fromSource(filled(0xFFFF0000));
		assertEquals(red, ImageCacheKey.fromSource(filled(0xFFFF0000)));
		assertEquals(red.hashCode(), ImageCacheKey.fromSource(filled(0xFFFF0000)).hashCode());
		assertNotEquals(red, ImageCacheKey.fromSource(filled(0xFF0000FF)));

		// The derived key differs from its base, and two keys derived the same way are equal. A
		// different kind of derived key with the same numbers is not equal.
		ImageCacheKey cropped = ImageCacheKey.derive(red, new CroppedCacheKey(10f, 20f));
		assertNotEquals(red, cropped);
		assertEquals(cropped, ImageCacheKey.derive(red, new CroppedCacheKey(10f, 20f)));
		assertNotEquals(cropped, ImageCacheKey.derive(red, new ExtendedCacheKey(10f, 20f)));
		// derive keeps the base and replaces the derived key.
		assertEquals(cropped, ImageCacheKey.derive(ImageCacheKey.derive(red, new DarkerLighterCacheKey(3)), new CroppedCacheKey(10f, 20f)));
	}

	@Test
	public void savedImageDecodesBackAndValueWeighsItsBytesFirst()
	{
		Bitmap image = filled(0xFF00FF00);
		MemoryStream png = new MemoryStream();
		image.save(png, com.aspose.slides.internal.imaging.ImageFormat2.getPng());
		png.setPosition(0);
		Image decoded = Image.fromStream(png);
		assertEquals(6, decoded.getWidth());
		// The bottom-right pixel (5, 3) of the decoded PNG still holds the fill colour.
		assertEquals(0xFF00FF00, decoded.getNativeBitmap().getPixel(5, 3));

		CacheValue fromImage = new CacheValue(image);
		// With only an image, the weight is 24 for the 6 x 4 bitmap and there are no bytes.
		assertEquals(24L, fromImage.getWeight());
		assertFalse(fromImage.hasBytes());
		CacheValue both = new CacheValue(image, new byte[100]);
		// With bytes as well, the weight is their length of 100. The two values also get different
		// names.
		assertEquals(100L, both.getWeight());
		assertTrue(both.hasSource());
		assertNotEquals(fromImage.getName(), both.getName());
	}
}
