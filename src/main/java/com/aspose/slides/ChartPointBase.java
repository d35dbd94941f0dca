/*
 * Base layout for one chart point inside a series layout. It finds the point's index in its parent
 * series and compares its extent with the other points collected at the same index to decide
 * whether it is leading or trailing. The point's drawing is done in two steps, each inside a
 * format override bounded by the parent's rectangle: applyEffects draws the minus error bars, and
 * renderEffects draws the plus error bars and then the point. Subclasses supply the anchor and
 * alternate positions.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing.GeometryMath;
import com.aspose.slides.internal.drawing.Span;

public abstract class ChartPointBase extends ChartPointLayout {

    public ChartPointBase(final DataPointFormatter renderer) {
        super(renderer);
    }

    /**
     * ColumnChartPoint builds this from the relative x and the axis-converted extent, and moves it
     * to the right edge when the secondary axis is reversed.
     */
    abstract Span getAnchorPoint();

    /**
     * True when no other point at this category position has a smaller value.
     */
    protected final boolean isLeading() {
        // Equal extents do not disqualify a point, so with extents 3, 5 and 5 neither 5 is
        // leading. Only the point with extent 3 is leading.
        final ChartPointLayout[] keys = this.getParentSeries().getChart2().collectPointsAt(this.getIndexInSeries());
        for (int i = 0; i < keys.length; ++i) {
            if (keys[i].getExtent() < this.getExtent()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Index of this point within its series layout.
     */
    protected final int getIndexInSeries() {
        // This is a linear search of the parent's dataPoints. isLeading and isTrailing call it on
        // every use.
        return this.getParentSeries().dataPoints.indexOf(this);
    }

    protected final ChartSeriesLayout getParentSeries() {
        return (ChartSeriesLayout)this.getParent();
    }

    @Override
    void applyEffects() {
        // Nothing is drawn when the point has no chart context or its effect format reports no
        // effects.
        if (this.getChartContext() != null && !this.getChartContext().getEffectFormat().isNoEffects()) {
            final ChartRenderContext2 ctx = this.getChartContext().getSeries().getOwner();
            final GeometryMath pf = new GeometryMath(this.getParent().getAbsoluteX(), this.getParent().getAbsoluteY(), this.getParent().getOffsetX(), this.getParent().getOffsetY());
            final FormatOverrideApplier fo = new FormatOverrideApplier(ctx);
            fo.overrideFormat(pf.toRectangle());
            // The finally block makes sure the override opened by overrideFormat is always closed
            // by applyFormat, even if drawing throws.
            try {
                final GeometryMath pt = new GeometryMath(this.getAbsoluteX(), this.getAbsoluteY(), this.getOffsetX(), this.getOffsetY());
                this.getChartContext().drawMinusErrorBars(pt.toRectangle());

            }
            finally {
                fo.applyFormat();
            }

        }
    }

    @Override
    protected void applyStyle(final SizeF2 size) {
    }

    @Override
    protected void renderEffects() {
        // A point with zero width or zero height draws neither its error bars nor itself.
        if (this.getOffsetX() == 0.0f || this.getOffsetY() == 0.0f) {
            return;
        }
        final ChartRenderContext2 ctx = this.getChartContext().getSeries().getOwner();
        final GeometryMath pf = new GeometryMath(this.getParent().getAbsoluteX(), this.getParent().getAbsoluteY(), this.getParent().getOffsetX(), this.getParent().getOffsetY());
        final FormatOverrideApplier fo = new FormatOverrideApplier(ctx);
        fo.overrideFormat(pf.toRectangle());
        try {
            final GeometryMath pt = new GeometryMath(this.getAbsoluteX(), this.getAbsoluteY(), this.getOffsetX(), this.getOffsetY());
            // The plus error bars are drawn before the point, so the point is painted over them.
            this.getChartContext().drawPlusErrorBars(pt.toRectangle());
            this.getChartContext().drawPoint(pt.toRectangle());

        }
        finally {
            fo.applyFormat();
        }
    }

    abstract Span getAlternatePoint();

    /**
     * True when no other point at this category position has a larger value.
     */
    protected final boolean isTrailing() {
        // With extents 3, 5 and 5, both points with extent 5 are trailing, because ties do not
        // count as larger.
        final ChartPointLayout[] keys = this.getParentSeries().getChart2().collectPointsAt(this.getIndexInSeries());
        for (int i = 0; i < keys.length; ++i) {
            if (keys[i].getExtent() > this.getExtent()) {
                return false;
            }
        }
        return true;
    }
}
