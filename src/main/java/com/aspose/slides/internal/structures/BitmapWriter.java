package com.aspose.slides.internal.structures;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.io.WriteStream;

/**
 * Writes the bitmap header and the bitmap bits of a record at the offsets, counted from the
 * record's start, that the record's fields name; the gaps before them are zero bytes.
 */
public class BitmapWriter
{
	private final long recordStart;

	private final byte[] bitmapInfo;

	private final long bitmapInfoOffset;

	private final long bitmapInfoSize;

	private final long bitsOffset;

	private final long bitsSize;

	/**
	 * usage tells whether the colour table holds RGB values or palette indexes; it does not change
	 * the bytes written.
	 */
	public BitmapWriter(long recordStart, byte[] bitmapInfo, long bitmapInfoOffset, long bitmapInfoSize,
		long bitsOffset, long bitsSize, int usage)
	{
		this.recordStart = recordStart;
		this.bitmapInfo = bitmapInfo;
		this.bitmapInfoOffset = bitmapInfoOffset & 0xffffffffL;
		this.bitmapInfoSize = bitmapInfoSize & 0xffffffffL;
		this.bitsOffset = bitsOffset & 0xffffffffL;
		this.bitsSize = bitsSize & 0xffffffffL;
	}

	public void write(WriteStream writeStream, byte[] bits)
	{
		if (bitmapInfoSize > 0)
			writeAt(writeStream, bitmapInfoOffset, bitmapInfo, bitmapInfoSize);
		if (bitsSize > 0)
			writeAt(writeStream, bitsOffset, bits, bitsSize);
	}

	private void writeAt(WriteStream writeStream, long offset, byte[] data, long size)
	{
		long gap = recordStart + offset - writeStream.getStream().getPosition();
		if (gap < 0 || size != data.length)
			throw new InvalidOperationException("Bitmap offsets or sizes do not match the record.");
		writeStream.writeBytes(new byte[(int)gap]);
		writeStream.writeBytes(data);
	}
}
