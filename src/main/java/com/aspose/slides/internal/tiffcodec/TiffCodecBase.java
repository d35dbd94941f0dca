package com.aspose.slides.internal.tiffcodec;

import com.aspose.slides.internal.drawing.PixelRectangle;
import com.aspose.slides.internal.pixelio.IStripSink;
import com.aspose.slides.internal.tifffields.IFieldSource;

/**
 * Base of the TIFF strip encoders: the image's fields and size, and encode, which packs a block
 * of ARGB pixels into the strips an IStripSink receives.
 */
public abstract class TiffCodecBase
{
	private final IFieldSource fields;
	private final int width;
	private final int height;

	protected TiffCodecBase(IFieldSource fields, int width, int height)
	{
		this.fields = fields;
		this.width = width;
		this.height = height;
	}

	public abstract void encode(int[] pixels, PixelRectangle rect, IStripSink sink);

	public final IFieldSource getFields()
	{
		return fields;
	}

	public final int getWidth()
	{
		return width;
	}

	public final int getHeight()
	{
		return height;
	}

	/**
	 * Rows of one strip: the RowsPerStrip field, at most the image's height (TIFF's default of
	 * 2^32-1, or no value, makes the whole image one strip).
	 */
	public final int getRowsPerStrip()
	{
		int rows = fields.getRowsPerStrip();
		return rows <= 0 || rows > height ? height : rows;
	}
}
