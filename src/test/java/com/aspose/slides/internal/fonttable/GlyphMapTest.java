/*
 * Checks GlyphMap lookup with and without compatibility mode, and the fallback glyph used for
 * codes that are missing.
 */
package com.aspose.slides.internal.fonttable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class GlyphMapTest
{
	@Test
	public void compatibilityModeRetriesWithTheSymbolBlock()
	{
		// With true, a failed lookup retries in the other form: 0x41 finds the glyph stored under
		// 0xF041, and 0xF042 finds 0x42.
		GlyphMap map = new GlyphMap(true);
		map.addGlyph(new Glyph(0xF041, 3, 500, 7));
		map.addGlyph(new Glyph(0x42, 4, 600, 8));
		assertEquals(3, map.findGlyph(0x41).getGlyphIndex());
		assertEquals(4, map.findGlyph(0xF042).getGlyphIndex());
		GlyphMap plain = new GlyphMap(false);
		plain.addGlyph(new Glyph(0xF041, 3, 500, 7));
		// Without compatibility mode there is no retry, so the lookup returns null.
		assertNull(plain.findGlyph(0x41));
	}

	@Test
	public void missingCodeFallsBackToTheFirstGlyphsMetrics()
	{
		GlyphMap map = new GlyphMap(false);
		map.addGlyph(new Glyph(0x41, 3, 500, 7));
		map.addGlyph(new Glyph(0x42, 4, 600, 8));
		// 0x5A is absent, so the result has glyph index 0 but borrows the first-added glyph's
		// advance 500 and bearing 7.
		Glyph g = map.getGlyphOrFallback(0x5A);
		assertEquals(0, g.getGlyphIndex());
		assertEquals(500, g.getAdvanceWidth());
		assertEquals(7, g.getLeftSideBearing());
	}
}
