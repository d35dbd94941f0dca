package com.aspose.slides.internal.geometry2;

import com.aspose.slides.IGenericCloneable;

/**
 * Represents a grouping of four values that specify lengths of bounding edges.
 */
public final class Extents implements IGenericCloneable {

    /**
     * Initializes a new instance with all values set to zero.
     */
    public Extents() {
        // All four fields are final, so each constructor has to assign every one of them.
        this.bottom = 0.0;
        this.left = 0.0;
        this.right = 0.0;
        this.top = 0.0;
    }

    /**
     * Initializes a new instance with the passed in left, top, right, and bottom values.
     */
    public Extents(double left, double top, double right, double bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * The length of the bottom bounding edge.
     */
    private final double bottom;

    /**
     * The length of the right bounding edge.
     */
    private final double right;

    /**
     * The length of the left bounding edge.
     */
    private final double left;

    /**
     * The length of the top bounding edge.
     */
    private final double top;

    /**
     * Creates and returns a copy of this object.
     *
     * @return a new object that is a copy of this instance.
     */
    @Override
    public Object cloneT() {
        // Delegates to copy, so both clone paths return a new Extents with the same four values.
        return copy();
    }

    public double getBottom() { return this.bottom; }

    public double getRight() { return this.right; }

    public double getLeft() { return this.left; }

    public double getTop() { return this.top; }

    /**
     * Creates a copy of this instance.
     *
     * @return A new object that is a copy of this instance.
     */
    public Extents copy() {
        // The arguments follow the constructor's left, top, right, bottom order. Reordering them
        // would swap edges in the copy.
        return new Extents(getLeft(), getTop(), getRight(), getBottom());
    }
}
