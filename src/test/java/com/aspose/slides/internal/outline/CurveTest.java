package com.aspose.slides.internal.outline;

import static org.junit.Assert.assertEquals;

import com.aspose.slides.internal.drawing.Matrix;
import com.aspose.slides.internal.primitives.Span;
import org.junit.Test;

/**
 * A round pen tip through its transform, crossed by a line from the origin.
 */
public class CurveTest
{
	@Test
	public void lineCrossesTheTransformedCircleTwiceInOrder()
	{
		// Size 10 stretched twice along x: an ellipse with radii 10 and 5. The diagonal meets it
		// where t^2 (1/100 + 1/25) = 1, t = sqrt(20).
		Curve curve = Curve.create(10f, new Matrix(2f, 0f, 0f, 1f, 0f, 0f));
		Span[] points = curve.intersect(new LineSegment(new Span(0f, 0f), new Span(1f, 1f)));
		double t = Math.sqrt(20);
		assertEquals(2, points.length);
		assertEquals(-t, points[0].getX(), 1e-4);
		assertEquals(t, points[1].getY(), 1e-4);
		assertEquals(0, curve.intersect(new LineSegment(new Span(0f, 20f), new Span(1f, 20f))).length);
		assertEquals(Math.PI / 2, VectorMath.angleBetween(1, 0, 0, 3), 1e-9);
	}
}
