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

	/**
	 * Decodes a raster image (PNG, JPEG, GIF, BMP, WebP) from the stream's current position with
	 * Android's BitmapFactory. Data it cannot decode throws ArgumentException, as an invalid image
	 * parameter does.
	 */
	public static Image fromStream(com.aspose.slides.internal.io.ByteSource stream)
	{
		android.graphics.Bitmap decoded = android.graphics.BitmapFactory.decodeStream(com.aspose.slides.internal.io.ByteSource.toJava(stream));
		if (decoded == null)
			throw new com.aspose.slides.exceptions.ArgumentException("Parameter is not valid.");
		return Bitmap.fromAndroidBitmap(decoded);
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
