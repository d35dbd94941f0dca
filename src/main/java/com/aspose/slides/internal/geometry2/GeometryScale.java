/*
 * Holds a GeometryValue together with an integer index. copy builds a new instance that shares the
 * same GeometryValue reference, and cloneT returns that copy.
 */
package com.aspose.slides.internal.geometry2;

/**
 * Pairs a {@link GeometryValue} with an integer index.
 */
public final class GeometryScale extends CloneableValue {
    private GeometryValue scale;
    private int index;

    public GeometryScale(GeometryValue scale, int index) {
        setScale(scale);
        setIndex(index);
    }

    @Override
    public Object cloneT() {
        return copy();
    }

    public final GeometryValue getScale() {
        return this.scale;
    }

    public final int getIndex() {
        return this.index;
    }

    /**
     * Any int is accepted; unlike GeometryValue, no range check is made.
     */
    public final void setIndex(int index) {
        this.index = index;
    }

    public final void setScale(GeometryValue scale) {
        this.scale = scale;
    }

    @Override
    public CloneableValue copy() {
        return new GeometryScale(scale, index);
    }
}
