/*
 * Draws a small marker at a data point: a layout node of zero size that holds one child marker
 * painter and centers it on its own position. The marker outline uses the series color lightened
 * by 0.25, and the fill uses the series color; both are made fully opaque.
 */
package com.aspose.slides;

public class DataPointMarkerFormatter extends LayoutNode2 {
    private IChartDataPoint dataPoint;
    private MarkerPainter pointMarker;

    DataPointMarkerFormatter(SeriesRenderer owner, IChartDataPoint point) {
        super();
        this.dataPoint = point;
        // The marker's shape and size are fixed here rather than taken from the series.
        Marker marker = new Marker(null, owner.getSeries());
        marker.setSymbol(0);
        marker.size = 4;
        // The outline color is the series color lightened by 0.25, with alpha forced to 255.
        com.aspose.slides.internal.drawing.Color color = ColorPalette.lighten(owner.getSeries().getSeriesData().copy(), 0.25).copy();
        com.aspose.slides.internal.drawing.Color.fromArgb(255, color.copy()).copyTo(color);
        marker.getFormat().getLine().getFillFormat().setFillType((byte)1);
        ((ColorFormat)marker.getFormat().getLine().getFillFormat().getSolidFillColor()).setDrawingColor(color.copy());
        // The same Color object is reused: it is overwritten with the opaque, unlightened series
        // color for the fill.
        com.aspose.slides.internal.drawing.Color.fromArgb(255, owner.getSeries().getSeriesData().copy().copy()).copyTo(color);
        marker.getFormat().getFill().setFillType((byte)1);
        ((ColorFormat)marker.getFormat().getFill().getSolidFillColor()).setDrawingColor(color.copy());
        pointMarker = new MarkerPainter(marker, owner);
        this.addChild(pointMarker);
    }

    @Override
    protected void applyLayout(ChartBounds bounds) {
        setWidth(0.0f);
        setHeight(0.0f);
        // The marker is always measured in fixed 100 by 100 bounds, whatever bounds this node
        // receives.
        pointMarker.layoutAt(new ChartBounds(100f, 100f));
    }

    @Override
    protected void centerLabel(ChartBounds bounds) {
        // Negative half-size offsets center the marker on this node's origin; for example, a
        // marker 8 wide sits at relative X -4.
        pointMarker.setRelativeX(-pointMarker.getOffsetX() / 2f);
        pointMarker.setRelativeY(-pointMarker.getOffsetY() / 2f);
        // Marking the child dirty makes the new position take effect on the next layout pass.
        pointMarker.markDirty();
    }
    
    final IChartDataPoint getDataPoint() {
		return dataPoint;
	}
}
