/*
 * Records a clip area as a tree instead of computing it at once: its own shapes and appended
 * regions form a union, or the whole plane when infinite is set, and each intersected region
 * narrows that area. Edits keep their own copies of the paths and regions given, transform moves
 * all stored geometry alike, and toNative turns the tree into one Android path.
 */
package com.aspose.slides.internal.drawing;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2d.GraphicsPath;
import com.aspose.slides.internal.drawing2d.Matrix;

/**
 * An area to clip to: infinite, or the union of its shapes, cut down by every region it was
 * intersected with. Shapes are kept as copies in the coordinates they were given in.
 */
public class ClipRegion {
    /**
     * When set, the union is the whole plane; shapes and parts stay empty, but intersections may
     * still narrow it.
     */
    private boolean infinite;
    private final List<GraphicsPath> shapes = new List<GraphicsPath>();
    private final List<ClipRegion> intersections = new List<ClipRegion>();
    private final List<ClipRegion> parts = new List<ClipRegion>();

    /** An empty region. */
    public ClipRegion() {
    }

    public ClipRegion(GeometryMath rect) {
        setRect(rect);
    }

    public final boolean isInfinite() {
        // A region whose union is infinite but has been intersected is no longer the whole plane,
        // so the flag alone is not enough.
        return infinite && intersections.size() == 0;
    }

    public final void makeEmpty() {
        infinite = false;
        shapes.clear();
        intersections.clear();
        parts.clear();
    }

    public final void setInfinite() {
        infinite = true;
        shapes.clear();
        intersections.clear();
        parts.clear();
    }

    /** Makes the region exactly the rectangle. */
    public final void setRect(GeometryMath rect) {
        infinite = false;
        shapes.clear();
        intersections.clear();
        parts.clear();
        GraphicsPath path = new GraphicsPath();
        path.addRectangle(rect);
        shapes.addItem(path);
    }

    /** Adds the shape's area to the region. */
    public final void addPath(GraphicsPath shape) {
        // Adding to an infinite union changes nothing, so the shape is dropped.
        if (!infinite) {
            shapes.addItem((GraphicsPath) shape.deepClone());
        }
    }

    /** Adds the other region's area to this one. */
    public final void appendShape(ClipRegion other) {
        // An infinite other makes the union the whole plane, which also drops any intersections
        // this region had, since setInfinite clears them.
        if (other.isInfinite()) {
            setInfinite();
        } else if (!infinite) {
            parts.addItem(other.copy());
        }
    }

    public final void clipTo(GeometryMath rect) {
        intersect(new ClipRegion(rect));
    }

    public final void intersect(GraphicsPath shape) {
        ClipRegion other = new ClipRegion();
        other.addPath(shape);
        intersect(other);
    }

    public final void intersect(ClipRegion other) {
        // Intersecting with an infinite region leaves the area unchanged, so nothing is stored.
        if (!other.isInfinite()) {
            intersections.addItem(other.copy());
        }
    }

    public final void transform(Matrix matrix) {
        for (GraphicsPath path : shapes) {
            path.transform(matrix);
        }
        for (ClipRegion region : intersections) {
            region.transform(matrix);
        }
        for (ClipRegion region : parts) {
            region.transform(matrix);
        }
    }

    public final ClipRegion copy() {
        ClipRegion result = new ClipRegion();
        result.infinite = infinite;
        for (GraphicsPath path : shapes) {
            result.shapes.addItem((GraphicsPath) path.deepClone());
        }
        for (ClipRegion region : intersections) {
            result.intersections.addItem(region.copy());
        }
        for (ClipRegion region : parts) {
            result.parts.addItem(region.copy());
        }
        return result;
    }

    /** The region as an Android path, or null when it is infinite. */
    public final android.graphics.Path toNative() {
        // null stands for the whole plane until an intersection gives a finite path.
        android.graphics.Path result = null;
        if (!infinite) {
            result = new android.graphics.Path();
            for (GraphicsPath shape : shapes) {
                result.op(Graphics.toNative(shape), android.graphics.Path.Op.UNION);
            }
            for (ClipRegion region : parts) {
                android.graphics.Path p = region.toNative();
                if (p != null) {
                    result.op(p, android.graphics.Path.Op.UNION);
                }
            }
        }
        // Intersections are applied after the union is built; for example a 10 by 10 square at 0,0
        // intersected with one at 5,5 yields the 5 by 5 square from 5,5 to 10,10.
        for (ClipRegion region : intersections) {
            android.graphics.Path p = region.toNative();
            // For an infinite union the first intersection's path becomes the starting area; an
            // infinite one leaves result null.
            if (result == null) {
                result = p;
            } else if (p != null) {
                result.op(p, android.graphics.Path.Op.INTERSECT);
            }
        }
        return result;
    }
}
