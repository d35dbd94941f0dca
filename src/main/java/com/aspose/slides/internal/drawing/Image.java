package com.aspose.slides.internal.drawing;

/**
 * An image whose pixels live in an android.graphics.Bitmap. The pixel format is the number
 * callers give (2498570 is 32 bits a pixel with alpha); the Android bitmap itself is always
 * ARGB_8888.
 */
public abstract class Image implements BitmapSource, Cloneable
{
	private android.graphics.Bitmap nativeBitmap;
	private final int pixelFormat;

	protected Image(android.graphics.Bitmap nativeBitmap, int pixelFormat)
	{
		this.nativeBitmap = nativeBitmap;
		this.pixelFormat = pixelFormat;
	}

	/** An image without Android pixels (a metafile), which overrides what reads them. */
	protected Image()
	{
		this(null, 0);
	}

	public abstract float getHorizontalResolution();

	public abstract float getVerticalResolution();

	/** A copy with its own pixels. */
	public Object deepClone()
	{
		try
		{
			Image copy = (Image) clone();
			copy.nativeBitmap = nativeBitmap.copy(android.graphics.Bitmap.Config.ARGB_8888, true);
			return copy;
		}
		catch (CloneNotSupportedException e)
		{
			throw new com.aspose.slides.exceptions.NotSupportedException(e.getMessage(), e);
		}
	}

	/** The bounds in pixels (unit[0] = 2). */
	public GeometryMath getBounds(int[] unit)
	{
		unit[0] = 2;
		return new GeometryMath(0, 0, getWidth(), getHeight());
	}

	/** An image made in memory. */
	public com.aspose.slides.internal.imaging.ImageFormat2 getRawFormat()
	{
		return com.aspose.slides.internal.imaging.ImageFormat2.getMemoryBmp();
	}

	public com.aspose.slides.internal.codec.ImageInfo getImageInfo()
	{
		return new com.aspose.slides.internal.codec.ImageInfo(nativeBitmap, getPalette(), getRawFormat(), getHorizontalResolution(), getVerticalResolution(), com.aspose.slides.internal.imaging.FrameDimension.getPage());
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

	/** Bits a pixel of the pixel format: its second byte (137224 gives 24, 2498570 gives 32). */
	public static int getPixelFormatSize(int pixelFormat)
	{
		return (pixelFormat >> 8) & 0xff;
	}

	/** Writes the image to the named file, created or replaced, as save to a stream does. */
	public void save(String fileName, com.aspose.slides.internal.imaging.ImageFormat2 format)
	{
		com.aspose.slides.internal.io.FileStream stream = new com.aspose.slides.internal.io.FileStream(fileName, 2);
		try
		{
			save(stream, format);
		}
		finally
		{
			stream.dispose();
		}
	}

	/**
	 * Writes the image to the stream in the given format: BMP as uncompressed bottom-up rows of
	 * the pixel format's size (32 bits keep alpha, smaller sizes give 24-bit rows without it), PNG
	 * (lossless, keeps alpha) or JPEG through Android's Bitmap.compress; any other format throws
	 * ArgumentException.
	 */
	public void save(com.aspose.slides.internal.io.ByteSource stream, com.aspose.slides.internal.imaging.ImageFormat2 format)
	{
		com.aspose.slides.internal.imaging.ImageCodecInfo codec = new com.aspose.slides.internal.imaging.ImageCodecInfo();
		com.aspose.slides.ms.System.GeometryContainer id = new com.aspose.slides.ms.System.GeometryContainer();
		format.getGuid().copyTo(id);
		codec.setFormatId(id);
		saveCore(stream, codec, null);
	}

	/** Writes the image in the codec's format as save describes; the parameters are not read. */
	protected void saveCore(com.aspose.slides.internal.io.ByteSource stream, com.aspose.slides.internal.imaging.ImageCodecInfo codec, com.aspose.slides.internal.imaging.StateArray parameters)
	{
		com.aspose.slides.internal.imaging.ImageFormat2 format = new com.aspose.slides.internal.imaging.ImageFormat2(codec.getFormatId());
		if (com.aspose.slides.internal.imaging.ImageFormat2.getBmp().equals(format))
		{
			stream.write(toBmp());
			return;
		}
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

	/** A BMP file: 14-byte file header, 40-byte info header, the locked rows, last row first. */
	private byte[] toBmp()
	{
		int width = getWidth(), height = getHeight(), bits = getPixelFormatSize(pixelFormat) >= 32 ? 32 : 24;
		byte[] rows = (byte[]) lockBits(new Rectangle(0, 0, width, height), 1, bits == 32 ? 2498570 : 137224).getData().getSegment().getArray();
		int stride = rows.length / Math.max(1, height), size = 54 + rows.length;
		java.nio.ByteBuffer out = java.nio.ByteBuffer.allocate(size).order(java.nio.ByteOrder.LITTLE_ENDIAN);
		out.put((byte) 'B').put((byte) 'M').putInt(size).putInt(0).putInt(54);
		out.putInt(40).putInt(width).putInt(height).putShort((short) 1).putShort((short) bits).putInt(0).putInt(rows.length);
		// 3780 pixels a metre is 96 dots per inch.
		out.putInt(3780).putInt(3780).putInt(0).putInt(0);
		for (int y = height - 1; y >= 0; y--)
			out.put(rows, y * stride, stride);
		return out.array();
	}

	private Rectangle lockedRect;
	private int lockMode;
	private int lockFormat;
	private com.aspose.slides.internal.imaging.ColorTable palette;

	/**
	 * The colours an indexed pixel format's values stand for: black and white at 1 bit, the 16
	 * basic colours at 4 bits, the 256-colour halftone table at 8 bits; empty for other formats.
	 */
	public com.aspose.slides.internal.imaging.ColorTable getPalette()
	{
		if (palette == null)
		{
			int bits = getPixelFormatSize(pixelFormat);
			palette = com.aspose.slides.internal.imaging.ColorTable.of((pixelFormat & 0x10000) == 0 ? new int[0]
					: bits == 1 ? new int[] { 0xFF000000, 0xFFFFFFFF } : bits == 4 ? com.aspose.slides.internal.imaging.ColorTable.basicColors : com.aspose.slides.internal.imaging.ColorTable.extendedColors);
		}
		return palette;
	}

	/**
	 * Copies the pixels of rect into rows of the pixel format, each padded to 4 bytes. Values are
	 * little-endian: 16-bit formats pack red, green and blue from the high bits down (555, 565, or
	 * 555 under an alpha bit); 48 and 64 bits hold a 16-bit word a channel, blue first, on the
	 * 13-bit scale (the 8-bit value times 32) their readers shift back; 16-bit grey holds the 0-255
	 * luminance; premultiplied formats scale the colour by alpha; indexed formats (packed from a
	 * byte's high bit) hold the palette entry nearest in colour. A lock with the write bit (mode 2
	 * or 3) puts its values back on unlockBits.
	 */
	public com.aspose.slides.internal.imaging.RasterLock lockBits(Rectangle rect, int mode, int pixelFormat)
	{
		int bits = getPixelFormatSize(pixelFormat);
		int stride = com.aspose.slides.internal.imaging.RasterLock.computeStride(rect.getWidth(), bits);
		byte[] data = new byte[stride * rect.getHeight()];
		int[] row = new int[rect.getWidth()];
		for (int y = 0; y < rect.getHeight(); y++)
		{
			nativeBitmap.getPixels(row, 0, row.length, rect.getX(), rect.getY() + y, row.length, 1);
			for (int x = 0; x < row.length; x++)
			{
				long value = encode(row[x], pixelFormat);
				int p = y * stride + x * bits / 8;
				if (bits < 8)
					data[p] |= (byte) (value << 8 - bits - x * bits % 8);
				for (int b = 0; b < bits / 8; b++)
					data[p + b] = (byte) (value >>> 8 * b);
			}
		}
		lockedRect = rect;
		lockMode = mode;
		lockFormat = pixelFormat;
		return new com.aspose.slides.internal.imaging.RasterLock(rect.getWidth(), rect.getHeight(), pixelFormat, stride, 0, data);
	}

	/** Ends the lock; a write lock's values become the pixels of its rectangle. */
	public void unlockBits(com.aspose.slides.internal.imaging.RasterLock lock)
	{
		if ((lockMode & 2) == 0)
			return;
		byte[] data = (byte[]) lock.getData().getSegment().getArray();
		int bits = getPixelFormatSize(lockFormat);
		int stride = com.aspose.slides.internal.imaging.RasterLock.computeStride(lockedRect.getWidth(), bits);
		int[] row = new int[lockedRect.getWidth()];
		for (int y = 0; y < lockedRect.getHeight(); y++)
		{
			for (int x = 0; x < row.length; x++)
			{
				int p = y * stride + x * bits / 8;
				long value = bits < 8 ? (data[p] & 0xFF) >> 8 - bits - x * bits % 8 & (1 << bits) - 1 : 0;
				for (int b = 0; b < bits / 8; b++)
					value |= (data[p + b] & 0xFFL) << 8 * b;
				row[x] = decode(value, lockFormat);
			}
			nativeBitmap.setPixels(row, 0, row.length, lockedRect.getX(), lockedRect.getY() + y, row.length, 1);
		}
	}

	private long encode(int argb, int format)
	{
		long a = argb >>> 24, r = argb >> 16 & 0xFF, g = argb >> 8 & 0xFF, b = argb & 0xFF;
		if ((format & 0x80000) != 0)
		{
			r = r * a / 255;
			g = g * a / 255;
			b = b * a / 255;
		}
		if ((format & 0x10000) != 0)
		{
			Color[] entries = getPalette().getEntries();
			int best = 0;
			for (int i = 1, d = Integer.MAX_VALUE; i <= entries.length; i++)
			{
				int c = entries[i - 1].toArgb(), e = sq(r - (c >> 16 & 0xFF)) + sq(g - (c >> 8 & 0xFF)) + sq(b - (c & 0xFF));
				if (e < d)
				{
					d = e;
					best = i - 1;
				}
			}
			return best;
		}
		switch (format)
		{
			case 0x101004: return (r * 299 + g * 587 + b * 114) / 1000;
			case 0x21005: return r >> 3 << 10 | g >> 3 << 5 | b >> 3;
			case 0x21006: return r >> 3 << 11 | g >> 2 << 5 | b >> 3;
			case 0x61007: return (a >= 128 ? 0x8000 : 0) | r >> 3 << 10 | g >> 3 << 5 | b >> 3;
			case 0x10300C: return b << 5 | g << 21 | r << 37;
			case 0x34400D: case 0x1C400E: return b << 5 | g << 21 | r << 37 | a << 53;
			default: return b | g << 8 | r << 16 | ((format & 0x40000) != 0 ? a : 255) << 24;
		}
	}

	private int decode(long v, int format)
	{
		if ((format & 0x10000) != 0)
			return getPalette().getEntries()[(int) v].toArgb();
		long a = 255, r, g, b;
		switch (format)
		{
			case 0x101004: r = g = b = Math.min(255, v); break;
			case 0x21005: case 0x61007: r = (v >> 10 & 31) * 255 / 31; g = (v >> 5 & 31) * 255 / 31; b = (v & 31) * 255 / 31; a = format == 0x21005 || (v & 0x8000) != 0 ? 255 : 0; break;
			case 0x21006: r = (v >> 11) * 255 / 31; g = (v >> 5 & 63) * 255 / 63; b = (v & 31) * 255 / 31; break;
			case 0x10300C: case 0x34400D: case 0x1C400E: r = Math.min(255, (v >> 32 & 0xFFFF) >> 5); g = Math.min(255, (v >> 16 & 0xFFFF) >> 5); b = Math.min(255, (v & 0xFFFF) >> 5); a = format == 0x10300C ? 255 : Math.min(255, v >>> 53); break;
			default: r = v >> 16 & 0xFF; g = v >> 8 & 0xFF; b = v & 0xFF; a = (format & 0x40000) != 0 ? v >>> 24 & 0xFF : 255;
		}
		if ((format & 0x80000) != 0 && a > 0)
		{
			r = Math.min(255, r * 255 / a);
			g = Math.min(255, g * 255 / a);
			b = Math.min(255, b * 255 / a);
		}
		return (int) (a << 24 | r << 16 | g << 8 | b);
	}

	private static int sq(long v)
	{
		return (int) (v * v);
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
