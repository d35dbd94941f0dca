/*
 * Positions one chart point along a horizontal value axis, where x comes from converting the
 * cumulative value through the value axis and y comes from the point's vertical band (base or top
 * plus height). The anchor and alternate points sit at opposite ends of that band at the same x,
 * and the category axis's plot order decides which end is which. The label overload picks where a
 * data label connects, with extra rules for stacked and percent-stacked series that depend on
 * isEdgeNode, isLeading and isReversed. valueToPosition turns a value span into a width scaled to
 * the axis range.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing.Span;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.MathUtil;

public class AxisLayout extends ChartPointBase
{
    public AxisLayout(DataPointFormatter point)
    {
        super(point);
    }

    @Override
    Span getAnchorPoint()
    {
        // A reversed category axis puts the anchor at getBaseY(); otherwise it goes at getBaseY()
        // + getHeight(). getAlternatePoint always takes the other end, so the two points together
        // cover the band.
        return (this.getParentSeries().getAxes().categoryAxis.getAxisData().getAxis().isPlotOrderReversed()) 
        		? new Span(this.getParentSeries().getAxes().valueAxis.convertValue(getCumulativeValue()),
        				   this.getBaseY()) 
        		: new Span(getParentSeries().getAxes().valueAxis.convertValue(getCumulativeValue()),
        				   this.getBaseY() + this.getHeight());
    }

    @Override
    Span getAlternatePoint()
    {
        return (!this.getParentSeries().getAxes().categoryAxis.getAxisData().getAxis().isPlotOrderReversed()) 
        		? new Span(getParentSeries().getAxes().valueAxis.convertValue(getCumulativeValue()),
        				   this.getBaseY()) 
        		: new Span(getParentSeries().getAxes().valueAxis.convertValue(getCumulativeValue()),
     				   	   this.getBaseY() + this.getHeight());
    }

    @Override
    Span createDrawable()
    {
        // The y value is the vertical midpoint of the band, measured from getBaseY().
        return new Span(getParentSeries().getAxes().valueAxis.convertValue(getCumulativeValue()),
                        this.getBaseY() + this.getHeight() / 2);
    }

    @Override
    Span createDrawable(DataLabelLayout3 label)
    {
        // The default point is measured from getTop(), unlike createDrawable(), which starts from
        // getBaseY().
        Span defaultpoint = new Span(getParentSeries().getAxes().valueAxis.convertValue(getCumulativeValue()),
                                     this.getTop() + this.getHeight() / 2);
        // Only stacked and percent-stacked series get the edge and leading rules. Every other type
        // returns the default point.
        if (ChartTypeCharacterizer.isStacked(getParentSeries().getSeriesLayout().getSeries().getType()) 
        		|| ChartTypeCharacterizer.isPercentsStacked(getParentSeries().getSeriesLayout().getSeries().getType()))
        {
            // Both bounds sit at the horizontal centre of the point, on its top edge and its
            // bottom edge.
            Span upperbounds = new Span(this.getLeft() + this.getWidth() / 2, this.getTop());
            Span lowerbounds = new Span(this.getLeft() + this.getWidth() / 2, this.getTop() + this.getHeight());
            // On an edge node, a label past the value end (reversed and label x > default x) snaps
            // to the default point. A label left of the point (not reversed) snaps to the left
            // edge at mid height.
            if (this.isEdgeNode())
            {
                if (this.isReversed() && label.getPosition().getX() > defaultpoint.getX())
                    return defaultpoint;
                if (this.isReversed() == false && label.getPosition().getX() < this.getLeft())
                    return new Span(this.getLeft(), defaultpoint.getY());
            }
            // The leading-node rules mirror the edge-node rules, with the reversed and
            // non-reversed cases swapped.
            if (this.isLeading())
            {
                if (this.isReversed() && label.getPosition().getX() < this.getLeft()) 
                	return new Span(this.getLeft(), defaultpoint.getY());
                if (this.isReversed() == false && label.getPosition().getX() > defaultpoint.getX()) 
                	return defaultpoint;
            }
            // When no edge or leading rule applies, a label at or above the default y, by
            // coordinate, gets the top centre, and any other label gets the bottom centre.
            return (label.getPosition().getY() <= defaultpoint.getY()) ? upperbounds : lowerbounds;
        }            
        else
        {
            return defaultpoint;
        }
    }

    @Override
    protected void applyStyle(SizeF2 position)
    {
    }

    @Override
    protected void applyLayout(SizeF2 position)
    {
        // The size comes straight from the arranged position, with no scaling.
        setWidth(position.getWidth());
        setHeight(position.getHeight());
    }

    /**
     * Returns width-units for the point's value span. Non-log example: scale 0, value 25, min 0,
     * max 100, width 200 gives 25 / 100 * 200 = 50.
     */
    final float valueToPosition(SizeF2 position)
    {
        double distance = 0;

        ValueAxisBase axis = (ValueAxisBase)TypeHelper.safeCast(getParentSeries().getAxes().valueAxis, ValueAxisBase.class);
        double max = axis.getAxisData().getAxis().isLogarithmic() 
        		? MathUtil.remainder(axis.getScaleMax(), axis.getAxisData().getAxis().getLogBase()) 
                : axis.getScaleMax();
        double min = axis.getAxisData().getAxis().isLogarithmic() 
        		? MathUtil.remainder(axis.getScaleMin(), axis.getAxisData().getAxis().getLogBase()) 
                : axis.getScaleMin();

        if (ChartTypeCharacterizer.isPercentsStacked(getParentSeries().getSeriesLayout().getSeries().getType()))
        {
            // Percent-stacked case: with a value of 30 and a stack total of 120, the displacement
            // is 0.25. If max - min is 1 and the width is 200, the result is 50.
            double displacement = MathUtil.abs(this.getPoint().getEffectiveValue()) * 1.0 / getParentSeries().getStackTotal(this.getIndexInSeries());
            return (float)displacement / (float)(max - min) * position.getWidth();
        }

        if (axis.getAxisData().getAxis().isLogarithmic())
        {
            // On a log axis, the span runs from the cumulative value to its log-scale position
            // minus the point's value, rounded to 4 places. A result of 0 is kept as 0 rather than
            // being converted back.
            double channelBounds = MathUtil.round(axis.getAxisData().toLogScale(getCumulativeValue()) - this.getPoint().getEffectiveValue(), 4);
            channelBounds = channelBounds != 0 ? axis.getAxisData().fromLogScale(channelBounds) : channelBounds;
            float pt0 = axis.convertValue(getCumulativeValue());
            float pt1 = axis.convertValue(channelBounds);
            // Taking max minus min makes the pixel distance non-negative, whichever way the axis
            // runs.
            return MathUtil.max(pt0, pt1) - MathUtil.min(pt0, pt1);
        }
        else
            distance = MathUtil.abs(ChartTypeCharacterizer.isStacked(getParentSeries().getSeriesLayout().getSeries().getType()) 
            		? this.getPoint().getEffectiveValue() : axis.getScale() - this.getPoint().getEffectiveValue());

        return (float)distance / (float)(max - min) * position.getWidth();
    }

    /**
     * Returns false when the cumulative value is below zero on a non-reversed value axis, or above
     * zero on a reversed one. Example: non-stacked, scale 10, cumulative 5, not reversed gives 5 <
     * 10, so the result is false.
     */
    final boolean isReversed()
    {
        double zero = getParentSeries().getAxes().valueAxis.getScale();
        if (ChartTypeCharacterizer.isStacked(getParentSeries().getSeriesLayout().getSeries().getType()) 
                || ChartTypeCharacterizer.isPercentsStacked(getParentSeries().getSeriesLayout().getSeries().getType()))
            zero = 0;
        return !((getCumulativeValue() < zero && !getParentSeries().getAxes().valueAxis.getAxisData().getAxis().isPlotOrderReversed())
                || (getParentSeries().getAxes().valueAxis.getAxisData().getAxis().isPlotOrderReversed() && getCumulativeValue() > zero));
    }
}
