/*
 * Builds and sizes the visual pieces of one bubble series. The constructor creates a point layout
 * for every data point. Each non-empty point with a visible data label also gets a label view,
 * plus a leader line when that label or the series' default label format asks for one. applyLayout
 * then sizes each point from its bubble size against the group's largest bubble, places labels,
 * leader lines and trendlines, and ends with finishLayout.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

public class BubbleSeriesLayout extends DataLabelPositioner {
    BubbleSeriesLayout(ChartGroupBase parent, ChartSeriesData series) {
        super(parent, series);

        List.Enumerator<DataPointFormatter> points = getSeries().getPoints().iterator();
        try {
            while (points.hasNext()) {
                final DataPointFormatter item = points.next();
                final ChartPointLayout pointLayout = new PointLayoutImpl(item);
                dataPoints.addItem(pointLayout);
                registerElement(pointLayout);

                // Empty points keep their point layout in dataPoints but get no label view or
                // leader line.
                if (pointLayout.getChartContext().isEmptyPoint())
                    continue;

                if (item.getDataLabel() != null && item.getDataLabel().isVisible()) {
                    final ErrorBarPointView pointView = new ErrorBarPointView(pointLayout);
                    auxiliaryItems.addItem(pointView);
                    registerElement(pointView);

                    if (item.getDataLabel().getLabelObject().getDataLabelFormat().getShowLeaderLines() || series.getSeries().getLabels().getDefaultDataLabelFormat().getShowLeaderLines()) {
                        final BarSeriesPoint line = new BarSeriesPoint(item);
                        borderItems.addItem(line);
                        registerElement(line);
                    }

                }
            }
        } finally {
            // The enumerator is disposed in finally whenever it implements IDisposable, even if
            // building a layout throws.
            if (com.aspose.slides.internal.runtime.Operators.is(points, IDisposable.class)) {
                points.dispose();
            }
        }
    }

    @Override
    public int getLevel() {
        return 4;
    }

    @Override
    protected void applyLayout(ChartBounds offset) {
        setWidth(offset.getWidth());
        setHeight(offset.getHeight());
        // The chart is cast to BubbleChartLayout, and its maximum is taken across all series, so
        // bubbles in different series share one scale.
        final double maxBubbleSize = com.aspose.slides.internal.runtime.Operators.cast(getChart2(), BubbleChartLayout.class).getMaxBubbleSize();
        final float maxBubbleRadius = updateAxisValues();

        for (int i = 0; i < dataPoints.size(); i++) {
            // A NaN bubble size gives the point a zero size instead of a radius.
            if (com.aspose.slides.ms.System.DoubleUtil.isNaN(dataPoints.get_Item(i).getChartContext().getBubbleSize())) {
                dataPoints.get_Item(i).setLocation(new ChartBounds(0, 0));
            } else {
                // bubble area is proportional to its value relative to the largest bubble
                final float k = (float) (com.aspose.slides.ms.System.MathUtil.pow(maxBubbleRadius, 2) * Math.PI / maxBubbleSize);
                double bubbleSize = dataPoints.get_Item(i).getChartContext().getBubbleSize();
                if (getSeries().getSeries().isAbsolute())
                    bubbleSize = Math.abs(bubbleSize);
                // Together with k this gives r = maxBubbleRadius · sqrt(size / maxBubbleSize) ·
                // scale / 100. For example, a radius limit of 10, size 25, maximum 100 and scale
                // 100 give r = 10 · 0.5 = 5.
                float r = (float) com.aspose.slides.ms.System.MathUtil.sqrt(bubbleSize * k / Math.PI) * (dataPoints.get_Item(i).getChartContext().getSeries().getSeries().getBubbleSizeScale() / 100f);

                // The point's own line format wins; the series line format is used only when the
                // point defines none.
                ILineFormat format = dataPoints.get_Item(i).getChartContext().getPoint().getFormat().getLine();
                if (format.isFormatNotDefined()) {
                    format = getSeries().getSeries().getFormat().getLine();
                }

                float offsetValue = 0;
                if (!com.aspose.slides.ms.System.DoubleUtil.isNaN(format.getWidth())) {
                    offsetValue = (float)format.getWidth() / 2;
                }

                // The size is the diameter less half the line width in each direction: r = 5 with
                // a 2-point line gives 10 − 1 = 9.
                dataPoints.get_Item(i).setLocation(new ChartBounds(r * 2 - offsetValue, r * 2 - offsetValue));
            }
        }

        List.Enumerator<DataLabelLayout3> labels = auxiliaryItems.iterator();
        try {
            while (labels.hasNext()) {
                final DataLabelLayout3 item = labels.next();
                // Each label is located using its own size as its bounds.
                item.setLocation(item.getSize());
            }
        } finally {
            if (com.aspose.slides.internal.runtime.Operators.is(labels, IDisposable.class)) {
                labels.dispose();
            }
        }

        List.Enumerator<BarSeriesPoint> lines = borderItems.iterator();
        try {
            while (lines.hasNext()) {
                // Leader lines, and the trendlines below, get the whole series bounds rather than
                // a per-point box.
                lines.next().setLocation(offset);
            }
        } finally {
            if (com.aspose.slides.internal.runtime.Operators.is(lines, IDisposable.class)) {
                lines.dispose();
            }
        }

        List.Enumerator<TrendlineSeries> trends = trendlines.iterator();
        try {
            while (trends.hasNext()) {
                trends.next().setLocation(offset);
            }
        } finally {
            if (com.aspose.slides.internal.runtime.Operators.is(trends, IDisposable.class)) {
                trends.dispose();
            }
        }

        finishLayout(offset);
    }

    /**
     * Returns the largest bubble radius as the shorter side of the inner plot area divided by 8.4.
     * The area comes from the ChartLayouter three parents up; for example, an inner area of 420 by
     * 300 gives 300 / 8.4 ≈ 35.7.
     */
    final float updateAxisValues() {
        final ChartBounds bd = com.aspose.slides.internal.runtime.Operators.cast(getParent().getParent().getParent(), ChartLayouter.class).computeInnerPlotBounds(new ChartBounds(getSeries().getOwner().getPlotWidth(), getSeries().getOwner().getPlotHeight()));
        return com.aspose.slides.ms.System.MathUtil.min(bd.getWidth(), bd.getHeight()) / 8.4f;
    }
}
