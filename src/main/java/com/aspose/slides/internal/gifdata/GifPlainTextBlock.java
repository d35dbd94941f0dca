package com.aspose.slides.internal.gifdata;

import com.aspose.slides.internal.runtime.AnyElementData;

/**
 * A GIF plain text extension: the text grid position and size, the character cell size, the foreground and background colour indexes and the text bytes.
 */
public class GifPlainTextBlock extends AnyElementData
{
	/** Introducer, label, block size and the 12 bytes of the block. */
	public static final byte HEADER_SIZE = 15;

	private int left;
	private int top;
	private int width;
	private int height;
	private byte cellWidth;
	private byte cellHeight;
	private byte foregroundIndex;
	private byte backgroundIndex;
	private byte[] plainText;

	public GifPlainTextBlock(int left, int top, int width, int height, byte cellWidth, byte cellHeight, byte foregroundIndex, byte backgroundIndex, byte[] plainText)
	{
		this.left = left;
		this.top = top;
		this.width = width;
		this.height = height;
		this.cellWidth = cellWidth;
		this.cellHeight = cellHeight;
		this.foregroundIndex = foregroundIndex;
		this.backgroundIndex = backgroundIndex;
		this.plainText = plainText;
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

	public byte[] getPlainText()
	{
		return plainText;
	}

	@Override
	public Object Clone()
	{
		GifPlainTextBlock block = new GifPlainTextBlock(left, top, width, height, cellWidth, cellHeight, foregroundIndex, backgroundIndex, plainText);
		CloneTo(block);
		return block;
	}

	@Override
	public void CloneTo(Object target)
	{
		GifPlainTextBlock block = (GifPlainTextBlock) target;
		block.left = left;
		block.top = top;
		block.width = width;
		block.height = height;
		block.cellWidth = cellWidth;
		block.cellHeight = cellHeight;
		block.foregroundIndex = foregroundIndex;
		block.backgroundIndex = backgroundIndex;
		block.plainText = plainText.clone();
	}
}
