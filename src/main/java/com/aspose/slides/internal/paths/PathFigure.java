/*
 * Keeps a figure's points in a list that getPoints hands out directly, so callers fill and edit it
 * there.
 */
package com.aspose.slides.internal.paths;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.graphics.Span;

/**
 * A figure given by its points.
 */
public class PathFigure {
    private final List<Span> points = new List<Span>();

    public final List<Span> getPoints() {
        return points;
    }
}
