/*
 * Has PathGeometry build an outline from the parsed SVG segments, then appends that outline's
 * figures into a fresh DrawContext and returns the context.
 */
package com.aspose.slides.internal.pathgeom;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2d.DrawContext;
import com.aspose.slides.internal.pathdata.PathSegment;

/** Turns SVG path segments into a drawable path. */
public final class PathConverter {
    private PathConverter() {
    }

    public static DrawContext toGraphicsPath(List<PathSegment> segments) {
        DrawContext path = new DrawContext();
        PathGeometry.buildPath(segments).appendTo(path);
        return path;
    }
}
