/*
 * Feeds a paragraph through TextPathBuilder with one box and one outline sink given per glyph
 * entry, in order. The tests check which entries are made, where they land, which style they carry
 * and how curved outlines become point paths.
 */
package com.aspose.slides.internal.geometry2;

import static org.junit.Assert.*;

import com.aspose.slides.internal.drawing.Rect;
import org.junit.Test;

public class TextPathBuilderTest
{
	/**
	 * A one-segment outline from x to x + 10 on y = 0.
	 */
	static PathSink line(float x)
	{
		PathSink sink = new PathSink(0);
		sink.addLine(x, 0, x + 10, 0);
		return sink;
	}

	static TextPathBuilder build(TextParagraph p, Rect[] boxes, PathSink[] sinks)
	{
		// The body comes from a triangle shape in a 100 by 100 frame; the boxes and sinks are
		// handed to it before the builder is made.
		TextBody body = new GeometryShape(new Slide(), null, PresetGeometry.create(3, new ShapeFrame(0, 0, 100, 100))).getListenerFormat();
		body.getParagraphs().addItem(p);
		body.setPaths(boxes, sinks);
		return new TextPathBuilder(body, new ShapeFrame(0, 0, 100, 100), new PathStyle());
	}

	@Test
	public void whitespaceTakesNoGlyphEntry()
	{
		TextParagraph p = new TextParagraph();
		p.addRun(new StringValue("A B"));
		TextPathBuilder builder = build(p, new Rect[] { new Rect(0, 0, 10, 20), new Rect(30, 0, 40, 20) }, new PathSink[] { line(0), line(30) });
		assertEquals(2, builder.getPathPairs().length);
		// The space takes no entry, so B gets the second box and sink, both starting at x 30.
		assertEquals(30, builder.getPathPairs()[1].getShape().getX1(), 1e-9);
		assertSame(p.getRuns()[0].getStyle(), builder.getPathShapes()[1].getStyle());
	}

	@Test
	public void aCharBulletTakesTheFirstEntryInAFreshStyle()
	{
		TextParagraph p = new TextParagraph();
		p.getLineFormat().setFontFormat(new GeometryTarget(new PresetShapeInfo() { public PresetShapeInfo duplicate() { return this; } }));
		p.addRun(new StringValue("A"));
		TextPathBuilder builder = build(p, new Rect[] { new Rect(0, 0, 5, 5), new Rect(10, 0, 20, 20) }, new PathSink[] { line(0), line(10) });
		assertEquals(2, builder.getPathPairs().length);
		// The bullet set through the line format takes the first box, 5 wide, and A moves to the
		// second.
		assertEquals(5, builder.getPathPairs()[0].getShape().getX2(), 1e-9);
		assertNotSame(p.getRuns()[0].getStyle(), builder.getPathShapes()[0].getStyle());
	}

	@Test
	public void curvesAreFlattenedAtFourTimesTheirSize()
	{
		// d = |(100, -100)| = 141.4 at size 1, 565.7 at size 4: ceil(sqrt(3 * 565.7)) = 42 steps.
		PathSink curve = new PathSink(0);
		curve.addBezier(0, 0, 0, 100, 100, 100, 100, 0);
		TextParagraph p = new TextParagraph();
		p.addRun(new StringValue("A"));
		Subpath outline = build(p, new Rect[] { new Rect(0, 0, 100, 75) }, new PathSink[] { curve }).getPathShapes()[0].getPath().toArray()[0];
		// 42 steps give 43 points; point 21 is at t = 0.5, where this curve is at (50, 75).
		assertEquals(43, outline.getPointCount());
		assertEquals(50, outline.getPoint(21).getX(), 1e-3);
		assertEquals(75, outline.getPoint(21).getY(), 1e-3);
	}
}
