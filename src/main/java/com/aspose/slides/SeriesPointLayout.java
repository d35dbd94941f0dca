/*
 * Holds a data point with its ratio and value. applyPosition draws the minus error bars, and
 * refresh draws the plus error bars and then the point, each through the current layout geometry
 * transform.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing.GeometryMath;

public class SeriesPointLayout extends LabelPointRef
{
    public SeriesPointLayout(DataPointFormatter point, double ratio)
    {
        super(ratio, point.getEffectiveValue());
        this.point = point;
    }

    private final DataPointFormatter point;

    @Override
    void applyPosition()
    {
    	GeometryMath t = getLayoutContext().getGeometry();
        point.drawMinusErrorBars(t.getTransform());
    }

    @Override
    protected void refresh()
    {
    	GeometryMath t = getLayoutContext().getGeometry();
        point.drawPlusErrorBars(t.getTransform());
        point.drawPoint(t.getTransform());
    }
}
