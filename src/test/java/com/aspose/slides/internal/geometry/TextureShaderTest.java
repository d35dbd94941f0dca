package com.aspose.slides.internal.geometry;

import static org.junit.Assert.assertEquals;

import com.aspose.slides.internal.drawing.Bitmap;
import com.aspose.slides.internal.drawing.Rectangle;
import com.aspose.slides.internal.imaging.RasterLock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A texture shader samples its bitmap's locked bytes (blue, green, red, alpha) at the wrapped
 * coordinate, from the mipmap level the width picks.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextureShaderTest
{
	private static void assertColor(int argb, Vector4 c)
	{
		assertEquals((argb & 0xFF) / 255f, c.getX(), 1e-6f);
		assertEquals((argb >> 8 & 0xFF) / 255f, c.getY(), 1e-6f);
		assertEquals((argb >> 16 & 0xFF) / 255f, c.getZ(), 1e-6f);
		assertEquals((argb >>> 24) / 255f, c.getW(), 1e-6f);
	}

	@Test
	public void clampedCoordinateReadsTheEdgeTexel()
	{
		Bitmap bmp = new Bitmap(2, 2);
		bmp.getNativeBitmap().setPixel(1, 0, 0xFF102030);
		TextureShader shader = new TextureShader(bmp, 2);
		shader.beginPath();
		Vector4[] colors = new Vector4[1];
		// Mode 2 clamps u 5 to 1 and v -1 to 0: the texel at (1, 0).
		shader.addCurve(5f, -1f, colors);
		assertColor(0xFF102030, colors[0]);
	}

	@Test
	public void aNarrowWidthSamplesTheHalfSizeLevel()
	{
		Bitmap bmp = new Bitmap(128, 128);
		bmp.getNativeBitmap().eraseColor(0xFF00FF00);
		TextureShader shader = new TextureShader(bmp, 0);
		// The 128 level's scale is 128, the 64 level's 64: width 70 picks the 64 level.
		shader.setWidth(70f);
		shader.beginPath();
		Vector4[] colors = new Vector4[1];
		shader.addCurve(0.5f, 0.5f, colors);
		assertColor(0xFF00FF00, colors[0]);
	}

	@Test
	public void aWriteLockPutsItsBytesBack()
	{
		Bitmap bmp = new Bitmap(2, 1);
		RasterLock lock = bmp.lockBits(new Rectangle(0, 0, 2, 1), 3, 2498570);
		byte[] data = (byte[]) lock.getData().getSegment().getArray();
		data[4] = 0x30; data[5] = 0x20; data[6] = 0x10; data[7] = (byte) 0xFF;
		bmp.unlockBits(lock);
		assertEquals(0xFF102030, bmp.getNativeBitmap().getPixel(1, 0));
	}
}
