/*
 * Immutable axis-aligned rectangle that can be built from edges or from an origin and a size. Both
 * constructors store all four edges plus an origin Point2 and a ShapeOptions size, and copy
 * rebuilds a rectangle from the edges.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.IGenericCloneable;

public class Rectangle implements IGenericCloneable {
    private final double bottom;
    private final double right;
    private final double x;
    private final double y;
    private final Point2 origin;
    private final ShapeOptions size;

    /**
     * The arguments are left, top, right and bottom edges, not width and height: (10, 20, 50, 80)
     * gives origin (10, 20) and size 40 by 60.
     */
    public Rectangle(double x, double y, double right, double bottom) {
        this.y = y;
        this.x = x;
        this.bottom = bottom;
        this.right = right;
        origin = new Point2(x, y);
        size = new ShapeOptions(right - x, bottom - y);
    }

    /**
     * Right and bottom come from adding the size's width and height to x and y, and the stored
     * origin and size are the results of their copy() calls.
     */
    public Rectangle(Point2 origin, ShapeOptions size) {
        this.y = origin.getY();
        this.x = origin.getX();
        this.bottom = this.y + size.getHeight();
        this.right = this.x + size.getWidth();
        this.origin = origin.copy();
        this.size = size.copy();
    }

    @Override
    public Object cloneT() {
        return copy();
    }

    /**
     * Returns the stored Point2 itself; Point2 has no setters, so callers cannot change it.
     */
    public Point2 getOrigin() {
        return origin;
    }

    public Rectangle copy() {
        return new Rectangle(x, y, right, bottom);
    }

    public ShapeOptions getSize() {
        return size;
    }
}
