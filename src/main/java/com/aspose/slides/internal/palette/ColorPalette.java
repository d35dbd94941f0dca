package com.aspose.slides.internal.palette;

/**
 * A colour table: ARGB entries by index (a GIF's global or local colour table).
 */
public class ColorPalette
{
	private final int[] entries;

	public ColorPalette(int[] entries)
	{
		this.entries = entries.clone();
	}

	public int[] getEntries()
	{
		return entries.clone();
	}
}
