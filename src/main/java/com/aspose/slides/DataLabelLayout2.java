/*
 * Lays out one data point's marker. The constructor takes the point's custom marker, falling back
 * to the series marker, then wraps it in a MarkerPainter and adds it as a child. arrange measures
 * that marker and takes its size, except for series type 72, where the layout collapses to zero
 * and the marker is hidden. positionLabels only marks the marker dirty.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing.Span;

/**
 * Layout of a data point marker.
 */
public class DataLabelLayout2 extends ChartPointLayout {
    public DataLabelLayout2(DataPointFormatter formatter) {
        super(formatter);

        IMarker marker = formatter.getPoint().getCustomMarker();

        // Fall back to the series marker
        if (marker == null)
            marker = formatter.getSeries().getChartSeries().getMarker();

        this.setMarker(new MarkerPainter(marker, formatter.getSeries()));
        this.addChild(this.getMarker2());
    }

    @Override
    Span createDrawable() {
        // Both overloads ignore any given layout and return a span at this layout's current
        // position.
        return new Span(this.getPosition().getX(), this.getPosition().getY());
    }

    @Override
    Span createDrawable(LayoutItem layout) {
        return new Span(this.getPosition().getX(), this.getPosition().getY());
    }

    @Override
    protected void arrange(SizeF2 constraint) {

        // The marker is measured against a fixed 100 by 100 box, whatever constraint arrives.
        // Because this happens before the type check, the marker's size is known even when it is
        // hidden afterwards.
        this.getMarker2().measure(new SizeF2(100, 100));

        if (this.getChartContext().getSeries().getChartSeries().getType() == 72) {
            setWidth(0);
            setHeight(0);
            this.getMarker2().setVisible(false);
        } else {
            setWidth(this.getMarker2().getWidth());
            setHeight(this.getMarker2().getHeight());
        }
    }

    @Override
    protected void onLayout(SizeF2 constraint) {
    }

    @Override
    protected void positionLabels(SizeF2 constraint) {
        this.getMarker2().markDirty();
    }

    final MarkerPainter getMarker2()
    {
        return this.marker;
    }

    final void setMarker(MarkerPainter marker)
    {
        this.marker = marker;
    }

    private MarkerPainter marker;
}
