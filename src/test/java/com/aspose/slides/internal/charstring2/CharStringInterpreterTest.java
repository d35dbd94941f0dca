/*
 * Decodes small Type 2 charstrings with CharStringInterpreter. It checks the leading width, a
 * global subroutine called through the bias, the dropping of a repeated start point, and composite
 * glyphs from four-operand endchar.
 */
package com.aspose.slides.internal.charstring2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import org.junit.Test;

public class CharStringInterpreterTest
{
	/**
	 * Same layout as the other charstring parser's setup, except it uses global subroutines. The
	 * single one draws 0 50 rlineto.
	 */
	private static Glyph decode(int... code)
	{
		byte[] b = new byte[code.length];
		for (int i = 0; i < code.length; i++)
			b[i] = (byte) code[i];
		Dictionary<String, Object> dict = new Dictionary<String, Object>();
		dict.addItem("defaultWidthX", 500);
		dict.addItem("nominalWidthX", 10);
		dict.addItem("gsubrsBias", 107L);
		dict.addItem("gsubrs", new Object[] { new byte[] { (byte) 139, (byte) 189, 5, 11 } }); // 0 50 rlineto return
		dict.addItem("charset", new String[] { ".notdef", "A", "acute" });
		dict.addItem("encoding", new String[] { "space", "A", "acute" });
		return CharStringInterpreter.decodeGlyph(b, dict, 1);
	}

	@Test
	public void movesAfterTheWidthAndDropsARepeatedStart()
	{
		// 100 10 20 rmoveto, 50 0 rlineto, -107 callgsubr (0 50), -50 -50 rlineto, endchar
		List<GlyphPoint> p = decode(239, 149, 159, 21, 189, 139, 5, 32, 29, 89, 89, 5, 14).contours().get_Item(0).points();
		// The moves go (10, 20), then (60, 20), then (60, 70) via subroutine -107 + 107 = 0. -50
		// -50 returns to the start, which is dropped, leaving three points.
		assertEquals(3, p.size());
		assertEquals(10, p.get_Item(0).x(), 0);
		assertEquals(20, p.get_Item(0).y(), 0);
		assertEquals(60, p.get_Item(2).x(), 0);
		assertEquals(70, p.get_Item(2).y(), 0);
	}

	@Test
	public void endcharWithFourOperandsReferencesBaseThenAccent()
	{
		Glyph g = decode(144, 146, 140, 141, 14);
		assertTrue(g.isComposite());
		// hints() holds the component indices: base 1 first, then accent 2.
		assertEquals(1, g.hints().get_Item(0).getIndex());
		assertEquals(2, g.hints().get_Item(1).getIndex());
	}
}
