/*
 * Layout node that scales a chart axis element along one direction and draws its axis line. The
 * constructor checks once whether the element is one of four layout types; those are handled
 * horizontally and all others vertically. applyAnimation sets one scale factor from the size of
 * the axis text bounds and fixes the other at 1. applyBounds then draws the line from the absolute
 * position along the matching offset, and applyEnd does nothing.
 */
package com.aspose.slides;

public class ChartAxisElementAnimation extends LayoutNode2 {
    private AxisElementBase axisElement;
    private boolean reversed;
    private boolean isChartAxisElement;

    public ChartAxisElementAnimation(AxisElementBase axisElement, boolean reversed)
    {
        // The type check runs once here, so later calls reuse the stored flag.
        isChartAxisElement =
                com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(axisElement, StackedSeriesLayout.class)
                        || com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(axisElement, ChartAxisLayout.class)
                        || com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(axisElement, DateAxisLayout.class)
                        || com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(axisElement, LogAxisLayout.class);
        this.axisElement = axisElement;
        this.reversed = reversed;
    }

    @Override
    protected void applyAnimation(ChartBounds layout)
    {
        // The reversed flag selects measureReversed instead of measure; only the scale along the
        // element's direction is measured.
        if (reversed)
        {
            if (isChartAxisElement)
            {
                this.setScaleX(AxisMeasurer.measureReversed(axisElement.getAxisData().createTextBounds().getSize()));
                this.setScaleY((float)1);
            }
            else
            {
                this.setScaleX((float)1);
                this.setScaleY(AxisMeasurer.measureReversed(axisElement.getAxisData().createTextBounds().getSize()));
            }
        }
        else
        {
            if (isChartAxisElement)
            {
                this.setScaleX(AxisMeasurer.measure(axisElement.getAxisData().createTextBounds().getSize()));
                this.setScaleY((float)1);
            }
            else
            {
                this.setScaleX((float)1);
                this.setScaleY(AxisMeasurer.measure(axisElement.getAxisData().createTextBounds().getSize()));
            }
        }
    }

    @Override
    protected void applyBounds()
    {
        if (isChartAxisElement)
        {
            // Horizontal line: y stays fixed and x runs across the X offset.
            axisElement.getAxisData().drawAxisLine(getAbsoluteX(),
                    getAbsoluteY(), getAbsoluteX() + getOffsetX(), getAbsoluteY());
        }
        else
        {
            // Vertical line: x stays fixed and y runs across the Y offset.
            axisElement.getAxisData().drawAxisLine(getAbsoluteX(),
                    getAbsoluteY(), getAbsoluteX(), getAbsoluteY() + getOffsetY());
        }
    }

    public final boolean isReversed() 
    {
        return reversed;
    }

    @Override
    protected void applyEnd(ChartBounds bounds)
    {

    }
}
