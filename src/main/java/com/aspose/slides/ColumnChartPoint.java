/*
 * Column-point layout that places a bar's anchor, centre and edge points by converting its extent
 * through the parent chart's primary axis. createDrawable chooses where a data label's line
 * starts, which is the start that BarGroupBase.updateLeaderLines passes on to tryBuildLine. For
 * stacked types that choice depends on whether the point is trailing or leading at its category,
 * whether isWithinRange holds, and where the label sits. measureBarWidth scales a value share of
 * the axis range to the given height. It can also move the axis origin first on logarithmic axes.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing.Span;
import com.aspose.slides.ms.System.MathUtil;

public class ColumnChartPoint extends ChartPointBase {

    public ColumnChartPoint(final DataPointFormatter renderer) {
        super(renderer);
    }

    @Override
    Span getAnchorPoint() {
        // A reversed secondary axis moves the anchor to the right edge, and getAlternatePoint
        // swaps to the left edge in the same case.
        if (this.getParentSeries().getChart2().secondaryAxis.getAxisData().getAxis().isPlotOrderReversed()) {
            return new Span(this.getRelativeX() + this.getOffsetX(), this.getParentSeries().getChart2().primaryAxis.convertValue(this.getExtent()));
        }
        return new Span(this.getRelativeX(), this.getParentSeries().getChart2().primaryAxis.convertValue(this.getExtent()));
    }

    @Override
    Span getCenterPoint() {
        return new Span(this.getRelativeX() + this.getOffsetX() / 2.0f, this.getParentSeries().getChart2().primaryAxis.convertValue(this.getExtent()));
    }

    @Override
    Span createDrawable(final DataLabelLayout3 lh) {
        // ctr is the bar's horizontal centre at the pixel y of its extent. Non-stacked types
        // always use it.
        final Span ctr = new Span(this.getAbsoluteX() + this.getOffsetX() / 2.0f, this.getParentSeries().getChart2().primaryAxis.convertValue(this.getExtent()));
        if (ChartTypeCharacterizer.isStackedType(this.getParentSeries().getChartGroup().getSeriesGroup().getType()) || ChartTypeCharacterizer.isPercentStackedType(this.getParentSeries().getChartGroup().getSeriesGroup().getType())) {
            // start and end are the bar's left and right edges at its vertical middle.
            final Span start = new Span(this.getAbsoluteX(), this.getAbsoluteY() + this.getOffsetY() / 2.0f);
            final Span end = new Span(this.getAbsoluteX() + this.getOffsetX(), this.getAbsoluteY() + this.getOffsetY() / 2.0f);
            // For the top bar of a stack with the label above its top edge, a bar within range
            // starts at ctr. A bar out of range starts at its top edge below the centre x.
            if (this.isTrailing()) {
                if (this.isWithinRange() && lh.getPosition().getY() < this.getAbsoluteY()) {
                    return ctr;
                }
                if (!this.isWithinRange() && lh.getPosition().getY() < this.getAbsoluteY()) {
                    return new Span(ctr.getX(), this.getAbsoluteY());
                }
            }
            // For the bottom bar of a stack with the label below it, a bar within range starts at
            // ctr moved down by the bar height. A bar out of range starts at ctr.
            if (this.isLeading()) {
                if (this.isWithinRange() && lh.getPosition().getY() > this.getAbsoluteY() + this.getOffsetY()) {
                    return new Span(ctr.getX(), ctr.getY() + this.getOffsetY());
                }
                if (!this.isWithinRange() && lh.getPosition().getY() > ctr.getY()) {
                    return ctr;
                }
            }
            // Otherwise the line starts at the side nearer the label. With a bar at x 100 and
            // width 40, ctr.x is 120, so a label at x 110 gets the left edge.
            if (lh.getPosition().getX() <= ctr.getX()) {
                return start;
            }
            return end;
        }
        return ctr;
    }

    @Override
    protected void layout(final SizeF2 size) {
        // The given size becomes the point's width and height unchanged.
        this.setOffsetX(size.getWidth());
        this.setOffsetY(size.getHeight());
    }

    final float measureBarWidth(final SizeF2 size) {
        final ValueAxisBase va = (ValueAxisBase)this.getParentSeries().getChart2().primaryAxis;
        double vaMax;
        if (va.getAxisData().getAxis().isLogarithmic()) {
            // On logarithmic axes the scale bounds are taken as logarithms in the axis base. With
            // base 10, a maximum of 1000 and a minimum of 1, this gives 3 and 0.
            vaMax = java.lang.Math.log(va.getScaleMax()) / java.lang.Math.log(va.getAxisData().getAxis().getLogBase());
        }
        else {
            vaMax = va.getScaleMax();
        }
        double vaMin;
        if (va.getAxisData().getAxis().isLogarithmic()) {
            vaMin = java.lang.Math.log(va.getScaleMin()) / java.lang.Math.log(va.getAxisData().getAxis().getLogBase());
        }
        else {
            vaMin = va.getScaleMin();
        }
        double pct;
        if (ChartTypeCharacterizer.isPercentStackedType(this.getParentSeries().getChartGroup().getSeriesGroup().getType())) {
            // For percent-stacked types the share is |value| divided by the stacked total at this
            // point's index.
            pct = MathUtil.abs(this.getChartContext().getEffectiveValue()) * 1.0 / this.getParentSeries().getStackedTotal(this.getIndexInSeries());
        }
        else {
            if (va.getAxisData().getAxis().isLogarithmic()) {
                // The difference between the plotted extent and the value is rounded to 4
                // decimals. A non-zero difference shifts the axis origin before conversion, which
                // changes axis data shared with other points.
                final double lo = MathUtil.round(va.getAxisData().getPlotValue(this.getExtent()) - this.getChartContext().getEffectiveValue(), 4);
                if (lo != 0.0) {
                    va.getAxisData().adjustOrigin(lo);
                }
                final float x1 = va.convertValue(this.getExtent());
                final float x2 = va.getLength();
                // On logarithmic axes the length is the distance between the converted extent and
                // the axis length, not a share of the range.
                return MathUtil.max(x1, x2) - MathUtil.min(x1, x2);
            }
            // A stacked bar whose value differs from its extent uses |value|. Any other bar uses
            // |scale − value|, so scale 0 and value 5 give 5.
            pct = MathUtil.abs(ChartTypeCharacterizer.isStackedType(this.getParentSeries().getChartGroup().getSeriesGroup().getType()) && this.getChartContext().getEffectiveValue() != this.getExtent() ? this.getChartContext().getEffectiveValue() : va.getScale() - this.getChartContext().getEffectiveValue());
        }
        // The share is scaled by the range to the given height. For example, 5 / (10 − 0) × 200
        // gives 100.
        return (float)pct / (float)(vaMax - vaMin) * size.getHeight();
    }

    @Override
    Span getAlternatePoint() {
        if (this.getParentSeries().getChart2().secondaryAxis.getAxisData().getAxis().isPlotOrderReversed()) {
            return new Span(this.getRelativeX(), this.getParentSeries().getChart2().primaryAxis.convertValue(this.getExtent()));
        }
        return new Span(this.getRelativeX() + this.getOffsetX(), this.getParentSeries().getChart2().primaryAxis.convertValue(this.getExtent()));
    }

    /**
     * On a normal axis this is true when the extent is at least the scale, and on a reversed axis
     * when it is at most the scale. Stacked types compare against 0 instead. For example, scale 0
     * and extent −3 on a normal axis give false.
     */
    final boolean isWithinRange() {
        double vaScale = this.getParentSeries().getChart2().primaryAxis.getScale();
        if (ChartTypeCharacterizer.isStackedType(this.getParentSeries().getChartGroup().getSeriesGroup().getType()) || ChartTypeCharacterizer.isPercentStackedType(this.getParentSeries().getChartGroup().getSeriesGroup().getType())) {
            vaScale = 0.0;
        }
        return (!(this.getExtent() < vaScale) || this.getParentSeries().getChart2().primaryAxis.getAxisData().getAxis().isPlotOrderReversed())
                && (!this.getParentSeries().getChart2().primaryAxis.getAxisData().getAxis().isPlotOrderReversed() || !(this.getExtent() > vaScale));
    }
}
