package com.aspose.slides.internal.geometry2;

import com.aspose.slides.IGenericCloneable;

/**
 * Pair of doubles; no member shown changes them after construction.
 */
public final class ShapeOptions implements IGenericCloneable {
    private double first;
    private double second;

    public ShapeOptions(double first, double second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Object cloneT() {
        return copy();
    }

    public final double getFirst() {
        return first;
    }

    /**
     * Returns a new instance with the same two values, so cloneT never hands back this object.
     */
    public ShapeOptions copy() {
        return new ShapeOptions(first, second);
    }

    public final double getSecond() {
        return second;
    }
}
