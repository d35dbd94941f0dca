/*
 * Holds three double coordinates that are set only in the constructor. copy and cloneT return a
 * new Point3D with the same values, and zero builds one whose coordinates are all 0.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.IGenericCloneable;

public final class Point3D implements IGenericCloneable {
    private double coordX;
    private double coordY;
    private double coordZ;

    public Point3D(final double x, final double y, final double z) {
        this.coordX = x;
        this.coordY = y;
        this.coordZ = z;
    }

    public static Point3D zero() {
        return new Point3D(0, 0, 0);
    }

    @Override
    public Object cloneT() {
        return copy();
    }

    /**
     * A new object is returned, so changes to the copy cannot reach the original through this
     * class's own API.
     */
    public final Point3D copy() {
        return new Point3D(coordX, coordY, coordZ);
    }
}
