package com.aspose.slides.internal.tiff;

import com.aspose.slides.internal.pixelio.IStripSink;
import com.aspose.slides.internal.tifffields.IFieldSource;

/**
 * Writes uncompressed strips: the packed sample bytes go to the sink as they are, with the rows
 * they complete.
 */
public class RawStripWriter
{
	private final TiffPixelWriter.PixelPackWriter writer;
	private final IStripSink sink;

	public RawStripWriter(int width, int height, IStripSink sink, IFieldSource fields)
	{
		int rowsPerStrip = fields.getRowsPerStrip();
		if (rowsPerStrip <= 0 || rowsPerStrip > height)
			rowsPerStrip = height;
		this.writer = TiffPixelWriter.createWriter(fields, width, height, rowsPerStrip);
		this.sink = sink;
	}

	/** Writes the first count pixels of pixels (ARGB ints, row by row). */
	public void write(int[] pixels, int count)
	{
		int[] block = count == pixels.length ? pixels : java.util.Arrays.copyOf(pixels, count);
		writer.writePixels(block, sink);
	}
}
