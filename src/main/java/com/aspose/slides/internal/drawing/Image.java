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

	/** A BMP file: 14-byte file header, 40-byte info header, rows padded to 4 bytes, last row first. */
	private byte[] toBmp()
	{
		int width = getWidth(), height = getHeight(), bytes = PixelFormatUtil.getBitCount(pixelFormat) >= 32 ? 4 : 3;
		int stride = (width * bytes + 3) & ~3, offset = 54, size = offset + stride * height;
		java.nio.ByteBuffer out = java.nio.ByteBuffer.allocate(size).order(java.nio.ByteOrder.LITTLE_ENDIAN);
		out.put((byte) 'B').put((byte) 'M').putInt(size).putInt(0).putInt(offset);
		out.putInt(40).putInt(width).putInt(height).putShort((short) 1).putShort((short) (bytes * 8)).putInt(0).putInt(stride * height);
		// 3780 pixels a metre is 96 dots per inch.
		out.putInt(3780).putInt(3780).putInt(0).putInt(0);
		int[] row = new int[width];
		for (int y = height - 1; y >= 0; y--)
		{
			nativeBitmap.getPixels(row, 0, width, 0, y, width, 1);
			int start = out.position();
			for (int argb : row)
			{
				out.put((byte) argb).put((byte) (argb >> 8)).put((byte) (argb >> 16));
				if (bytes == 4)
					out.put((byte) (argb >>> 24));
			}
			out.position(start + stride);
		}
		return out.array();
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
