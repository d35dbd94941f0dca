/*
 * Wraps Android Point and PointF values in the backend's holder types. The Object-typed interface
 * methods cast their argument before delegating, so passing any other type throws
 * ClassCastException.
 */
package com.aspose.slides.ms.backend.android.System.Drawing;

import android.graphics.Point;
import android.graphics.PointF;

import com.aspose.slides.ms.backend.System.Drawing.GraphicsFactory;
import com.aspose.slides.ms.backend.System.Drawing.PointHolder;
import com.aspose.slides.ms.backend.System.Drawing.PositionHolder;

public class PointFactory implements GraphicsFactory.PointConverter
{
    PointFactory()
    {
    }

    public PositionHolder createPointF(PointF pointF)
    {
        return new NativePositionHolder(pointF);
    }

    public PointHolder createPoint(Point point)
    {
        return new NativePointHolder(point);
    }

    @Override
    public PointHolder toNativePoint(Object point)
    {
        // Integer points go to NativePointHolder; float points use toPositionHolder.
        return createPoint((Point) point);
    }

    @Override
    public PositionHolder toPositionHolder(Object pointF)
    {
        return createPointF((PointF) pointF);
    }
}
