package com.aspose.slides.internal.drawing;

import com.aspose.slides.internal.imaging.RasterLock;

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

	private Rectangle lockedRect;
	private int lockMode;
	private int lockFormat;

	/**
	 * Copies the pixels of rect into rows of the pixel format's size (bytes blue, green, red and,
	 * at 32 bits, alpha), each row padded to 4 bytes. A lock with the write bit (mode 2 or 3) puts
	 * its bytes back on unlockBits.
	 */
	public RasterLock lockBits(Rectangle rect, int mode, int pixelFormat)
	{
		int bytes = PixelFormatUtil.getBitCount(pixelFormat) >> 3;
		int stride = RasterLock.computeStride(rect.getWidth(), bytes * 8);
		byte[] data = new byte[stride * rect.getHeight()];
		int[] row = new int[rect.getWidth()];
		for (int y = 0; y < rect.getHeight(); y++)
		{
			getNativeBitmap().getPixels(row, 0, row.length, rect.getX(), rect.getY() + y, row.length, 1);
			for (int x = 0; x < row.length; x++)
				for (int b = 0, p = y * stride + x * bytes; b < bytes; b++)
					data[p + b] = (byte) (row[x] >>> 8 * b);
		}
		lockedRect = rect;
		lockMode = mode;
		lockFormat = pixelFormat;
		return new RasterLock(rect.getWidth(), rect.getHeight(), pixelFormat, stride, 0, data);
	}

	/** Ends the lock; a write lock's bytes become the pixels of its rectangle (opaque below 32 bits). */
	public void unlockBits(RasterLock lock)
	{
		if ((lockMode & 2) != 0)
		{
			byte[] data = (byte[]) lock.getData().getSegment().getArray();
			int bytes = PixelFormatUtil.getBitCount(lockFormat) >> 3;
			int stride = RasterLock.computeStride(lockedRect.getWidth(), bytes * 8);
			int[] row = new int[lockedRect.getWidth()];
			for (int y = 0; y < lockedRect.getHeight(); y++)
			{
				for (int x = 0; x < row.length; x++)
				{
					int p = y * stride + x * bytes;
					row[x] = (bytes == 4 ? (data[p + 3] & 0xFF) << 24 : 0xFF000000) | (data[p + 2] & 0xFF) << 16 | (data[p + 1] & 0xFF) << 8 | data[p] & 0xFF;
				}
				getNativeBitmap().setPixels(row, 0, row.length, lockedRect.getX(), lockedRect.getY() + y, row.length, 1);
			}
		}
	}

	/** The Android bitmap holding the image's pixels. */
	public static android.graphics.Bitmap toNativeImage(RasterImage image)
	{
		return image.getNativeBitmap();
	}
}
