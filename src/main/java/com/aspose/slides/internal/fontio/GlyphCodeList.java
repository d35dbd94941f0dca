package com.aspose.slides.internal.fontio;

/**
 * Character codes in ascending order with the glyph each maps to (SegmentCmap.initFromCodes).
 */
public class GlyphCodeList
{
	private final int[] codes;
	private final int[] glyphs;

	public GlyphCodeList(int[] codes, int[] glyphs)
	{
		this.codes = codes;
		this.glyphs = glyphs;
	}

	public final int getCount()
	{
		return codes.length;
	}

	public final int getCodeAt(int index)
	{
		return codes[index];
	}

	public final Object getGlyphAt(int index)
	{
		return glyphs[index];
	}
}
