/*
 * Holds a 3D origin plus z and y axis vectors, which start at (0,0,0), (0,0,1) and (0,1,0). copy
 * writes each part into the objects of a fresh instance through copyTo, so the copy and the source
 * never share those three objects.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.IGenericCloneable;

public final class Axes3D implements IGenericCloneable {
    private Point3D2 origin;
    private Vector3D zAxis;
    private Vector3D yAxis;

    public Axes3D() {
        origin = new Point3D2();
        zAxis = new Vector3D();
        yAxis = new Vector3D();
        origin = new Point3D2(0, 0, 0);
        zAxis = new Vector3D(0, 0, 1);
        yAxis = new Vector3D(0, 1, 0);
    }

    @Override
    public Object cloneT() {
        return copy();
    }

    public Axes3D copy() {
        Axes3D axes = new Axes3D();
        origin.copyTo(axes.origin);
        zAxis.copyTo(axes.zAxis);
        yAxis.copyTo(axes.yAxis);
        return axes;
    }
}
