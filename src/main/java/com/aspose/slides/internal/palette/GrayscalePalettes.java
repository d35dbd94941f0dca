package com.aspose.slides.internal.palette;

/**
 * Grey ramps for single-sample images that carry no colour map: entry i is an even step from black
 * to white, or from white to black where white is zero (TIFF photometric interpretation 0).
 */
public final class GrayscalePalettes
{
	private GrayscalePalettes()
	{
	}

	/** 16 greys (4-bit samples). */
	public static ColorPalette createGrayscale4Bit(boolean whiteIsZero)
	{
		return ramp(16, whiteIsZero);
	}

	/** 256 greys (8-bit samples). */
	public static ColorPalette createGrayscale(boolean whiteIsZero)
	{
		return ramp(256, whiteIsZero);
	}

	private static ColorPalette ramp(int count, boolean whiteIsZero)
	{
		int[] entries = new int[count];
		for (int i = 0; i < count; i++)
		{
			int level = i * 255 / (count - 1);
			if (whiteIsZero)
				level = 255 - level;
			entries[i] = 0xFF000000 | (level << 16) | (level << 8) | level;
		}
		return new ColorPalette(entries);
	}
}
