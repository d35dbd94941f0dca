/*
 * Draws one chart marker symbol at a point, taking the series marker's symbol, line, fill or
 * effect wherever this marker leaves that part unset. drawMarker picks the symbol (its own, then
 * the series', then a default from resolveSymbol) and works out half the size. For circle,
 * diamond, square and triangle it builds a path, drawn at the end with the effective formatting;
 * dash, dot, star and x are drawn directly through LineDrawer and the method returns. The chart
 * style supplies the default size, and the series context supplies colours and the fallback
 * marker.
 */
package com.aspose.slides;

import com.aspose.slides.internal.fn.Brush;
import com.aspose.slides.internal.fn.GeometryMath;
import com.aspose.slides.internal.fn.Span;
import com.aspose.slides.internal.fo.PathBuilder;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.ArrayBase;

public class ChartMarkerRenderer {

    private SeriesRenderContext context;
    private ChartRenderContext chart;
    private IMarker marker;
    private boolean enabled = true;

    ChartMarkerRenderer(ChartRenderContext chart, IMarker marker, SeriesRenderContext context) {
        this.marker = marker;
        this.chart = chart;
        this.context = context;
    }


    /**
     * Maps the chart style plus one to a default marker size: up to 8 gives 5, 9 to 24 gives 7, 25
     * to 32 gives 11, and anything larger gives 7 again; for example style 10 becomes 11, which
     * gives 7.
     */
    private int computeMarkerSize() {
        int markerSize = chart.getChart().getStyle() + 1;
        if (markerSize <= 8) {
            return 5;
        }
        if (markerSize <= 24) {
            return 7;
        }
        if (markerSize <= 32) {
            return 11;
        }
        return 7;
    }

    public final IMarker getMarker() {
        return ChartMarkerRenderer.this.marker;
    }

    private Span shape = new Span();

    final void drawMarker(float x, float y, float size) {
        // A size of zero means no explicit size, so the default derived from the chart style is
        // used instead.
        if (size == 0)
            size = computeMarkerSize();

        final double halfSize = size / 2.0f;
        final int intHalfSize = AxisUtils.toInt(halfSize);

        PathBuilder path = new PathBuilder();

        // a data point without its own symbol takes the symbol of its series
        int markerSymbolType = marker.getSymbol();
        if (marker.getSymbol() == -1 && TypeHelper.isInstance(TypeHelper.cast(marker, DomObject.class).getParent_Immediate(), ChartDataPoint.class)) {
            markerSymbolType = context.getSeriesRenderer().getMarker().getSymbol();
        }

        // -1 here means no symbol was found even after the series check, so a default symbol is
        // chosen from the series position.
        if (markerSymbolType == -1) {
            markerSymbolType = resolveSymbol();
        }

        LineFormat effectiveLine = ((LineFormat) marker.getFormat().getLine());
        // Line and fill count as unset when their fill type is -1, effects when isNoEffects is
        // true; each unset part is taken from the series marker on its own, so a marker can
        // combine its own fill with the series line.
        if (effectiveLine.getFillFormat().getFillType() == -1)
            effectiveLine = ((LineFormat) context.getSeries().getMarker().getFormat().getLine());

        FillFormat effectiveFill = ((FillFormat) marker.getFormat().getFill());
        if (effectiveFill.getFillType() == -1)
            effectiveFill = ((FillFormat) context.getSeries().getMarker().getFormat().getFill());

        IEffectFormat affectiveEffect = marker.getFormat().getEffect();
        if (affectiveEffect.isNoEffects())
            affectiveEffect = context.getSeries().getMarker().getFormat().getEffect();

        ChartSeries ok = context.getSeries();


        switch (markerSymbolType) {
            case 0: //circle
                // Path symbols use 2 * intHalfSize as their extent, so the shape is centred on (x,
                // y) with the integer half size on each side.
                path.addEllipse(x - intHalfSize, y - intHalfSize, 2f * intHalfSize, 2f * intHalfSize);
                break;

            case 1: //dash

                // The dash is a bar as wide as the marker and a quarter as high, centred on the
                // point; with size 8 it spans x-4 to x+4 and y-1 to y+1.
                int width = AxisUtils.toInt(size);
                int height = AxisUtils.toInt(size / 4.0f);

                LineDrawer.drawSquare(
                        context.getMarkerColor().cloneValue(),
                        ok.getSeriesColor().cloneValue(),
                        chart,
                        new GeometryMath(
                                (float) (x - width / 2.0),
                                (float) (y - height / 2.0),
                                width,
                                height),
                        effectiveLine,
                        effectiveFill,
                        affectiveEffect);

                // Returns rather than breaks because the bar is already drawn and the shared path
                // drawing below must not run for it.
                return;

            case 2: //diamond
                Span[] ar = (Span[]) ArrayBase.toJavaArray(ArrayBase.createInstance(TypeHelper.typeOf(Span.class), 4));
                ar[0].setX(x - intHalfSize);
                ar[0].setY(y);
                ar[1].setX(x);
                ar[1].setY(y - intHalfSize);
                ar[2].setX(x + intHalfSize);
                ar[2].setY(y);
                ar[3].setX(x);
                ar[3].setY(y + intHalfSize);
                path.setPoints(ar);
                break;

            case 3: //dot

                // The dot is half the marker wide and a quarter high, with its left edge at x
                // rather than centred horizontally.
                width = AxisUtils.toInt(halfSize);
                height = AxisUtils.toInt(size / 4.0f);

                float y1 = (float) (y - height / 2.0);
                // When the height is below 2, the top edge is converted to an integer after adding
                // 0.5 instead of keeping its fractional value.
                if (height < 2) {
                    // 14 identifies the boxed value's type (double)
                    y1 = (float) TypeHelper.toInt32(Double.valueOf(y - height / 2.0 + 0.5), 14);
                }


                LineDrawer.drawSquare(
                        context.getMarkerColor().cloneValue(),
                        ok.getSeriesColor().cloneValue(),
                        chart,
                        new GeometryMath(
                                x,
                                y1,
                                width,
                                height),
                        effectiveLine,
                        effectiveFill,
                        affectiveEffect);

                return;

            case 7: //square
                path.addRectangle(new GeometryMath(x - intHalfSize, y - intHalfSize, 2f * intHalfSize, 2f * intHalfSize));
                break;

            case 8: //star
                // The star fills its square with default brushes and the marker format, then draws
                // both diagonals and a vertical line through the centre with the effective line.
                LineDrawer.drawRectFill(
                        Brush.DEFAULT.cloneValue(),
                        Brush.DEFAULT.cloneValue(),
                        chart,
                        new GeometryMath(x - intHalfSize, y - intHalfSize, 2f * intHalfSize, 2f * intHalfSize),
                        (Format) marker.getFormat());

                LineDrawer.drawLine(

                        new Span(x - intHalfSize, y - intHalfSize),
                        new Span(x - intHalfSize + 2 * intHalfSize, y - intHalfSize + 2 * intHalfSize),
                        context.getMarkerColor().cloneValue(),
                        effectiveLine,
                        chart
                );

                LineDrawer.drawLine(

                        new Span(x - intHalfSize, y - intHalfSize + 2 * intHalfSize),
                        new Span(x - intHalfSize + 2 * intHalfSize, y - intHalfSize),
                        context.getMarkerColor().cloneValue(),
                        effectiveLine,
                        chart
                );

                LineDrawer.drawLine(

                        new Span(x - intHalfSize + intHalfSize, y - intHalfSize),
                        new Span(x - intHalfSize + intHalfSize, y - intHalfSize + 2 * intHalfSize),
                        context.getMarkerColor().cloneValue(),
                        effectiveLine,
                        chart
                );
                return;

            case 9: //triangle
                ar = (Span[]) ArrayBase.toJavaArray(ArrayBase.createInstance(TypeHelper.typeOf(Span.class), 3));
                ar[0].setX(x - intHalfSize);
                ar[0].setY(y + intHalfSize);
                ar[1].setX(x);
                ar[1].setY(y - intHalfSize);
                ar[2].setX(x + intHalfSize);
                ar[2].setY(y + intHalfSize);
                path.setPoints(ar);
                break;

            case 10: //x
                // The x fills its square with the marker and series colours, then draws only the
                // two diagonals.
                LineDrawer.drawRectFill(
                        context.getMarkerColor().cloneValue(),
                        ok.getSeriesColor().cloneValue(),
                        chart,
                        new GeometryMath(x - intHalfSize, y - intHalfSize, 2f * intHalfSize, 2f * intHalfSize),
                        (Format) marker.getFormat());

                LineDrawer.drawLine(

                        new Span(x - intHalfSize, y - intHalfSize),
                        new Span(x - intHalfSize + 2 * intHalfSize, y - intHalfSize + 2 * intHalfSize),
                        context.getMarkerColor().cloneValue(),
                        effectiveLine,
                        chart
                );

                LineDrawer.drawLine(

                        new Span(x - intHalfSize, y - intHalfSize + 2 * intHalfSize),
                        new Span(x - intHalfSize + 2 * intHalfSize, y - intHalfSize),
                        context.getMarkerColor().cloneValue(),
                        effectiveLine,
                        chart
                );
                return;

            // Any other symbol code, including 4 from resolveSymbol, draws nothing.
            default:
                return;
        }


        // Only the circle, diamond, square and triangle cases reach this point, each with the path
        // it built.
        LineDrawer.drawPath(
                this.context.getMarkerColor().cloneValue(),
                ok.getSeriesColor().cloneValue(),
                this.chart,
                path,
                effectiveLine,
                effectiveFill,
                affectiveEffect);

    }


    /**
     * Chooses a default symbol code: a plot index of -1 gives 7 and series type 68 gives 0;
     * otherwise index % 9 + 2 picks one of nine codes in turn, so index 3 gives 5 and then 10, and
     * index 12 repeats that.
     */
    final int resolveSymbol() {
        ChartSeries series = this.context.getSeries();
        int index = (int) series.getPlotIndex().getValue();
        if (index == -1) {
            return 7;
        } else if (series.getType() == 68) {
            return 0;
        } else {
            // A negative index other than -1 gives a value below 2, which falls to the default
            // case.
            switch (index % 9 + 2) {
                case 2:
                    return 2;
                case 3:
                    return 7;
                case 4:
                    return 9;
                case 5:
                    return 10;
                case 6:
                    return 8;
                case 7:
                    return 0;
                case 8:
                    return 10;
                case 9:
                    return 3;
                case 10:
                    return 1;
                default:
                    return 4;
            }
        }
    }
}
