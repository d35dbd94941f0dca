/*
 * Geometry with no outline and shape type 0. createPaths ignores its list and returns an empty
 * array. buildPath returns a frame-sized path with no points. copy and cloneT return new
 * instances.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.Collections.Generic.List;

public class EmptyShapeGeometry extends GeometryBase2 {

    @Override
    public Object cloneT() {
        return copy();
    }

    @Override
    public int getShapeType() {
        return 0;
    }

    @Override
    PathFigure[] createPaths(List<PathArgs> pathList) {
        return new PathFigure[0];
    }

    @Override
    public GeometryBase2 copy() {
        return new EmptyShapeGeometry();
    }

    @Override
    public PathGeometry2 buildPath() {
        // This still needs an owner with a frame, because the path size is read from it.
        return new PathGeometry2(getOwner().getFrame().getWidth(), getOwner().getFrame().getHeight(), 0, false, true);
    }
}
