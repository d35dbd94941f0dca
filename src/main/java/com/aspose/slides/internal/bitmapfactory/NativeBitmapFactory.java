package com.aspose.slides.internal.bitmapfactory;

import android.graphics.Bitmap;

/**
 * Makes Android bitmaps for the canvas back end.
 */
public final class NativeBitmapFactory
{
	private NativeBitmapFactory()
	{
	}

	/** A new mutable, fully transparent bitmap of the given size and pixel configuration. */
	public static Bitmap createConfigBitmap(int width, int height, Bitmap.Config config)
	{
		return Bitmap.createBitmap(width, height, config);
	}
}
