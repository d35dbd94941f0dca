/*
 * Measures glyphs of one font file, loading them through a GlyphLoader and reading them back from
 * the loader's dictionary.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.drawing.SizeF2;
import com.aspose.slides.internal.fonts.FontFile;
import com.aspose.slides.internal.fonts.GlyphLoader;
import com.aspose.slides.internal.fonts.GlyphMetrics;

public class GlyphMeasurer
{
	public GlyphMeasurer(FontFile font)
	{
		fontMetrics = font;
		glyphLoader = new GlyphLoader(font, false);
	}
	private FontFile fontMetrics;
	private GlyphLoader glyphLoader;
	Dictionary<Integer, GlyphMetrics> glyphCache;

	/**
	* Gets glyph for character code and returns its size scaled to the specified font size.
	*
	*/
	public final SizeF2 measureChar(char code, float fontSize)
	{
		GlyphMetrics glyph = lookupGlyph(code);
		// Width is width plus left bearing, and height is height plus top bearing, each scaled by
		// size over units per em; a tenth of the size is added to the height. Size 20, 1000 units,
		// width 500, bearing 50, height 700 and top bearing 0 give 11 by 16.
		return new SizeF2(fontSize * (glyph.getWidth() + glyph.getLeftSideBearing()) / fontMetrics.getUnitsPerEm(), fontSize * (glyph.getHeight() + glyph.getTopSideBearing()) / fontMetrics.getUnitsPerEm() + fontSize / (float)10);
	}

	/**
	* Gets glyph for character code.
	*
	*/
	public final GlyphMetrics lookupGlyph(char code)
	{
		int from = glyphLoader.loadGlyph(code);
		// Refreshed on every call, so the field is null until the first lookup.
		glyphCache = glyphLoader.getGlyphs();
		return glyphCache.get_Item(from);
	}

	public final void preloadGlyphs(String text)
	{
		for (int i = 0; i < text.length(); i++)
		{
			glyphLoader.loadGlyph(text.charAt(i));
		}
	}
}
