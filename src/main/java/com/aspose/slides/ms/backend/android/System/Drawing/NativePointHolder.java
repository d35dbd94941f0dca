/*
 * Wraps an Android Point as a PointHolder: getX and getY read the point's fields on each call, and
 * getLocation returns that same Point object.
 */
package com.aspose.slides.ms.backend.android.System.Drawing;

import android.graphics.Point;

import com.aspose.slides.ms.backend.System.Drawing.PointHolder;

/**
 * Reads an Android Point; getLocation gives the wrapped point itself.
 */
class NativePointHolder implements PointHolder<Point>
{
    private final Point point;

    NativePointHolder(Point point)
    {
        this.point = point;
    }

    public int getX()
    {
        return point.x;
    }

    public int getY()
    {
        return point.y;
    }

    public Point getLocation()
    {
        return point;
    }
}
