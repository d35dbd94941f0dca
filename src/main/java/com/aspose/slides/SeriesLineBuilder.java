/*
 * Draws the line for one segment of chart points, either as straight pieces or as Bezier curves,
 * and supplies the point spacing used along the category axis. drawSegments takes the smooth path
 * only when series smoothing is on and the segment has more than two points. Both drawers build up
 * a path and flush it through the chart group's drawFilledShape at the segment's last point, or
 * wherever the effective line format changes between neighbours, so each run is drawn with its own
 * format.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.fn.Span;
import com.aspose.slides.internal.fo.GraphicsPath;
import com.aspose.slides.internal.runtime.TypeHelper;

public class SeriesLineBuilder extends ChartSeriesLayout {
    SeriesLineBuilder(ChartGroupBase groupDraw, SeriesDrawInfo series) {
        super(groupDraw, series);
    }

    private LineFormat resolveLineFormat(ChartPointLayout p) {
        // The point's own format is used only when it has an effective value whose line format is
        // defined; otherwise the series format supplies the line.
        return (((p.getChartContext().getPoint().getEffectiveValue() != null) && (!p.getChartContext().getPoint().getEffectiveValue().getLine().isFormatNotDefined()))
                ? p.getChartContext().getPoint().getFormat()
                : getChartGroup().getSeries().getFormat()).getLine();
    }

    private boolean hasDifferentLineFormat(ChartPointLayout p1, ChartPointLayout p2) {
        return !resolveLineFormat(p1).equals(resolveLineFormat(p2));
    }

    /**
     * A segment of n points adds n - 1 lines, so a one-point segment draws nothing.
     */
    private void drawStraightSegments(List<ChartPointLayout> value) {
        GraphicsPath graphicsPath = new GraphicsPath();
        for (int i = 1; i < value.size(); i++) {
            Span p1 = value.get_Item(i - 1).getBounds().getSpan();
            Span p2 = value.get_Item(i).getBounds().getSpan();

            // Keep Y coordinates within a finite drawing range
            if (p1.getY() < (-1000000f)) p1.setY(-1000000f);
            if (p2.getY() < (-1000000f)) p2.setY(-1000000f);
            if (p1.getY() > (1000000f)) p1.setY(1000000f);
            if (p2.getY() > (1000000f)) p2.setY(1000000f);

            graphicsPath.addLine(p1.getSpan(), p2.getSpan());
            // Short-circuiting means i + 1 is read only when i is not the last index. Example:
            // formats A, A, B over P0 to P2; at i = 1, P1 and P2 differ, so P0 to P1 is drawn with
            // A; at i = 2, P1 to P2 is drawn with B.
            if ((i == (value.size() - 1)) || hasDifferentLineFormat(value.get_Item(i), value.get_Item(i + 1))) {
                getChartGroup().drawFilledShape(value.get_Item(i).getChartContext().getFillColor().toNative(), graphicsPath, resolveLineFormat(value.get_Item(i)), LineDrawer.resolveMode(getChartGroup().getSeries().getChart()));
                graphicsPath.reset();
            }
        }
    }

    private void drawSmoothSegments(List<ChartPointLayout> data) {
        // First and last are detected by reference against the series' first and last points, not
        // by position in the segment.
        boolean isFirst = data.get_Item(0) == dataPoints.get_Item(0);
        boolean isLast = (data.get_Item(data.size() - 1) == dataPoints.get_Item(dataPoints.size() - 1));
        Span spanFirst = new Span();
        Span spanLast = new Span();
        // Number of extra slots reserved around the segment's points
        byte extraPoints;

        if (isFirst) {
            final float x = dataPoints.get_Item(0).getBounds().getX();
            final float y = dataPoints.get_Item(0).getBounds().getY();
            spanFirst = new Span(x, y);
            extraPoints = (byte) 1;
        }
        else {
            extraPoints = 0;
        }

        if (isLast) {
            final float x = dataPoints.get_Item(dataPoints.size() - 1).getBounds().getX();
            final float y = dataPoints.get_Item(dataPoints.size() - 1).getBounds().getY();
            spanLast = new Span(x, y);
            extraPoints = (byte) ((extraPoints & 0xFF) + 1);
        }

        GraphicsPath lineForPolygon = new GraphicsPath();
        GraphicsPath lineGraphicsPath = new GraphicsPath();
        Span[] points = data.convertAll(new com.aspose.slides.ms.System.Converter<ChartPointLayout, Span>() {
            @Override
            public Span convert(ChartPointLayout point) {
                return point.getBounds();
            }
        }).toArray(new Span[0]);

        // Each series end inside the segment reserves one extra slot holding a copy of that end
        // point. A 4-point segment that covers the whole series becomes [P0, P0, P1, P2, P3, P3].
        final int lengthPathData = points.length + (extraPoints & 0xFF);
        Span[] linePoints = 
            (Span[])com.aspose.slides.ms.System.ArrayBase.unwrapArray(com.aspose.slides.ms.System.ArrayBase.createArray(com.aspose.slides.internal.runtime.TypeHelper.getType(Span.class), lengthPathData));
        spanFirst.cloneTo(linePoints[0]);
        spanLast.cloneTo(linePoints[linePoints.length-1]);

        // The copy comes after the two clones, so when no slot is reserved the real points
        // overwrite the default Spans at the ends.
        com.aspose.slides.ms.System.ArrayBase.wrapArray(points).copyTo(
            com.aspose.slides.ms.System.ArrayBase.wrapArray(linePoints), isFirst ? 1 : 0);

        for (int i = 1; i < data.size(); i++) {
            lineGraphicsPath.addLine(
                linePoints[i - 1].getSpan(), 
                linePoints[i].getSpan());

            if (linePoints.length > 2) {
                // Tracing [P0, P0, P1, P2, P3, P3]: i = 1 gives controlStart 1 and points (P0, P0,
                // P1, P2); i = 2 gives 2 and (P0, P1, P2, P3); i = 3 gives 3 and (P1, P2, P3, P3).
                int controlStart = (isFirst)  ? i : (i - 1);
                if (controlStart == 0 || ((controlStart == 1) && isFirst)) {
                    final Span[] bezierPoints = GeometryUtils.sampleBezierCurve(linePoints[controlStart].getSpan(), 
                        linePoints[controlStart].getSpan(),
                        linePoints[controlStart + 1].getSpan(),
                        linePoints[controlStart + 2].getSpan()    
                        );
                    lineForPolygon.addBezier(bezierPoints);
                }
                else {
                    if ((controlStart == (linePoints.length - 2)))
                    {
                        final Span[] bezierPoints = GeometryUtils.sampleBezierCurve(linePoints[controlStart - 1].getSpan(), 
                            linePoints[controlStart].getSpan(),
                            linePoints[controlStart + 1].getSpan(),
                            linePoints[controlStart + 1].getSpan()        
                            );
                        lineForPolygon.addBezier(bezierPoints);
                    }
                    else {
                        Span[] bezierPoints;
                        try
                        {
                            bezierPoints = GeometryUtils.sampleBezierCurve(linePoints[controlStart - 1].getSpan(), 
                                linePoints[controlStart].getSpan(),
                                linePoints[controlStart + 1].getSpan(),
                                linePoints[controlStart + 2].getSpan());
                        }
                        catch (RuntimeException ex)
                        {
                            // A RuntimeException from sampling in the interior case is replaced by
                            // a library Exception that carries no cause.
                            throw new com.aspose.slides.exceptions.Exception();
                        }
                        lineForPolygon.addBezier(bezierPoints);
                    }
                }
            }
            // The curve path is drawn whenever linePoints has more than two entries; both paths
            // are reset after each flush so the next run starts empty.
            if ((i == (data.size() - 1)) || hasDifferentLineFormat(data.get_Item(i), data.get_Item(i + 1))) {
                getChartGroup().drawFilledShape(
                    data.get_Item(i).getChartContext().getFillColor().toNative(), 
                    linePoints.length > 2 ? lineForPolygon : lineGraphicsPath, resolveLineFormat(data.get_Item(i)), LineDrawer.resolveMode(getChartGroup().getSeries().getChart()));
                lineGraphicsPath.reset();
                lineForPolygon.reset();
            }
        }

    }

    /**
     * Uses tick spacing or slot width when the secondary axis is one of the two matched types.
     * Otherwise it divides the slot size by the point count, for example 300 / 10 = 30; with zero
     * points the float division gives Infinity or NaN rather than throwing.
     */
    protected final float getPointSpacing() {
        if (TypeHelper.isInstanceOf(getChart2().secondaryAxis, AxisTickCalculator2.class)) {
            return TypeHelper.castTo(getChart2().secondaryAxis, TickAxisLayout.class).getTickSpacing();
        }
        else if (TypeHelper.isInstanceOf(getChart2().secondaryAxis, AxisLabelLayout2.class)) {
            return TypeHelper.castTo(getChart2().secondaryAxis, AxisLabelLayout2.class).getSlotWidth();
        }
        return getSlotSize() / (float)dataPoints.size();
    }

    protected final void drawSegments(List<ChartPointLayout> data) {
        // Segments of one or two points are always drawn straight, even with smoothing on.
        if (getChartGroup().getSeries().getSmooth() && (data.size() > 2)) {
            drawSmoothSegments(data);
        }
        else {
            drawStraightSegments(data);
        }
    }

}
