package com.aspose.slides.internal.fonttable;

/**
 * One cmap mapping: a character code, the glyph it selects and that glyph's horizontal metrics.
 */
public class Glyph
{
	private final int charCode;
	private final int glyphIndex;
	private final int advanceWidth;
	private final int leftSideBearing;

	public Glyph(int charCode, int glyphIndex, int advanceWidth, int leftSideBearing)
	{
		this.charCode = charCode;
		this.glyphIndex = glyphIndex;
		this.advanceWidth = advanceWidth;
		this.leftSideBearing = leftSideBearing;
	}

	public final int getCharCode()
	{
		return charCode;
	}

	public final int getGlyphIndex()
	{
		return glyphIndex;
	}

	public final int getAdvanceWidth()
	{
		return advanceWidth;
	}

	public final int getLeftSideBearing()
	{
		return leftSideBearing;
	}
}
