package com.aspose.slides.internal.drawing;

import com.aspose.slides.internal.imaging.RasterLock;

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
		int bytes = getPixelFormatSize(pixelFormat) >> 3;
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
			int bytes = getPixelFormatSize(lockFormat) >> 3;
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

	/** The pixels of rect (which must lie within the image) as a new bitmap. */
	public Bitmap crop(Rectangle rect)
	{
		return fromAndroidBitmap(android.graphics.Bitmap.createBitmap(getNativeBitmap(), rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight()));
	}
}
