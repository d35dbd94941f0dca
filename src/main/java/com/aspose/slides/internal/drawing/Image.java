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

	/**
	 * Writes the image to the stream in the given format through Android's Bitmap.compress: PNG
	 * (lossless, keeps alpha) or JPEG; a format Android has no encoder for throws
	 * ArgumentException.
	 */
	public void save(com.aspose.slides.internal.io.ByteSource stream, com.aspose.slides.internal.imaging.ImageFormat2 format)
	{
		android.graphics.Bitmap.CompressFormat compressFormat;
		if (com.aspose.slides.internal.imaging.ImageFormat2.getPng().equals(format))
			compressFormat = android.graphics.Bitmap.CompressFormat.PNG;
		else if (com.aspose.slides.internal.imaging.ImageFormat2.getJpeg().equals(format))
			compressFormat = android.graphics.Bitmap.CompressFormat.JPEG;
		else
			throw new com.aspose.slides.exceptions.ArgumentException("No encoder for " + format + ".");
		java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
		nativeBitmap.compress(compressFormat, 100, bytes);
		stream.write(bytes.toByteArray());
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
