/*
 * Checks how a TextBlock positions what is appended to it, using DejaVu metrics from the directory
 * TextLineTest names. Lines follow one another along x from the sum of the block's first two
 * arguments, and every line's y is the tallest line's height. A lead run pushes the text along by
 * its advance, and a line break run sends it back to the second argument alone.
 */
package com.aspose.slides.internal.geometry2;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

// Lines of DejaVu Sans at size 2048: "A" is 1401 * 127 wide, a line 2048 * 127 high.
public class TextBlockTest
{
	@BeforeClass
	public static void registry()
	{
		// The registry is a shared singleton, so it is emptied before the fonts are added;
		// TextLayoutBuilderTest reuses this setup.
		FontRegistry.getInstance().clear();
		FontRegistry.getInstance().addSourceDirectory(TextLineTest.DIR);
	}

	static TextLine line(String text, double size)
	{
		PathStyle style = TextLineTest.style(0);
		style.setFontSize(size);
		TextLine line = new TextLine(style, null);
		for (char c : text.toCharArray())
			line.appendChar(c);
		return line;
	}

	@Test
	public void linesFollowOneAnotherFromYPlusX()
	{
		TextBlock block = new TextBlock(100, 200, 0);
		TextLine a = line("A", 2048), b = line("A", 2048);
		block.appendLine(a);
		block.appendLine(b);
		assertEquals(300, a.getPosition().getX(), 1e-6);
		// The second line starts where the first ends: 300 plus one A advance.
		assertEquals(300 + 1401 * 127, b.getPosition().getX(), 1e-6);
	}

	@Test
	public void allLinesSitOnTheTallestLinesHeight()
	{
		TextBlock block = new TextBlock(0, 0, 0);
		TextLine a = line("A", 2048), b = line("A", 4096);
		block.appendLine(a);
		block.appendLine(b);
		assertEquals(4096 * 127, a.getPosition().getY(), 1e-6);
		assertEquals(4096 * 127, block.getBounds().getHeight(), 1e-6);
	}

	@Test
	public void textFollowsTheLeadRunsAdvance()
	{
		TextBlock block = new TextBlock(100, 200, 0);
		TextLine a = line("A", 2048);
		block.appendLine(a);
		LeadRun lead = new LeadRun(new ShapeOptions(50, 0));
		block.setLeadRun(lead);
		assertEquals(300, lead.getPosition().getX(), 1e-6);
		assertEquals(350, a.getPosition().getX(), 1e-6);
	}

	@Test
	public void textRestartsAtYAfterALineBreakRun()
	{
		TextBlock block = new TextBlock(-100, 200, 0);
		TextLine a = line("A", 2048);
		block.appendLine(a);
		block.setLeadRun(new LineBreakRun(new ShapeOptions(50, 0)));
		assertEquals(200, a.getPosition().getX(), 1e-6);
	}
}
