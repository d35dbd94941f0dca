package com.aspose.slides.internal.gifdata;

import com.aspose.slides.internal.runtime.AnyElementData;

/**
 * A GIF graphic control extension: the packed disposal and transparency flags, the frame delay in hundredths of a second and the transparent colour index.
 */
public class GifGraphicsControlBlock extends AnyElementData
{
	private byte packed;
	private int delay;
	private byte transparentColorIndex;

	public GifGraphicsControlBlock(byte packed, int delay, byte transparentColorIndex)
	{
		this.packed = packed;
		this.delay = delay;
		this.transparentColorIndex = transparentColorIndex;
	}

	public int getDelay()
	{
		return delay;
	}

	public byte getTransparentColorIndex()
	{
		return transparentColorIndex;
	}

	@Override
	public Object Clone()
	{
		GifGraphicsControlBlock block = new GifGraphicsControlBlock(packed, delay, transparentColorIndex);
		CloneTo(block);
		return block;
	}

	@Override
	public void CloneTo(Object target)
	{
		GifGraphicsControlBlock block = (GifGraphicsControlBlock) target;
		block.packed = packed;
		block.delay = delay;
		block.transparentColorIndex = transparentColorIndex;
	}
}
