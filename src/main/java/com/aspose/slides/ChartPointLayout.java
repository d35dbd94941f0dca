/*
 * Layout node for one chart data point: the constructor copies the formatter's effective value as
 * extent and its x value as coordinate, and updateLayout writes the node's final position back
 * into the formatter's point. Subclasses supply the drawables, with or without a label layout,
 * while parent shape and bounds are set through the package setters after construction.
 */
package com.aspose.slides;

import com.aspose.slides.internal.core.Span;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.DoubleExtension;

public abstract class ChartPointLayout extends LayoutNode2 {
    private double extent;
    private double coordinate;
    private BarSeriesPoint parentShape;
    private DataPointFormatter chartContext;
    private DataLabelLayout3 bounds;

    protected ChartPointLayout(DataPointFormatter formatter) {
        // The context has to be set first, since the next three steps read from it.
        this.setChartContext(formatter);
        this.setExtent(this.getChartContext().getEffectiveValue());
        this.setCoordinate(this.getChartContext().getXValue());
        // An empty point stays visible only when the chart's display-blanks-as setting equals 2.
        this.setVisible(
                formatter.getSeries().getSeries().getChart().getDisplayBlanksAs() == 2
                        || !this.getChartContext().isEmptyPoint());
    }

    @Override
    protected void updateLayout() {
        if (isVisible2()) {
            // Positions are stored relative to the chart's own x and y, so a node at absolute x
            // 150 in a chart at x 100 records 50; a hidden node leaves the point untouched.
            this.getChartContext().getPoint()
                    .setX(this.getAbsoluteX() - this.getChartContext().getSeries().getOwner().getChart().getX());
            this.getChartContext().getPoint()
                    .setY(this.getAbsoluteY() - this.getChartContext().getSeries().getOwner().getChart().getY());

            this.getChartContext().getPoint().setOffsetX(this.getOffsetX());
            this.getChartContext().getPoint().setOffsetY(this.getOffsetY());
        }
    }

    abstract Span createDrawable();

    abstract Span createDrawable(DataLabelLayout3 label);

    public final void setExtent(double recentExtent) {
        this.extent = recentExtent;
    }

    public final void setChartContext(DataPointFormatter recentChartContext) {
        this.chartContext = recentChartContext;
    }

    final void setParentShape(BarSeriesPoint point) {
        this.parentShape = point;
    }

    final DataLabelLayout3 getBounds() {
        return this.bounds;
    }

    final BarSeriesPoint getParentShape() {
        return this.parentShape;
    }

    public void setCoordinate(double value) {
        this.coordinate = value;
    }

    final void setBounds(DataLabelLayout3 value) {
        this.bounds = value;
    }

    public final double getExtent() {
        return this.extent;
    }

    /**
     * Used in place of the raw coordinate: for a series type that uses x values, plotted against a
     * category axis, a NaN x value becomes the point's 1-based position in the parent series
     * layout, so the third point gets 3.0; in every other case the stored coordinate is returned.
     */
    public double resolveCoordinate() {
        if (this.getParent() != null && TypeHelper.isInstance(this.getParent(), ChartSeriesLayout.class)) {
            ChartSeriesLayout seriesLayout = (ChartSeriesLayout) this.getParent();
            // on a category axis a missing x value falls back to the point's position in the series
            if (ChartTypeCharacterizer.isSeriesUsesXValueCoordinate(seriesLayout.getChartGroup().getSeries().getType())
                    && seriesLayout.getChart2().categoryAxis != null
                    && TypeHelper.isInstance(seriesLayout.getChart2().categoryAxis, CategoryAxisBase.class)
                    && DoubleExtension.isNaN(this.coordinate))
                return seriesLayout.dataPoints.indexOf(this) + 1.0;
        }

        return this.coordinate;
    }

    public final DataPointFormatter getChartContext() {
        return this.chartContext;
    }
}
