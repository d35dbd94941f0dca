/*
 * Merges glyph components. Each GlyphEntry pairs a ShapeTransformer over a GlyphOutline with a
 * Matrix2D, GlyphEntryBuilder collects the entries, and getSource builds one combined outline. The
 * tests check placement through each matrix, the renumbering of contour ends, and that the
 * combined outline is built once and then reused.
 */
package com.aspose.slides.internal.opentype;

import static org.junit.Assert.*;

import org.junit.Test;

public class GlyphEntryBuilderTest
{
	/**
	 * glyphType is set to the contour count, and each on-curve flag holds the point's index within
	 * its own component, so the merge order shows in the result.
	 */
	private static GlyphEntry component(int[] ends, Matrix2D m, double... xy)
	{
		GlyphOutline g = GlyphOutline.create();
		g.pointCount = xy.length / 2;
		g.glyphType = ends.length;
		g.contourEnds = ends;
		g.xCoords = new double[g.pointCount];
		g.yCoords = new double[g.pointCount];
		g.onCurveFlags = new byte[g.pointCount];
		g.dropoutFlags = new boolean[g.pointCount];
		g.hintFlags = new boolean[g.pointCount];
		for (int i = 0; i < g.pointCount; i++)
		{
			g.xCoords[i] = xy[2 * i];
			g.yCoords[i] = xy[2 * i + 1];
			g.onCurveFlags[i] = (byte) i;
		}
		ShapeTransformer shape = new ShapeTransformer();
		shape.setSource(g);
		return new GlyphEntry(shape, m);
	}

	@Test
	public void componentsArePlacedByTheirTransformAndTheirContoursFollowOn()
	{
		GlyphEntryBuilder b = new GlyphEntryBuilder();
		b.getEntries().addEntry(component(new int[] { 1 }, new Matrix2D(1, 0, 0, 1, 0, 0), 0, 0, 5, 5));
		b.getEntries().addEntry(component(new int[] { 0, 2 }, new Matrix2D(2, 0, 0, -1, 100, 10), 1, 1, 2, 2, 3, 3));
		GlyphOutline o = (GlyphOutline) b.getSource();
		assertEquals(5, o.pointCount);
		assertEquals(3, o.glyphType);
		// The second component's contour ends 0 and 2 move up by the first component's two points,
		// becoming 2 and 4.
		assertArrayEquals(new int[] { 1, 2, 4 }, o.contourEnds);
		// Matrix (2,0,0,-1,100,10) maps (1,1) to (2+100, -1+10) = (102,9), and likewise (2,2) to
		// (104,8) and (3,3) to (106,7).
		assertArrayEquals(new double[] { 0, 5, 102, 104, 106 }, o.xCoords, 0);
		assertArrayEquals(new double[] { 0, 5, 9, 8, 7 }, o.yCoords, 0);
		assertArrayEquals(new byte[] { 0, 1, 0, 1, 2 }, o.onCurveFlags);
	}

	@Test
	public void outlineIsBuiltOnceAndLaterEntriesAreNotMerged()
	{
		GlyphEntryBuilder b = new GlyphEntryBuilder();
		b.getEntries().addEntry(component(new int[] { 0 }, new Matrix2D(1, 0, 0, 1, 0, 0), 4, 4));
		ShapeSource first = b.getSource();
		b.getEntries().addEntry(component(new int[] { 0 }, new Matrix2D(1, 0, 0, 1, 0, 0), 8, 8));
		// Once getSource has run, a later entry is not merged in: the same one-point outline comes
		// back.
		assertSame(first, b.getSource());
		assertEquals(1, ((GlyphOutline) first).pointCount);
	}
}
