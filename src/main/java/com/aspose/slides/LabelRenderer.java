/*
 * Point layout that sizes itself from its label layout and hands arranging and drawing to a
 * MarkerPainter. The painter is built from the point's marker, or the series marker when that is
 * null, and registered as a child. arrangeContent ignores its bounds, arranges the painter in
 * fixed 100×100 bounds and copies its anchor; drawOverlay draws nothing.
 */
package com.aspose.slides;

import com.aspose.slides.internal.fn.Span;

public class LabelRenderer extends ChartPointLayout {

    private MarkerPainter labelInfo;

    public LabelRenderer(DataPointFormatter point) {
        super(point);
        IMarker marker = point.getPoint().getMarker();
        if (marker == null) {
            marker = point.getSeries().getSeries().getMarker();
        }
        setLabelInfo(new MarkerPainter(marker, point.getSeries()));

        register(getLabelInfo());
    }

    @Override
    Span createDrawable() {
        // Both overloads size the drawable from getLabelLayout and ignore any layout passed in.
        return new Span(getLabelLayout().getWidth(), getLabelLayout().getHeight());
    }

    @Override
    Span createDrawable(DataLabelLayout3 labelLayout) {
        return new Span(getLabelLayout().getWidth(), getLabelLayout().getHeight());
    }

    @Override
    protected void arrangeContent(ChartBounds bounds) {
        getLabelInfo().arrange(new ChartBounds(100, 100));
        setAnchorX(getLabelInfo().getAnchorX());
        setAnchorY(getLabelInfo().getAnchorY());
    }

    @Override
    protected void drawContent(ChartBounds bounds) {
        getLabelInfo().redraw();
    }

    @Override
    protected void drawOverlay(ChartBounds bounds) {
    }

    /**
     * @return the labelInfo
     */
    final MarkerPainter getLabelInfo() {
        return labelInfo;
    }

    /**
     * @param value the labelInfo to set
     */
    final void setLabelInfo(MarkerPainter value) {
        labelInfo = value;
    }
}
