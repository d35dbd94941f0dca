/*
 * Builds a PathElement from path data and checks the bounds that create returns, as x, y, width
 * and height.
 */
package com.aspose.slides.internal.svgpaths;

import static org.junit.Assert.assertEquals;

import com.aspose.slides.internal.geometry.GeometryMath;
import com.aspose.slides.internal.geometry.SizeF2;
import com.aspose.slides.internal.svgrender.RenderContext;
import org.junit.Test;

/** Bounds of parsed path data: each command starts where the one before it ended. */
public class PathElementTest {
    private static GeometryMath bounds(String d) {
        PathElement path = new PathElement();
        path.setData(d);
        return path.create(new RenderContext(), new SizeF2(100, 100));
    }

    @Test
    public void lineStartsAtTheMovedToPoint() {
        assertEquals(new GeometryMath(10, 10, 20, 10), bounds("M 10 10 L 30 20"));
    }

    @Test
    public void numbersAfterMoveAreRelativeLines() {
        // m moves to (10, 10), and the pair after it is a relative line to (30, 20), the same box
        // as the absolute form.
        assertEquals(new GeometryMath(10, 10, 20, 10), bounds("m10,10 20,10"));
    }

    @Test
    public void arcWithZeroRadiusIsAStraightLine() {
        // A zero x radius makes the arc a straight line from (0, 0) to (10, 10).
        assertEquals(new GeometryMath(0, 0, 10, 10), bounds("M 0 0 A 0 5 0 0 1 10 10"));
    }

    @Test
    public void curveBoundsAreTheCurveNotItsControlPoints() {
        // The curve's y is 30t(1 - t), which peaks at 7.5 when t is 0.5, while its control points
        // reach 10.
        assertEquals(7.5f, bounds("M 0 0 C 0 10 10 10 10 0").getHeight(), 1e-4f);
    }
}
