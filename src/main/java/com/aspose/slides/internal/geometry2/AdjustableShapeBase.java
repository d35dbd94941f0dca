/*
 * Merges the given path arguments into one and scales their point pairs against the shape's first
 * two guides.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.Collections.Generic.List;

/**
 * Base class for shapes with adjustment values.
 */
public abstract class AdjustableShapeBase extends GeometryBase2 {

    /*package-private*/
    @Override
    PathFigure[] createPaths(List<PathArgs> pathFigureArgs) {
        // Needs at least two guides, or the indexing below throws.
        final PathGuide[] guides = this.getGuides();
        final GeometryBase2.PathArgs data = GeometryBase2.PathArgs.combine(pathFigureArgs);
        return this.scalePaths(data.getPairs(), data.getSecond(), guides[0], guides[1]);
    }
}
