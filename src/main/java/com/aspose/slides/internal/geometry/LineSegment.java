/*
 * A FigureSegment whose points come from two Spans or from a flat x, y array; getPoints returns
 * the stored array.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.internal.drawing.Span;

/** A polyline through its points. */
public class LineSegment extends FigureSegment {
    private final Span[] points;

    /** From x, y pairs. */
    public LineSegment(float[] xy) {
        // Integer division drops a trailing odd value: 5 floats give 2 points, ignoring the fifth.
        points = new Span[xy.length / 2];
        for (int i = 0; i < points.length; i++) {
            points[i] = new Span(xy[2 * i], xy[2 * i + 1]);
        }
    }

    public LineSegment(Span start, Span end) {
        points = new Span[]{start, end};
    }

    @Override
    public Span[] getPoints() {
        return points;
    }
}
