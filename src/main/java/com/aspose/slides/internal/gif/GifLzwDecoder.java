package com.aspose.slides.internal.gif;

import com.aspose.slides.internal.binaryio.ValueStreamBase;
import com.aspose.slides.internal.imageio.PixelCache;
import com.aspose.slides.internal.imaging.ImageLoadException;

/**
 * Decodes the LZW-compressed image data of a GIF frame: the sub-blocks that start at a stream
 * position, codes of minCodeSize + 1 bits growing to 12, read from the low bit up. Interlaced
 * frames store rows in four passes (every 8th row from 0, every 8th from 4, every 4th from 2,
 * every 2nd from 1); the result is in top-to-bottom order either way. Missing pixels (data that
 * ends early) keep index 0.
 */
public class GifLzwDecoder
{
	private static final int MAX_CODES = 4096;

	private final ValueStreamBase stream;
	private final long dataPosition;
	private final boolean interlaced;
	private final PixelCache pixelCache;
	private final int width;
	private final int height;
	private final int minCodeSize;

	public GifLzwDecoder(ValueStreamBase stream, long dataPosition, boolean interlaced, PixelCache pixelCache,
			int width, int height, int minCodeSize)
	{
		if (minCodeSize < 1 || minCodeSize > 11)
			throw new ImageLoadException("LZW minimum code size is out of range.");
		this.stream = stream;
		this.dataPosition = dataPosition;
		this.interlaced = interlaced;
		this.pixelCache = pixelCache;
		this.width = width;
		this.height = height;
		this.minCodeSize = minCodeSize;
	}

	/** The frame's pixels as ARGB, row by row; the stream is left where it was. */
	public int[] decode()
	{
		long saved = stream.getPosition();
		byte[] data;
		try
		{
			stream.seek(dataPosition, 0);
			data = GifReaderUtils.readSubBlocks(stream);
		}
		finally
		{
			stream.seek(saved, 0);
		}
		return pixelCache.toColors(order(decompress(data)));
	}

	private byte[] decompress(byte[] data)
	{
		byte[] indexes = new byte[width * height];
		int clear = 1 << minCodeSize;
		int end = clear + 1;
		int[] prefix = new int[MAX_CODES];
		byte[] suffix = new byte[MAX_CODES];
		byte[] stack = new byte[MAX_CODES + 1];
		for (int i = 0; i < clear; i++)
			suffix[i] = (byte) i;

		int codeSize = minCodeSize + 1;
		int next = clear + 2;
		int previous = -1;
		byte first = 0;
		int bits = 0;
		int buffer = 0;
		int out = 0;
		int in = 0;
		while (out < indexes.length)
		{
			while (bits < codeSize && in < data.length)
			{
				buffer |= (data[in++] & 0xFF) << bits;
				bits += 8;
			}
			if (bits < codeSize)
				break;
			int code = buffer & ((1 << codeSize) - 1);
			buffer >>>= codeSize;
			bits -= codeSize;

			if (code == clear)
			{
				codeSize = minCodeSize + 1;
				next = clear + 2;
				previous = -1;
				continue;
			}
			if (code == end)
				break;
			if (previous == -1)
			{
				if (code >= clear)
					throw new ImageLoadException("LZW data starts with an undefined code.");
				indexes[out++] = suffix[code];
				previous = code;
				first = suffix[code];
				continue;
			}

			int top = 0;
			int current = code;
			if (code >= next)
			{
				if (code > next)
					throw new ImageLoadException("LZW data holds an undefined code.");
				stack[top++] = first;
				current = previous;
			}
			while (current >= clear)
			{
				stack[top++] = suffix[current];
				current = prefix[current];
			}
			first = suffix[current];
			stack[top++] = first;
			while (top > 0 && out < indexes.length)
				indexes[out++] = stack[--top];

			if (next < MAX_CODES)
			{
				prefix[next] = previous;
				suffix[next] = first;
				next++;
				if (next == 1 << codeSize && codeSize < 12)
					codeSize++;
			}
			previous = code;
		}
		return indexes;
	}

	/** Rows in top-to-bottom order: interlaced rows are moved to their places. */
	private byte[] order(byte[] indexes)
	{
		if (!interlaced)
			return indexes;
		byte[] rows = new byte[indexes.length];
		int[] starts = {0, 4, 2, 1};
		int[] steps = {8, 8, 4, 2};
		int source = 0;
		for (int pass = 0; pass < 4; pass++)
			for (int row = starts[pass]; row < height; row += steps[pass])
			{
				System.arraycopy(indexes, source * width, rows, row * width, width);
				source++;
			}
		return rows;
	}
}
