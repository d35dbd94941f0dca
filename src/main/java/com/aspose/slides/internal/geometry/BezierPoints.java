/*
 * Collects the four points of a cubic Bezier, one setter each, and hands them out through toArray
 * in start, first control, second control, end order, the order BezierSegment's constructor takes
 * them in.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.internal.drawing.Span;

/** Start, two control points and end of a cubic Bezier. */
public class BezierPoints {
    /**
     * Every point starts as a new default Span, so a point never set still yields a non-null
     * entry.
     */
    private Span start = new Span(), control1 = new Span(), control2 = new Span(), end = new Span();

    public final void setStartPoint(Span value) {
        start = value.copy();
    }

    public final void setFirstControlPoint(Span value) {
        control1 = value.copy();
    }

    public final void setSecondControlPoint(Span value) {
        control2 = value.copy();
    }

    public final void setEndPoint(Span value) {
        end = value.copy();
    }

    public final Span[] toArray() {
        // Builds a new array from each point's copy() result, never the stored fields themselves.
        return new Span[]{start.copy(), control1.copy(), control2.copy(), end.copy()};
    }

    public final BezierPoints copy() {
        BezierPoints p = new BezierPoints();
        p.start = start.copy();
        p.control1 = control1.copy();
        p.control2 = control2.copy();
        p.end = end.copy();
        return p;
    }
}
