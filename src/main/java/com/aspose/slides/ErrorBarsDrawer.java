/*
 * Draws the straight segments of one series' error bars. The constructor picks the Y or X error
 * bars format of the owning series and hands the drawer's own ColorValue to the chart as its line
 * color. Each later drawSegment call reads that object's ARGB to build the stroke. drawLine is a
 * convenience form of drawSegment that takes two spans.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing.ColorValue;
import com.aspose.slides.internal.drawing.Span;
import com.aspose.slides.internal.drawing2d.PathFigure;

public class ErrorBarsDrawer {
    /**
     * This object is passed to setLineColor in the constructor and read again in every drawSegment
     * call, so both steps use the same ColorValue.
     */
    private ColorValue color = new ColorValue();
    private Span position = new Span();
    private IErrorBarsFormat errorBarsFormat;
    private SeriesItem chartOwner;

    ErrorBarsDrawer(boolean isYAxis, SeriesItem chartOwner) {
        // isYAxis selects between the series' two error-bar formats; the choice is fixed for the
        // life of the drawer.
        this.errorBarsFormat = isYAxis ? chartOwner.getSeries().getSeriesFormat().getErrorBarsYFormat() : chartOwner.getSeries().getSeriesFormat().getErrorBarsXFormat();
        this.chartOwner = chartOwner;

        ChartRenderContext context = chartOwner.getSeries().getRenderContext();
        // The style variant is 0 while the chart style plus one stays at or below 40, and 1 beyond
        // that: style 39 gives 0, and style 40 gives 1.
        context.getChart()
                .setStyleVariant(context.getChart().getStyle() + 1 <= 40 ? (byte) 0 : (byte) 1)
                .setLineColor(color);
    }

    public final IErrorBarsFormat getErrorBarsFormat() {
        return errorBarsFormat;
    }

    public final void drawSegment(float x1, float y1, float x2, float y2) {
        ChartRenderContext context = chartOwner.getSeries().getRenderContext();
        // The stroke combines the stored color with the error bars' own line format at a scale of
        // 1.0.
        FillFormat2 fillFormat2 = LineDrawer.createLineFormat(color.getArgb(), (LineFormat) getErrorBarsFormat().getFormat().getLine(), context, 1.0F);
        fillFormat2.setFillType((byte) (2));

        PathFigure path = new PathFigure();
        try {
            path.addLine(new Span(x1, y1), new Span(x2, y2));
            // The renderer receives a deep clone, so disposing the original path in the finally
            // block does not affect what was handed over.
            PathFigure pathFigure = (PathFigure) path.deepClone();
            context.getChartOptions().renderShapeElement(pathFigure,
                    fillFormat2,
                    new ColorBrush(ColorValue.DEFAULT.getArgb()));

        } finally {
            path.dispose();
        }
    }

    /**
     * Only the X and Y of each span are used, in the order start then end.
     */
    public final void drawLine(Span span1, Span span2) {
        drawSegment(span1.getX(), span1.getY(), span2.getX(), span2.getY());
    }
}
