package com.aspose.slides.internal.palette;

import com.aspose.slides.internal.pixelio.IColorPalette;

/**
 * A colour table: ARGB entries by index (a GIF's global or local colour table, a TIFF colour map).
 */
public class ColorPalette implements IColorPalette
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

	/**
	 * The index of the entry nearest to argb by red, green and blue (the first of equally near
	 * entries; alpha is not compared).
	 */
	public int getIndex(int argb)
	{
		int r = (argb >> 16) & 0xFF, g = (argb >> 8) & 0xFF, b = argb & 0xFF;
		int best = 0;
		int bestDistance = Integer.MAX_VALUE;
		for (int i = 0; i < entries.length && bestDistance != 0; i++)
		{
			int dr = ((entries[i] >> 16) & 0xFF) - r;
			int dg = ((entries[i] >> 8) & 0xFF) - g;
			int db = (entries[i] & 0xFF) - b;
			int distance = dr * dr + dg * dg + db * db;
			if (distance < bestDistance)
			{
				best = i;
				bestDistance = distance;
			}
		}
		return best;
	}
}
