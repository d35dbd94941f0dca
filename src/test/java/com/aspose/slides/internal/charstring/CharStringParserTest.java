/*
 * Decodes small Type 2 charstrings with CharStringParser. It checks the leading width operand,
 * start-point dropping when a contour closes, local subroutine calls with the bias added, and
 * four-operand endchar building a composite. Single operand bytes 32–246 stand for the value minus
 * 139.
 */
package com.aspose.slides.internal.charstring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import org.junit.Test;

public class CharStringParserTest
{
	/**
	 * The dictionary gives width defaults, a bias of 107, one local subroutine that draws 50 0
	 * rlineto, and charset and encoding arrays. Glyph 1 is decoded.
	 */
	private static Glyph parse(int... code)
	{
		byte[] b = new byte[code.length];
		for (int i = 0; i < code.length; i++)
			b[i] = (byte) code[i];
		Dictionary<String, Object> dict = new Dictionary<String, Object>();
		dict.addItem("defaultWidthX", 500);
		dict.addItem("nominalWidthX", 10);
		dict.addItem("subrsBias", 107L);
		dict.addItem("subrs", new Object[] { new byte[] { (byte) 189, (byte) 139, 5, 11 } }); // 50 0 rlineto return
		dict.addItem("charset", new String[] { ".notdef", "A", "acute" });
		dict.addItem("encoding", new String[] { "space", "A", "acute" });
		return CharStringParser.parseGlyph(b, dict, 1);
	}

	/**
	 * Checks the first contour's points exactly, with xy.length / 2 points expected.
	 */
	private static void assertPoints(Glyph g, double... xy)
	{
		List<PathPoint> p = g.getContours().get_Item(0).getPoints();
		assertEquals(xy.length / 2, p.size());
		for (int i = 0; i < p.size(); i++)
		{
			assertEquals(xy[2 * i], p.get_Item(i).getX(), 0);
			assertEquals(xy[2 * i + 1], p.get_Item(i).getY(), 0);
		}
	}

	@Test
	public void widthComesFirstAndARepeatedStartPointIsDropped()
	{
		// 100 10 20 rmoveto, 50 0 0 50 -50 0 0 -50 rlineto, endchar
		Glyph g = parse(239, 149, 159, 21, 189, 139, 139, 189, 89, 139, 139, 89, 5, 14);
		// 239 gives the width 100, and 149 and 159 give the move 10 20. The four lines return to
		// (10, 20), and that repeated start is not stored, leaving four points.
		assertPoints(g, 10, 20, 60, 20, 60, 70, 10, 70);
	}

	@Test
	public void callsubrAddsTheBiasToTheIndex()
	{
		// 10 20 rmoveto, -107 callsubr, endchar
		assertPoints(parse(149, 159, 21, 32, 10, 14), 10, 20, 60, 20);
	}

	@Test
	public void endcharWithFourOperandsPlacesBaseAndAccent()
	{
		// adx 5, ady 7, base code 1, accent code 2
		Glyph g = parse(144, 146, 140, 141, 14);
		assertTrue(g.isComposite());
		// The encoding and charset both put "A" at position 1 and "acute" at position 2.
		assertEquals(1, g.getComponents().get_Item(0).getGlyphIndex());
		assertEquals(2, g.getComponents().get_Item(1).getGlyphIndex());
	}
}
