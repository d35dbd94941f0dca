package com.aspose.slides.ms.backend.android.System.Drawing;

import android.graphics.PointF;

import com.aspose.slides.ms.backend.System.Drawing.PositionHolder;

/**
 * Reads and writes an Android PointF in place; getLocation gives the wrapped point itself.
 */
class NativePositionHolder implements PositionHolder<PointF>
{
    private final PointF point;

    NativePositionHolder(PointF point)
    {
        this.point = point;
    }

    public float getX()
    {
        return point.x;
    }

    public float getY()
    {
        return point.y;
    }

    public void setX(float value)
    {
        point.x = value;
    }

    public void setY(float value)
    {
        point.y = value;
    }

    public PointF getLocation()
    {
        return point;
    }
}
