/*
 * Draws a legend entry for a series: an optional marker child and a line in the series' line
 * format. applyLayout takes the new size and sizes the marker through setMarkerPoint,
 * centerOnParent moves the marker to the middle, and renderWithState wraps the subclass
 * drawContent call in a format override keyed by the axis info index. markerEntry is the only
 * state these steps share; subclasses supply the line format, the line-series test, the drawing
 * and the index.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing.GeometryMath;
import com.aspose.slides.internal.drawing.Graphics;
import com.aspose.slides.internal.drawing.Span;
import com.aspose.slides.internal.rendering.DrawContext;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.MathUtil;

public abstract class AbstractSeriesLegendEntry extends LayoutNode2 {
    private MarkerPainter markerEntry;

    AbstractSeriesLegendEntry() {
    }

    /**
     * Returns true for any series type that is neither a line chart type nor one of 54 to 57, 70
     * or 71; for those types the line counts as invisible only when its fill type is 0.
     */
    protected static boolean isLineInvisible(SeriesRenderData series) {
        if ((!ChartTypeCharacterizer.isChartTypeLine(series.getSeries().getType()))
                && (series.getSeries().getType() != 54)
                && (series.getSeries().getType() != 55)
                && (series.getSeries().getType() != 56)
                && (series.getSeries().getType() != 57)
                && (series.getSeries().getType() != 70)
                && (series.getSeries().getType() != 71)) {
            return true;
        }

        return (series.getSeries().getFormat().getLine().getFillFormat().getFillType() == 0)
                ? true : false;

    }


    protected abstract LineFormat getLineFormat();

    protected abstract boolean isLineSeries();

    protected final GeometryMath getEntryBounds() {
        return new GeometryMath(getAbsoluteX(), getAbsoluteY(), getOffsetX(), getOffsetY());
    }

    /**
     * The marker is added only for a line series and when the symbol is not 4. Otherwise
     * markerEntry stays null, and setMarkerPoint and centerOnParent do nothing.
     */
    protected final void attachMarker(IMarker marker, SeriesRenderData series) {
        if (isLineSeries() && (marker.getSymbol() != 4)) {
            MarkerPainter markerPainter = new MarkerPainter(marker, series);
            this.addChild(markerPainter);
            this.markerEntry = markerPainter;
        }
    }

    protected final void drawLine(LineFormat line, CategoryHelper context, Graphics graphics, float maxWidth) {
        LinePen fill = LineDrawer.createLine(graphics.getCanvas(),
                line, context, TypeHelper.isInstance(this, LegendEntryLine.class) ? 0.75f : 1.00f);
        // The pen is created at 0.75 scale for LegendEntryLine instances and at 1.0 otherwise,
        // then capped, so a width of 3 with maxWidth 2 is drawn at 2.
        if (fill.getWidth() > maxWidth) {
            fill.setWidth(maxWidth);
        }

        // The spans start at the absolute X and at the absolute X plus the horizontal offset, and
        // both use the entry length.
        Span startRange = new Span(getAbsoluteX(), getSize().getLength());
        Span endRange = new Span(getAbsoluteX() + getOffsetX(), getSize().getLength());

        DrawContext drawContext = new DrawContext();
        drawContext.sort(startRange.getValue(), endRange.getValue());

        fill.fillPath = LineDrawer.createFill(graphics.getCanvas(),
                (LineFillFormat) line.getFillFormat(), context, 1.0f, drawContext);

        context.getChartOptions().render(drawContext, fill, null);
    }

    protected abstract void drawContent(DrawContext dc);

    @Override
    protected void onBoundsChanged(ChartBounds oldBounds) {
    // No-op.
    }

    @Override
    protected void applyLayout(ChartBounds newBounds) {
        setWidth(newBounds.getWidth());
        setHeight(newBounds.getHeight());
        setMarkerPoint(newBounds);
    }

    protected final float getInnerSize() {
        // Four fifths of the vertical offset, so an offset of 10 gives 8.
        return (4.0f * this.getOffsetY()) / 5.0f;
    }

    protected final void setMarkerPoint(ChartBounds bounds) {
        if (markerEntry != null) {
            float width = bounds.getWidth();
            float height = bounds.getHeight();
            // Auto-sized markers take the whole bounds; otherwise each side is capped at getSize2,
            // so 20 by 10 bounds with a size of 7 give a 7 by 7 marker.
            if (!markerEntry.isAutoSize()) {
                width = MathUtil.min(width, markerEntry.getSize2());
                height = MathUtil.min(height, markerEntry.getSize2());
            }
            markerEntry.setBounds(new ChartBounds(width, height));
        }
    }

    protected final boolean hasDashStyle() {
        byte dashStyle = getLineFormat().getDashStyle();
        // Both -1 and 0 count as no dash style.
        return dashStyle != -1 && dashStyle != 0;
    }

    @Override
    protected void renderWithState() {
        GeometryMath g = new GeometryMath(
            findAxisInfo().getAbsoluteX(),
            findAxisInfo().getAbsoluteY(),
            findAxisInfo().getOffsetX(),
            findAxisInfo().getOffsetY());

        FormatOverrideApplier applier = new FormatOverrideApplier(findAxisInfo().getIndex());
        applier.overrideFormat(g.getRect());
        // applyFormat sits in finally, so it runs even when drawContent throws.
        try {
            DrawContext dc = new DrawContext();
            drawContent(dc);
        } finally {
            applier.applyFormat();
        }
    }

    @Override
    protected void centerOnParent(ChartBounds bounds) {
        if (markerEntry != null) {
            // The marker gets half the leftover space on each axis: an entry offset of 20 and a
            // marker offset of 8 put the marker at 6.
            markerEntry.setOffsetX((getOffsetX() - markerEntry.getOffsetX()) / 2);
            markerEntry.setOffsetY((getOffsetY() - markerEntry.getOffsetY()) / 2);

            markerEntry.markDirty();
        }
    }

    public abstract int getIndex();

}
