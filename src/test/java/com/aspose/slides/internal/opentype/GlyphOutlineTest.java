/*
 * Tests how GlyphOutline turns into a path of ShapeItems, how it refuses a bad contour end, how it
 * copies, and how DirectionalProjection moves a point along a unit vector. The helper fills only
 * the fields these calls read, taking pointCount from the length of the flag array.
 */
package com.aspose.slides.internal.opentype;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.aspose.slides.Collections.Generic.List;
import org.junit.Test;

public class GlyphOutlineTest
{
	private static GlyphOutline outline(int[] ends, byte[] onCurve, double... xy)
	{
		GlyphOutline g = GlyphOutline.createEmpty();
		g.contourEnds = ends;
		g.onCurveFlags = onCurve;
		g.pointCount = onCurve.length;
		g.xCoords = new double[xy.length / 2];
		g.yCoords = new double[xy.length / 2];
		for (int i = 0; i < xy.length / 2; i++)
		{
			g.xCoords[i] = xy[2 * i];
			g.yCoords[i] = xy[2 * i + 1];
		}
		return g;
	}

	@Test
	public void quadraticControlBecomesCubicAndTheContourCloses()
	{
		// Points go on, off, on. The control (3,6) between (0,0) and (6,0) becomes the cubic
		// controls (0,0) + 2/3·(3,6) = (2,4) and (6,0) + 2/3·(-3,6) = (4,4). Then the closing
		// Point2D follows.
		List<ShapeItem> items = outline(new int[] { 2 }, new byte[] { 1, 0, 1 }, 0, 0, 3, 6, 6, 0).toPath().getItems();
		assertEquals(3, items.size());
		PointShape start = (PointShape) items.get_Item(0);
		assertEquals(0, start.getX(), 0);
		AffineMatrix curve = (AffineMatrix) items.get_Item(1);
		assertArrayEquals(new double[] { 2, 4, 4, 4, 6, 0 }, new double[] { curve.getScaleX(), curve.getShearY(),
			curve.getShearX(), curve.getScaleY(), curve.getTranslateX(), curve.getTranslateY() }, 1e-9);
		assertTrue(items.get_Item(2) instanceof Point2D);
	}

	@Test(expected = FontFormatException.class)
	public void contourEndPastThePointsIsRefused()
	{
		// Contour end 3 names a fourth point, but only three exist.
		outline(new int[] { 3 }, new byte[] { 1, 1, 1 }, 0, 0, 1, 1, 2, 2).toPath();
	}

	@Test
	public void copyKeepsEveryContourEnd()
	{
		GlyphOutline g = outline(new int[] { 1, 3 }, new byte[] { 1, 1, 1, 1 }, 0, 0, 1, 0, 1, 1, 0, 1);
		assertArrayEquals(new int[] { 1, 3 }, g.copy().contourEnds);
	}

	@Test
	public void directionalProjectionMovesAndMarksThePoint()
	{
		UnitVector v = new UnitVector();
		v.setDirection(3, 4);
		DirectionalProjection p = new DirectionalProjection(v);
		// (3,4) is normalised to (0.6,0.8), so projecting (3,4) gives 1.8 + 3.2 = 5.
		assertEquals(5, p.project(3, 4), 1e-9);
		GlyphOutline g = outline(new int[] { 0 }, new byte[] { 1 }, 1, 1);
		g.hintFlags = new boolean[1];
		g.dropoutFlags = new boolean[1];
		// Moving point 0 by 2 along the vector takes x from 1 to 1 + 2·0.6 = 2.2 and sets its hint
		// flag.
		p.accumulate(g, 0, 2);
		assertEquals(2.2, g.xCoords[0], 1e-9);
		assertTrue(g.hintFlags[0]);
	}
}
