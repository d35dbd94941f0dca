/*
 * A FigureSegment of four points in Bezier order, whose getPoints returns the stored array itself.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.internal.drawing.Span;

/** A cubic Bezier: start, first control, second control, end. */
public class BezierSegment extends FigureSegment {
    private final Span[] points;

    public BezierSegment(BezierPoints points) {
        this.points = points.toArray();
    }

    public BezierSegment(Span start, Span control1, Span control2, Span end) {
        // Stores the passed Spans directly, without calling copy on them.
        points = new Span[]{start, control1, control2, end};
    }

    @Override
    public Span[] getPoints() {
        return points;
    }
}
