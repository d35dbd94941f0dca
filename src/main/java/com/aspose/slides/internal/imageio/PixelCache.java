package com.aspose.slides.internal.imageio;

/**
 * Turns a frame's colour indexes into ARGB pixels through the frame's colour table. An index
 * past the end of the table gives a transparent pixel.
 */
public class PixelCache
{
	private final int[] palette;

	public PixelCache(int[] palette)
	{
		this.palette = palette.clone();
	}

	/** One ARGB pixel an index, in the order given. */
	public int[] toColors(byte[] indexes)
	{
		int[] pixels = new int[indexes.length];
		for (int i = 0; i < indexes.length; i++)
		{
			int index = indexes[i] & 0xFF;
			pixels[i] = index < palette.length ? palette[index] : 0;
		}
		return pixels;
	}
}
