/*
 * Drives GlyphPathBuilder over a fresh ShapeTransformer and inspects its target. The tests check
 * how flushPath and endPath split figures, how lineTo is offset by the moveTo point, and whether
 * an appended path is copied or shared.
 */
package com.aspose.slides.internal.opentype;

import static org.junit.Assert.*;

import org.junit.Test;

public class GlyphPathBuilderTest
{
	@Test
	public void flushKeepsTheFigureAndStartsANewOneEndAddsItOnce()
	{
		GlyphPathBuilder b = new GlyphPathBuilder(new ShapeTransformer());
		b.lineTo(1, 2);
		b.flushPath();
		b.lineToRelative(3, 4);
		b.endPath();
		b.endPath();
		// flushPath stores the first figure and starts a new one, the first endPath stores the
		// second, and the repeated endPath adds nothing.
		assertEquals(2, b.getTarget().getPaths().size());
		assertNotSame(b.getTarget().getPaths().get_Item(0), b.getTarget().getPaths().get_Item(1));
	}

	@Test
	public void lineToOffsetsItsXByTheMovedToX() throws Exception
	{
		GlyphPathBuilder b = new GlyphPathBuilder(new ShapeTransformer());
		b.moveTo(10, 20);
		b.lineTo(1, 2);
		b.endPath();
		// The segment list is private to Cache, so reflection reads it from the first stored path.
		java.lang.reflect.Field parts = Cache.class.getDeclaredField("parts");
		parts.setAccessible(true);
		LineToSegment line = (LineToSegment) ((com.aspose.slides.Collections.Generic.List<?>) parts.get(b.getTarget().getPaths().get_Item(0))).get_Item(0);
		// x is 10 + 1, but y stays 2: only x takes the moveTo offset.
		assertEquals(11, line.getX(), 0);
		assertEquals(2, line.getY(), 0);
	}

	@Test
	public void transformedPathIsACopyAndPlainPathSharesItsItems()
	{
		ShapeList path = new ShapeList();
		PointShape p = new PointShape(1, 1);
		path.getItems().addItem(p);
		GlyphPathBuilder b = new GlyphPathBuilder(new ShapeTransformer());
		// The transformed append makes a new point at (11,21) and leaves p at (1,1), while
		// appendPath adds p itself.
		b.appendTransformedPath(path, 10, 20);
		b.appendPath(path);
		PointShape moved = (PointShape) b.getTarget().getShapes().getItems().get_Item(0);
		assertEquals(11, moved.getX(), 0);
		assertEquals(21, moved.getY(), 0);
		assertEquals(1, p.getX(), 0);
		assertSame(p, b.getTarget().getShapes().getItems().get_Item(1));
	}
}
