package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.opentype.FontFile;

/**
 * One character of a text line: its glyph's advance width scaled from font units to the run's
 * font size (hundredths of a point) and by the default value (to EMU); its height is the font size.
 */
public final class GlyphLayout extends PositionedElement
{
	private final ShapeOptions bounds;

	public GlyphLayout(char character, PathStyle style, FontFile font)
	{
		double advance = font.getMetrics().getAdvanceWidth(font.getCharMap().getGlyphKey(character));
		bounds = new ShapeOptions(advance * style.getFontSize() / font.getMetrics().getUnitsPerEm() * getDefaultValue(),
			style.getFontSize() * getDefaultValue());
	}

	@Override
	public ShapeOptions getBounds()
	{
		return bounds;
	}
}
