package com.aspose.slides.internal.drawing;

/**
 * A raster image, by default 32 bits a pixel with alpha.
 */
public class Bitmap extends RasterImage
{
	public Bitmap(int width, int height)
	{
		this(width, height, FORMAT_32BPP_ARGB);
	}

	public Bitmap(int width, int height, int pixelFormat)
	{
		super(width, height, pixelFormat);
	}

	/** A 32-bit copy of the image's pixels. */
	public Bitmap(Image image)
	{
		this(image.getNativeBitmap().copy(android.graphics.Bitmap.Config.ARGB_8888, true));
	}

	private Bitmap(android.graphics.Bitmap nativeBitmap)
	{
		super(nativeBitmap, FORMAT_32BPP_ARGB);
	}

	/**
	 * Wraps an Android bitmap. One that has another layout than ARGB_8888, or cannot be drawn on
	 * (as decoded bitmaps are), is copied into a drawable ARGB_8888 bitmap first.
	 */
	public static Bitmap fromAndroidBitmap(android.graphics.Bitmap source)
	{
		android.graphics.Bitmap argb = source.getConfig() == android.graphics.Bitmap.Config.ARGB_8888 && source.isMutable()
				? source
				: source.copy(android.graphics.Bitmap.Config.ARGB_8888, true);
		return new Bitmap(argb);
	}

	/** The pixels of rect (which must lie within the image) as a new bitmap. */
	public Bitmap crop(Rectangle rect)
	{
		return fromAndroidBitmap(android.graphics.Bitmap.createBitmap(getNativeBitmap(), rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight()));
	}
}
