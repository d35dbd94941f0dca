/*
 * Builds a figure as an ordered list of FigureSegments, each appended at the end, whether a
 * two-point line, a rectangle polyline or any given segment, and lets callers read them back by
 * index. The closed flag is kept apart from the segments and changes only through setClosed.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.GeometryMath;
import com.aspose.slides.internal.drawing.Span;
import com.aspose.slides.internal.drawing.StyleSource;

/** One figure of a path: connected line and Bezier segments, open or closed. */
public class PathFigure extends StyleSource {
    /**
     * Insertion order is kept, and it is the order the segments follow in the figure.
     */
    private final List<FigureSegment> segments = new List<FigureSegment>();
    private boolean closed;

    public final void addSegment(FigureSegment segment) {
        segments.addItem(segment);
    }

    public final void addLine(Span start, Span end) {
        addSegment(new LineSegment(start, end));
    }

    /** The rectangle's corners clockwise from its top-left (as a polyline). */
    public final void addRectangle(GeometryMath r) {
        // A rectangle at (0,0) of 10 x 5 gives the points (0,0), (10,0), (10,5), (0,5), with no
        // fifth point back to the start.
        addSegment(new LineSegment(new float[]{r.getLeft(), r.getTop(), r.getRight(), r.getTop(), r.getRight(), r.getBottom(), r.getLeft(), r.getBottom()}));
    }

    public final int getCount() {
        return segments.size();
    }

    public final FigureSegment getSegment(int index) {
        return segments.get_Item(index);
    }

    public final boolean isClosed() {
        return closed;
    }

    public final void setClosed(boolean value) {
        closed = value;
    }
}
