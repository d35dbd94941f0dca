/*
 * Covers segment-circle intersection, union of rectangles with negative extents, PointD
 * subtraction into a Vector2D, and name lookup for MathFractionTypes.
 */
package com.aspose.slides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.aspose.slides.internal.drawing.GeometryMath;
import com.aspose.slides.internal.drawing.Span;
import com.aspose.slides.ms.System.EnumBase;

import org.junit.Test;

public class GeometryHelpersTest
{
    @Test
    public void segmentCrossingCircleIntersects()
    {
        // The segment runs along y 0 from x 0 to 10; a radius-2 circle at (5, 1) reaches it, while
        // one at (5, 5) lies 5 away and misses.
        assertTrue(GeometryUtils.segmentIntersectsCircle(new Span(0, 0), new Span(10, 0), new Span(5, 1), 2));
        assertFalse(GeometryUtils.segmentIntersectsCircle(new Span(0, 0), new Span(10, 0), new Span(5, 5), 2));
    }

    @Test
    public void rectWithNegativeExtentIsNormalizedBeforeUnion()
    {
        // (10, 10, -4, -4) is first normalised to (6, 6, 4, 4); its union with (0, 0, 2, 2) spans
        // 0 to 10 on both axes.
        GeometryMath u = GeometryUtils.unionRects(new GeometryMath[] { new GeometryMath(10, 10, -4, -4), new GeometryMath(0, 0, 2, 2) });
        assertEquals(new GeometryMath(0, 0, 10, 10), u);
    }

    @Test
    public void pointDifferenceIsAVector()
    {
        // (4, 6) minus (1, 2) is (3, 4), of length 5 and unit x 0.6; a zero vector normalises to
        // length 0 rather than NaN.
        Vector2D v = PointD.subtract(new PointD(4, 6), new PointD(1, 2));
        assertEquals(5.0, v.length(), 0);
        assertEquals(0.6, v.normalize().getX(), 1e-12);
        assertEquals(0.0, new Vector2D().normalize().length(), 0);
    }

    @Test
    public void simpleEnumRegistersNames()
    {
        assertEquals("Skewed", EnumBase.getName(MathFractionTypes.class, MathFractionTypes.Skewed));
    }
}
