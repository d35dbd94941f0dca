package com.aspose.slides.internal.geometry2;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

/**
 * A list of points with a fill flag and a size fixed at construction. The size is kept apart from
 * the point count, so getSize never reflects added points.
 */
public final class Subpath implements IGenericEnumerable<Point2D> {
    private final int size;
    private final List<Point2D> points;
    private boolean frozen;
    private final boolean filled;

    /**
     * Instantiates a new subpath of the specified size. The subpath is filled
     * and not frozen.
     *
     * @param size The size.
     */
    public Subpath(int size) {
        this.size = size;
        this.points = new List<Point2D>();
        this.frozen = false;
        this.filled = true;
    }

    /**
     * Instantiates a new subpath of the specified size and fill state.
     * The subpath is not frozen.
     *
     * @param size The size.
     * @param filled Whether the subpath is filled.
     */
    public Subpath(int size, boolean filled) {
        this.size = size;
        this.points = new List<Point2D>();
        this.frozen = false;
        this.filled = filled;
    }

    /**
     * Gets the point count.
     *
     * @return The point count.
     */
    public final int getPointCount() {
        return points.size();
    }

    /**
     * Gets the point at the specified index.
     *
     * @param index The index.
     * @return The point.
     */
    public final Point2D getPoint(int index) {
        return points.get_Item(index);
    }

    /**
     * Sets the point at the specified index.
     *
     * @param index The index.
     * @param value The value.
     */
    public final void setPoint(int index, Point2D value) {
        // The list holds value.copy(), not the caller's instance. This replaces an existing index
        // and never appends.
        points.set_Item(index, value.copy());
    }

    /**
     * Adds the point.
     *
     * @param point The point.
     */
    public final void addPoint(Point2D point) {
        points.addItem(point.copy());
    }

    /**
     * Gets the size passed to the constructor.
     *
     * @return The size.
     */
    public final int getSize() {
        return size;
    }

    /**
     * Gets a value indicating whether this subpath is frozen.
     *
     * @return {@code true} if it is frozen; otherwise, {@code false}.
     */
    public final boolean isFrozen() {
        return frozen;
    }

    /**
     * Gets a value indicating whether this subpath is filled.
     *
     * @return {@code true} if it is filled; otherwise, {@code false}.
     */
    public final boolean isFilled() {
        return filled;
    }

    @Override
    public final IGenericEnumerator<Point2D> iterator() {
        return points.iterator();
    }

    /**
     * Marks the subpath as frozen and trims the point storage.
     */
    public final void freeze() {
        // The flag is only recorded here and read through isFrozen. trimExcess only releases spare
        // capacity.
        this.frozen = true;
        points.trimExcess();
    }

    /**
     * Gets the bounding box of the points.
     *
     * @return The axis-aligned bounding box of the points, or an empty box if there are none.
     */
    public final Box2D getBounds() {
        // No points yields a default Box2D, not the inverted box the sentinels below would give.
        if (points.size() == 0) {
            return new Box2D();
        }

        int count = points.size();
        // Maxima start at -Double.MAX_VALUE, not Double.MIN_VALUE, which is the smallest positive
        // value and would fail on all-negative coordinates. A single point gives a zero-size box.
        double maxX = -Double.MAX_VALUE;
        double maxY = -Double.MAX_VALUE;
        double minY = Double.MAX_VALUE;
        double minX = Double.MAX_VALUE;
        for (int i = 0; i < count; i++) {
            Point2D point = points.get_Item(i).copy();
            if (point.getX() < minX)
                minX = point.getX();

            if (point.getY() < minY)
                minY = point.getY();

            if (point.getX() > maxX)
                maxX = point.getX();

            if (point.getY() > maxY)
                maxY = point.getY();
        }

        return new Box2D(minX, minY, maxX, maxY);
    }
}
