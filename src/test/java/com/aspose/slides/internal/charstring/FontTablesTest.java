/*
 * Loads a real TrueType font from the system font directory into FontFile and checks fields from
 * its head, hhea, maxp and OS/2 tables. It then has updateFontMetrics rebuild metrics from
 * supplied glyphs. Tables are read as name-to-value dictionaries through getTable.
 */
package com.aspose.slides.internal.charstring;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;

public class FontTablesTest
{
	private static FontFile font(Glyph... glyphs) throws Exception
	{
		// Depends on this font file existing at this path. The expected numbers below are that
		// file's values.
		return new FontFile(Files.readAllBytes(Paths.get("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf")), glyphs);
	}

	private static int num(FontFile f, String tag, String name)
	{
		// Table values are boxed numbers of varying types, so they are compared as ints.
		return ((Number) f.getTable(tag).get_Item(name)).intValue();
	}

	@Test
	public void readsHeadHheaMaxpAndOs2FieldsAtTheirSpecOffsets() throws Exception
	{
		FontFile f = font();
		assertEquals(0x5F0F3CF5, num(f, "head", "magickNumber"));
		assertEquals(2048, num(f, "head", "unitsPerEm"));
		assertEquals(-2090, num(f, "head", "xMin"));
		assertEquals(1, num(f, "head", "indexToLocFormat"));
		assertEquals(1901, num(f, "hhea", "ascent"));
		assertEquals(-483, num(f, "hhea", "descent"));
		assertEquals(6238, num(f, "hhea", "numOfLongHorMetrics"));
		// The maxp version is held as a Double.
		assertEquals(1.0, (Double) f.getTable("maxp").get_Item("version"), 0);
		assertEquals(6253, num(f, "maxp", "numGlyphs"));
		assertEquals(400, num(f, "OS/2", "usWeightClass"));
		assertEquals("PfEd", f.getTable("OS/2").get_Item("achVendID"));
		// a version 1 table gets defaults for the later versions' fields
		assertEquals(32, num(f, "OS/2", "usBreakChar"));
	}

	/**
	 * Builds a glyph with one contour of on-curve points, the given advance width and one Unicode
	 * value.
	 */
	private static Glyph glyph(int width, int code, double... xy)
	{
		Glyph g = new Glyph();
		GlyphContour c = new GlyphContour();
		for (int i = 0; i < xy.length; i += 2)
			c.addPoint(new PathPoint(true, xy[i], xy[i + 1]));
		g.getContours().addItem(c);
		g.setWidth(width);
		g.getUnicodes().addItem(code);
		return g;
	}

	@Test
	public void os2UpdateRebuildsGlyphMetricsAndReturnsTheVersion1Size() throws Exception
	{
		FontFile f = font(glyph(500, 0x41, 10, 0, 400, 700), glyph(700, 0x1F600, -5, -100, 650, 800, 0, 0));
		// 86 is the size of a version 1 OS/2 table.
		assertEquals(86, f.getTables().get_Item("OS/2").updateFontMetrics(f));
		// (500 + 700) / 2 = 600.
		assertEquals(600, num(f, "OS/2", "xAvgCharWidth"));
		assertEquals(0x41, num(f, "OS/2", "usFirstCharIndex"));
		// 0x1F600 is stored as its low 16 bits, 0xF600.
		assertEquals(0xF600, num(f, "OS/2", "usLastCharIndex"));
		assertEquals(700, num(f, "hhea", "advanceWidthMax"));
		// Right bearings are width minus xMax: 500 - 400 = 100 and 700 - 650 = 50, and the minimum
		// is 50.
		assertEquals(50, num(f, "hhea", "minRightSideBearing"));
		assertEquals(-5, num(f, "head", "xMin"));
		assertEquals(800, num(f, "head", "yMax"));
		assertEquals(2, num(f, "maxp", "numGlyphs"));
		// The second glyph has three points.
		assertEquals(3, num(f, "maxp", "maxPoints"));
	}
}
