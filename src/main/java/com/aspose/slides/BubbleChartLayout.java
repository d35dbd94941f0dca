/*
 * Lays out a bubble chart group. The constructor wraps each series in a BubbleSeriesLayout,
 * registers it and then runs layoutSeries. getMaxBubbleSize supplies the largest bubble value,
 * which each series uses to scale its bubble radii.
 */
package com.aspose.slides;

public class BubbleChartLayout extends ChartGroupBase {
    BubbleChartLayout(ChartSeriesData[] seriesItems, AxisElementBase primaryAxis, AxisElementBase secondaryAxis) {
        super(primaryAxis, secondaryAxis);

        for (final ChartSeriesData item : seriesItems) {
            final BubbleSeriesLayout seriesLayout = new BubbleSeriesLayout(this, item);
            series.addItem(seriesLayout);
            registerElement(seriesLayout);
        }
        layoutSeries();
    }

    /**
     * Scans every non-empty point of every series, taking absolute values for series flagged
     * absolute. Because the scan starts from 0, no points, or only negative sizes in non-absolute
     * series, give 0.
     */
    final double getMaxBubbleSize() {
        double max = 0;

        for (int i = 0; i < series.size(); i++) {
            final ChartSeriesLayout sLayout = series.get_Item(i);
            boolean absolute = sLayout.getSeries().getSeries().isAbsolute();
            for (int j = 0; j < sLayout.dataPoints.size(); j++) {
                if (!sLayout.dataPoints.get_Item(j).getChartContext().isEmptyPoint()) {
                    double value = sLayout.dataPoints.get_Item(j).getChartContext().getBubbleSize();
                    if (absolute) {
                        value = com.aspose.slides.ms.System.MathUtil.abs(value);
                    }

                    if (max < value) {
                        max = value;
                    }
                }
            }
        }

        return max;
    }
}
