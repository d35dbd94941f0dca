package com.aspose.slides.internal.opentype;

/**
 * Maps characters to glyph keys through a font's cmap subtable; a character the font lacks gets
 * glyph 0 (.notdef).
 */
public class CharMap
{
	private final CmapSubtable subtable;

	public CharMap(CmapSubtable subtable)
	{
		this.subtable = subtable;
	}

	public Key getGlyphKey(char c)
	{
		return new Defaults(subtable != null ? subtable.getGlyph(c) : 0);
	}
}
