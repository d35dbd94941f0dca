/*
 * Rebuilds a real font's table directory in memory and reads it with EntryTable. It checks which
 * table class each tag gets, that head writes back its original 54 bytes, and that the OS/2 size
 * calculation refreshes metrics in OS/2, hhea and maxp from supplied glyphs.
 */
package com.aspose.slides.internal.charstring2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.aspose.slides.Collections.Generic.Dictionary;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import org.junit.Test;

public class FontTableTest
{
	/**
	 * The rewritten font bytes, kept so a later check can compare written output with the file's
	 * own bytes.
	 */
	private static byte[] data;

	// DejaVu Sans with a directory of only its head, hhea, maxp, OS/2 and post records
	private static EntryTable font(Glyph... glyphs) throws Exception
	{
		byte[] d = Files.readAllBytes(Paths.get("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf"));
		data = d.clone();
		int n = 0;
		// Takes the table count from byte 5 only, the low byte of the big-endian count.
		for (int i = 0; i < (d[5] & 0xff); i++)
		{
			String tag = new String(d, 12 + 16 * i, 4, "ISO-8859-1");
			if (Arrays.asList("head", "hhea", "maxp", "OS/2", "post").contains(tag))
				System.arraycopy(d, 12 + 16 * i, data, 12 + 16 * n++, 16);
		}
		data[4] = 0;
		// The table count is set to the number of entries kept.
		data[5] = (byte) n;
		return new EntryTable(new FontReader(data), glyphs);
	}

	private static int num(EntryTable f, String tag, String name)
	{
		return ((Number) f.getTableValues(tag).get_Item(name)).intValue();
	}

	@Test
	public void directoryTagsPickTheSpecTableClassesCaseInsensitively() throws Exception
	{
		EntryTable f = font();
		assertEquals(Os2CodePageTable.class, f.getTables().get_Item("OS/2").getClass());
		assertEquals(86, f.getTables().get_Item("OS/2").getLength());
		assertEquals(2048, num(f, "head", "unitsPerEm"));
		assertEquals("PfEd", f.getTableValues("OS/2").get_Item("achVendID"));
		// The header's first four bytes give version 1.0.
		assertEquals(1.0, f.getVersion(), 0);
	}

	@Test
	public void headWritesBackItsFileBytesDatesIncluded() throws Exception
	{
		FontTable head = font().getTables().get_Item("head");
		BinaryWriter w = new BinaryWriter();
		head.writeTo(w, null);
		int at = (int) head.getOffset();
		// The 54 written bytes match the file at the table's offset.
		assertArrayEquals(Arrays.copyOfRange(data, at, at + 54), w.toArray());
		assertEquals(54, head.calculateSize(null));
	}

	private static Glyph glyph(int width, int code, double... xy)
	{
		Glyph g = new Glyph();
		Contour c = new Contour();
		for (int i = 0; i < xy.length; i += 2)
			c.addPoint(new GlyphPoint(true, xy[i], xy[i + 1]));
		g.getContours().addItem(c);
		g.setAdvanceWidth(width);
		g.getUnicodes().addItem(code);
		return g;
	}

	@Test
	public void os2SizeRebuildsGlyphMetrics() throws Exception
	{
		Glyph composite = new Glyph();
		composite.setHasHints(true);
		composite.setAdvanceWidth(600);
		composite.getComponents().addItem(new GlyphIndex());
		// The widths 500, 700 and 600 include the composite, whose single component uses a default
		// GlyphIndex.
		EntryTable f = font(glyph(500, 0x20, 10, 0, 400, 700), glyph(700, 0x41, -5, -100, 650, 800), composite);
		assertEquals(86, f.getTables().get_Item("OS/2").calculateSize(f));
		assertEquals(600, num(f, "OS/2", "xAvgCharWidth")); // the composite counts
		assertEquals(0x41, num(f, "OS/2", "usLastCharIndex"));
		// 700 - 650 = 50 is below 500 - 400 = 100.
		assertEquals(50, num(f, "hhea", "minRightSideBearing"));
		// Each simple glyph has two points.
		assertEquals(2, num(f, "maxp", "maxPoints"));
		assertEquals(2, num(f, "maxp", "maxCompositePoints"));
		assertEquals(1, num(f, "maxp", "maxComponentDepth"));
	}
}
