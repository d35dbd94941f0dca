package com.aspose.slides.internal.charstring2;

import com.aspose.slides.Collections.Generic.List;

/**
 * A glyph outline read from a charstring: contours, advance width and referenced glyphs.
 */
public class Glyph
{
	private final List<Contour> contours = new List<Contour>();
	private final List<GlyphIndex> hints = new List<GlyphIndex>();
	private int advanceWidth;
	private boolean hasHints;

	public final List<Contour> contours()
	{
		return contours;
	}

	public final List<GlyphIndex> hints()
	{
		return hints;
	}

	public final void setAdvanceWidth(int value)
	{
		advanceWidth = value;
	}

	public final boolean isComposite()
	{
		return hasHints;
	}

	public final void setHasHints(boolean value)
	{
		hasHints = value;
	}
}
