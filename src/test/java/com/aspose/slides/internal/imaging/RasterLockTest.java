package com.aspose.slides.internal.imaging;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

/**
 * A locked raster reads one pixel's bytes: as many as its pixel format has bits / 8, found at
 * x times that size plus y times the row size.
 */
public class RasterLockTest
{
	@Test
	public void readRowCopiesThePixelAtXAndY()
	{
		byte[] data = new byte[16];
		for (int i = 0; i < data.length; i++)
			data[i] = (byte) i;
		// 2x2 pixels of 32 bits (format 2498570), rows of 8 bytes.
		RasterLock lock = new RasterLock(2, 2, 2498570, 8, 0, data);
		int[] pixel = new int[4];
		lock.readRow(1, 1, pixel);
		assertArrayEquals(new int[] { 12, 13, 14, 15 }, pixel);
		// 24-bit format 137224: three bytes of the pixel at x 1, y 0.
		pixel = new int[4];
		new RasterLock(2, 2, 137224, 8, 0, data).readRow(1, 0, pixel);
		assertArrayEquals(new int[] { 3, 4, 5, 0 }, pixel);
	}
}
