/*
 * Converts between Android's edge-based RectF and GeometryMath, which holds x, y, width and
 * height. The Object-typed interface methods cast or return RectF, so callers must pass and expect
 * RectF values.
 */
package com.aspose.slides.ms.backend.android.System.Drawing;

import android.graphics.RectF;

import com.aspose.slides.internal.drawing.GeometryMath;
import com.aspose.slides.ms.backend.System.Drawing.GraphicsFactory;

public class RectFAdapter implements GraphicsFactory.RectangleConverter
{
    RectFAdapter()
    {
    }

    /**
     * Width and height come from the edges; RectF(10, 20, 110, 70) becomes x=10, y=20, width=100,
     * height=50.
     */
    public GeometryMath fromRectF(RectF rectF)
    {
        return new GeometryMath(
                rectF.left,
                rectF.top,
                rectF.width(),
                rectF.height());
    }

    @Override
    public GeometryMath toNativeRectangle(Object rectF)
    {
        return fromRectF((RectF) rectF);
    }

    @Override
    public Object toRectangle(GeometryMath rectangle)
    {
        return this.toRectF(rectangle);
    }

    public RectF toRectF(GeometryMath geometry)
    {
        // The reverse mapping feeds right and bottom back into the edge form, so a round trip
        // restores the same four edges.
        return new RectF(
                geometry.getX(),
                geometry.getY(),
                geometry.getRight(),
                geometry.getBottom());
    }
};
