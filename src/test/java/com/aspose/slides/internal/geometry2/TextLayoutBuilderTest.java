/*
 * Lays out paragraphs of DejaVu runs through TextLayoutBuilder and checks where lines break and
 * how lines and paragraphs are placed. The builder gives one TextLineBuilder per paragraph, whose
 * elements are TextBlocks holding the TextLines. Frame widths are multiples of A so breaks fall
 * between whole glyphs.
 */
package com.aspose.slides.internal.geometry2;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

// DejaVu Sans at size 2048: "A" is A = 1401 * 127 wide, a line H = 2048 * 127 high.
public class TextLayoutBuilderTest
{
	static final double A = 1401 * 127, H = 2048 * 127;

	@BeforeClass
	public static void registry()
	{
		TextBlockTest.registry();
	}

	/**
	 * The indent goes into the line format's x, and every string becomes its own run, so one
	 * paragraph can hold several runs.
	 */
	static TextParagraph paragraph(double indent, String... runs)
	{
		TextParagraph p = new TextParagraph();
		p.getLineFormat().setX(indent);
		for (String text : runs)
		{
			StringValue run = new StringValue(text);
			run.getStyle().setFontSpec(new FontSpec("DejaVu Sans"));
			run.getStyle().setFontSize(2048);
			p.addRun(run);
		}
		return p;
	}

	static PositionedElement[] lines(double width, TextParagraph... paragraphs)
	{
		TextBody body = new TextBody(null);
		for (TextParagraph p : paragraphs)
			body.getParagraphs().addItem(p);
		// The frame is 10 * H high so its height never cuts the layout short.
		TextLayoutBuilder builder = new TextLayoutBuilder(body, new ShapeContext(0, 0, width, 10 * H), new PathStyle());
		return builder.getElements();
	}

	static String text(PositionedElement block)
	{
		String s = "";
		for (PositionedElement line : ((TextBlock)block).getElements())
			s += ((TextLine)line).getText();
		return s;
	}

	@Test
	public void aLineBreaksOnceItsWidthIsExceeded()
	{
		// At 2.5 * A the third A overruns the width but stays on the first line; only the fourth
		// goes to the second line, one H lower.
		PositionedElement[] blocks = ((TextLineBuilder)lines(2.5 * A, paragraph(0, "AAAA"))[0]).getElements();
		assertEquals(2, blocks.length);
		assertEquals("AAA", text(blocks[0]));
		assertEquals("A", text(blocks[1]));
		assertEquals(H, blocks[1].getPosition().getY(), 1e-6);
	}

	@Test
	public void aCharTakenOffAFullLineStartsTheNextOne()
	{
		// Across runs the full line gives its last A back, leaving two and two.
		PositionedElement[] blocks = ((TextLineBuilder)lines(2.5 * A, paragraph(0, "A", "AAA"))[0]).getElements();
		assertEquals("AA", text(blocks[0]));
		assertEquals("AA", text(blocks[1]));
	}

	@Test
	public void onlyTheFirstLineIsIndented()
	{
		PositionedElement[] blocks = ((TextLineBuilder)lines(2.5 * A, paragraph(1000, "AAAA"))[0]).getElements();
		assertEquals(1000, ((TextBlock)blocks[0]).getElements()[0].getPosition().getX(), 1e-6);
		assertEquals(0, ((TextBlock)blocks[1]).getElements()[0].getPosition().getX(), 1e-6);
	}

	@Test
	public void paragraphsStackBelowOneAnother()
	{
		PositionedElement[] paragraphs = lines(10 * A, paragraph(0, "AA"), paragraph(0, "A"));
		assertEquals(H, paragraphs[1].getPosition().getY(), 1e-6);
	}
}
