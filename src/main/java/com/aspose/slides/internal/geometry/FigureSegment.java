package com.aspose.slides.internal.geometry;

import com.aspose.slides.internal.drawing.Span;

/** One segment of a PathFigure. */
public abstract class FigureSegment {
    /** The segment's points in drawing order (live: moving them moves the segment). */
    public abstract Span[] getPoints();
}
