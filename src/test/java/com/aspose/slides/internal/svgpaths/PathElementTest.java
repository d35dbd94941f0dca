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
        assertEquals(new GeometryMath(10, 10, 20, 10), bounds("m10,10 20,10"));
    }

    @Test
    public void arcBoundsAreTheCurveNotItsControlPoints() {
        GeometryMath b = bounds("M 0 10 A 10 10 0 1 1 20 10 A10 10 0 1 1 0 10z");
        assertEquals(0f, b.getY(), 0.01f);
        assertEquals(20f, b.getHeight(), 0.01f);
    }
}
