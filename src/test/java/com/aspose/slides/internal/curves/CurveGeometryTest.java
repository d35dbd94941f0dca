/*
 * Checks CurveGeometry's quadratic-to-cubic elevation and the bounds of the cubic segments it
 * returns for a circle and an ellipse.
 */
package com.aspose.slides.internal.curves;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.aspose.slides.internal.drawing.GeometryMath;
import com.aspose.slides.internal.drawing2d.GraphicsPath;

import org.junit.Test;

public class CurveGeometryTest
{
	@Test
	public void quadraticIsElevatedToCubicAtTwoThirds()
	{
		// (0,0),(3,3),(6,0) gives controls (2,2) and (4,2); other lengths give an empty array.
		assertArrayEquals(new float[] { 0f, 0f, 2f, 2f, 4f, 2f, 6f, 0f }, CurveGeometry.quadToCubic(new float[] { 0f, 0f, 3f, 3f, 6f, 0f }), 1e-5f);
		assertEquals(0, CurveGeometry.quadToCubic(new float[] { 1f, 2f }).length);
	}

	@Test
	public void circleAndEllipseCurvesBoundTheirShapes()
	{
		GraphicsPath circle = new GraphicsPath();
		// Each array is start, two controls and end as x, y pairs; radius 10 about (50, 30) bounds
		// to 40..60 by 20..40.
		for (float[] c : CurveGeometry.circleCurves(10f, 50f, 30f).toArray(new float[0][]))
			circle.addBezier(c[0], c[1], c[2], c[3], c[4], c[5], c[6], c[7]);
		GeometryMath box = circle.getBounds();
		assertEquals(40f, box.getLeft(), 1e-3f);
		assertEquals(20f, box.getTop(), 1e-3f);
		assertEquals(20f, box.getWidth(), 1e-3f);
		assertEquals(20f, box.getHeight(), 1e-3f);

		GraphicsPath ellipse = new GraphicsPath();
		// Left 5, width 40 and bottom 30, which is top 10 plus height 20.
		for (float[] c : CurveGeometry.ellipseCurves(5f, 10f, 40f, 20f).toArray(new float[0][]))
			ellipse.addBezier(c[0], c[1], c[2], c[3], c[4], c[5], c[6], c[7]);
		box = ellipse.getBounds();
		assertEquals(5f, box.getLeft(), 1e-3f);
		assertEquals(30f, box.getBottom(), 1e-3f);
		assertEquals(40f, box.getWidth(), 1e-3f);
	}
}
