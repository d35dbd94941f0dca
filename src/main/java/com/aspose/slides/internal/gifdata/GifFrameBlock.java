package com.aspose.slides.internal.gifdata;

import com.aspose.slides.internal.binaryio.ValueStreamBase;
import com.aspose.slides.internal.gif.GifLzwDecoder;
import com.aspose.slides.internal.imaging.ImageLoadException;
import com.aspose.slides.internal.palette.ColorPalette;
import com.aspose.slides.internal.runtime.AnyElementData;

/**
 * One GIF image: its place and size on the logical screen, its own colour table (null when it
 * uses the global one), the sort and interlace flags, the LZW code size and, once readData has
 * run, its ARGB pixels row by row.
 */
public class GifFrameBlock extends AnyElementData
{
	private GifLzwDecoder decoder;
	private int left;
	private int top;
	private int width;
	private int height;
	private ColorPalette localPalette;
	private boolean sorted;
	private boolean interlaced;
	private byte minCodeSize;
	private int[] pixels;

	public GifFrameBlock(GifLzwDecoder decoder, int left, int top, int width, int height, ColorPalette localPalette,
			boolean sorted, boolean interlaced, byte minCodeSize)
	{
		this.decoder = decoder;
		this.left = left;
		this.top = top;
		this.width = width;
		this.height = height;
		this.localPalette = localPalette;
		this.sorted = sorted;
		this.interlaced = interlaced;
		this.minCodeSize = minCodeSize;
	}

	/** The colour table a frame uses: its own when it has one, else the image's global table. */
	public static ColorPalette selectPalette(ColorPalette localPalette, ColorPalette globalPalette)
	{
		if (localPalette != null)
			return localPalette;
		if (globalPalette == null)
			throw new ImageLoadException("The frame has no colour table.");
		return globalPalette;
	}

	/** Decodes the frame's pixels; the stream stays where it was. */
	public void readData(ValueStreamBase stream)
	{
		pixels = decoder.decode();
	}

	public int[] getPixels()
	{
		return pixels == null ? null : pixels.clone();
	}

	public int getLeft()
	{
		return left;
	}

	public int getTop()
	{
		return top;
	}

	public int getWidth()
	{
		return width;
	}

	public int getHeight()
	{
		return height;
	}

	@Override
	public Object Clone()
	{
		GifFrameBlock block = new GifFrameBlock(decoder, left, top, width, height, localPalette, sorted, interlaced, minCodeSize);
		CloneTo(block);
		return block;
	}

	@Override
	public void CloneTo(Object target)
	{
		GifFrameBlock block = (GifFrameBlock) target;
		block.decoder = decoder;
		block.left = left;
		block.top = top;
		block.width = width;
		block.height = height;
		block.localPalette = localPalette;
		block.sorted = sorted;
		block.interlaced = interlaced;
		block.minCodeSize = minCodeSize;
		block.pixels = pixels == null ? null : pixels.clone();
	}
}
