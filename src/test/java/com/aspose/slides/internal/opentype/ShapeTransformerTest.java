/*
 * Feeds ShapeTransformer a ShapeSource whose toPath returns the given items. It then checks that
 * getShapes and getBounds reflect those items, and that transform and translate move the points in
 * place.
 */
package com.aspose.slides.internal.opentype;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ShapeTransformerTest
{
	/**
	 * On each call, the anonymous source appends the items to the list that the base toPath
	 * returns.
	 */
	private static ShapeTransformer shape(final ShapeItem... items)
	{
		ShapeTransformer t = new ShapeTransformer();
		t.setSource(new ShapeSource()
		{
			@Override
			public ShapeList toPath()
			{
				ShapeList list = super.toPath();
				for (ShapeItem item : items) list.getItems().addItem(item);
				return list;
			}
		});
		return t;
	}

	@Test
	public void shapesComeFromTheSourcePathAndBoundsSpanTheirPoints()
	{
		// Only RectShape(-1,5) supplies min x -1 and max y 5.
		ShapeTransformer t = shape(new PointShape(3, -2), new RectShape(-1, 5), new PointShape(2, 1));
		assertEquals(3, t.getShapes().getItems().size());
		Bounds b = t.getBounds();
		assertEquals(-1, b.getMinX(), 0);
		assertEquals(3, b.getMaxX(), 0);
		assertEquals(-2, b.getMinY(), 0);
		assertEquals(5, b.getMaxY(), 0);
		assertEquals(-1, t.getMinX(), 0);
	}

	@Test
	public void transformMapsEachPointThroughTheMatrixAndTranslateMovesIt()
	{
		PointShape p = new PointShape(2, 3);
		ShapeTransformer t = shape(p);
		t.transform(new Matrix2D(1, 2, 3, 4, 9, 9)); // x' = 1*2 + 3*3, y' = 2*2 + 4*3
		assertEquals(11, p.getX(), 0);
		assertEquals(16, p.getY(), 0);
		// translate adds (-1,4) to the transformed point, taking it from (11,16) to (10,20).
		t.translate(-1, 4);
		assertEquals(10, p.getX(), 0);
		assertEquals(20, p.getY(), 0);
	}

	@Test
	public void emptyOutlineHasZeroBounds()
	{
		// With no items, the bounds are zero.
		assertEquals(0, shape().getBounds().getMaxY(), 0);
	}
}
