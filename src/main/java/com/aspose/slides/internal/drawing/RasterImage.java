package com.aspose.slides.internal.drawing;

/**
 * A raster image of a given size, transparent until drawn on, with a resolution in dots per
 * inch (96 unless set).
 */
public class RasterImage extends Image
{
	/** 32 bits a pixel: alpha, red, green, blue. */
	static final int FORMAT_32BPP_ARGB = 2498570;

	private float horizontalResolution = 96f;
	private float verticalResolution = 96f;

	public RasterImage(int width, int height, int pixelFormat)
	{
		super(android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888), pixelFormat);
	}

	protected RasterImage(android.graphics.Bitmap nativeBitmap, int pixelFormat)
	{
		super(nativeBitmap, pixelFormat);
	}

	/** Sets the dots per inch; the Android bitmap's density takes the horizontal value. */
	public void setResolution(float dpiX, float dpiY)
	{
		horizontalResolution = dpiX;
		verticalResolution = dpiY;
		getNativeBitmap().setDensity(Math.round(dpiX));
	}

	public float getHorizontalResolution()
	{
		return horizontalResolution;
	}

	public float getVerticalResolution()
	{
		return verticalResolution;
	}

	/** The Android bitmap holding the image's pixels. */
	public static android.graphics.Bitmap toNativeImage(RasterImage image)
	{
		return image.getNativeBitmap();
	}
}
