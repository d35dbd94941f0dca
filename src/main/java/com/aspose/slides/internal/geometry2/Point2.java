/*
 * Immutable 2D point; copy and cloneT both return a new Point2 with the same x and y.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.IGenericCloneable;

public final class Point2 implements IGenericCloneable {
    /**
     * Both coordinates are final, so a Point2 cannot change after construction.
     */
    private final double x;
    private final double y;

    public Point2(double x, double y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public Object cloneT() {
        return copy();
    }

    public double getX() {
        return x;
    }

    public Point2 copy() {
        return new Point2(x, y);
    }

    public double getY() {
        return y;
    }
}
