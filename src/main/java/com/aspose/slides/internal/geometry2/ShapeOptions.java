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

    /** The first value is the width (Rectangle builds it as right - x). */
    public final double getWidth() {
        return first;
    }

    /** The second value is the height (Rectangle builds it as bottom - y). */
    public final double getHeight() {
        return second;
    }

    public final double width() {
        return first;
    }

    public final double height() {
        return second;
    }

    /** The horizontal extent, read under this name by the presets that draw along the top edge first. */
    public final double getOrigin() {
        return first;
    }

    /** The vertical extent, paired with getOrigin. */
    public final double getSize() {
        return second;
    }

    /** The width, under the name the presets that read the size as a vector use. */
    public final double getX() {
        return first;
    }

    /** How far the next element starts after this one: the width. */
    public final double getAdvance() {
        return first;
    }

    /** The height, paired with getX. */
    public final double getY() {
        return second;
    }
}
