package com.aspose.slides.internal.drawing;

/**
 * An image whose pixels live in an android.graphics.Bitmap. The pixel format is the number
 * callers give (2498570 is 32 bits a pixel with alpha); the Android bitmap itself is always
 * ARGB_8888.
 */
public abstract class Image implements BitmapSource
{
	private android.graphics.Bitmap nativeBitmap;
	private final int pixelFormat;

	protected Image(android.graphics.Bitmap nativeBitmap, int pixelFormat)
	{
		this.nativeBitmap = nativeBitmap;
		this.pixelFormat = pixelFormat;
	}

	@Override
	public android.graphics.Bitmap getNativeBitmap()
	{
		return nativeBitmap;
	}

	public int getWidth()
	{
		return nativeBitmap.getWidth();
	}

	public int getHeight()
	{
		return nativeBitmap.getHeight();
	}

	public int getPixelFormat()
	{
		return pixelFormat;
	}

	/** Frees the pixels; the image must not be used afterwards. */
	public void dispose()
	{
		if (nativeBitmap != null)
		{
			nativeBitmap.recycle();
			nativeBitmap = null;
		}
	}
}
