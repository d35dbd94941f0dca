package com.aspose.slides.internal.gif;

import com.aspose.slides.internal.binaryio.ValueStreamBase;
import com.aspose.slides.internal.imaging.ImageLoadException;
import com.aspose.slides.internal.palette.ColorPalette;

import java.io.ByteArrayOutputStream;

/**
 * Reading helpers for GIF blocks.
 */
public final class GifReaderUtils
{
	private GifReaderUtils()
	{
	}

	/** Exactly count bytes; a stream that ends first is a broken image. */
	public static byte[] readBytes(ValueStreamBase stream, int count)
	{
		byte[] buffer = new byte[count];
		int done = 0;
		while (done < count)
		{
			byte[] part = new byte[count - done];
			int read = stream.read(part);
			if (read <= 0)
				throw new ImageLoadException("Unexpected end of the GIF stream.");
			System.arraycopy(part, 0, buffer, done, read);
			done += read;
		}
		return buffer;
	}

	/**
	 * The data of a chain of sub-blocks (each a size byte and that many bytes), joined, up to the
	 * zero-size terminator, which is consumed; a stream that ends first ends the data there.
	 */
	public static byte[] readSubBlocks(ValueStreamBase stream)
	{
		ByteArrayOutputStream data = new ByteArrayOutputStream();
		int size;
		while ((size = stream.readByte()) > 0)
		{
			byte[] block = readBytes(stream, size);
			data.write(block, 0, block.length);
		}
		return data.toByteArray();
	}

	/** A colour table of count RGB triples, as opaque ARGB entries. */
	public static ColorPalette readColorPalette(ValueStreamBase stream, int count)
	{
		byte[] rgb = readBytes(stream, count * 3);
		int[] entries = new int[count];
		for (int i = 0; i < count; i++)
			entries[i] = 0xFF000000 | (rgb[3 * i] & 0xFF) << 16 | (rgb[3 * i + 1] & 0xFF) << 8 | rgb[3 * i + 2] & 0xFF;
		return new ColorPalette(entries);
	}
}
