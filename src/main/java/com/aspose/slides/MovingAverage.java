/*
 * Builds trendline points as a trailing moving average over the chart's data points, all computed
 * once in the constructor, with regression fitting turned off.
 */
package com.aspose.slides;

public class MovingAverage extends TrendlineSeries
{
    MovingAverage(ChartContext context, ChartSeriesLayout layout)
    {
        super(context, layout);
        fitTrendline();
        // Masking with 0xff reads the period as 0 to 255; a period larger than the number of data
        // points produces no points at all.
        int admit = collectSortedNodes().getOptions().getPeriod() & 0xff;
        for (int i = admit - 1; i < getChartContext().dataPoints.size(); i++)
        {
            double sum = 0.0;
            int num = 0;
            // Empty points are skipped, so with period 3 and values 2, empty, 6 the average is 8 /
            // 2 = 4; an all-empty window gives 0.
            for (int j = i - admit + 1; j <= i; j++)
            {
                if (!getChartContext().dataPoints.get_Item(j).getPoint().isEmpty())
                {
                    num++;
                    sum += getChartContext().dataPoints.get_Item(j).getValue();
                }
            }

            ViewOffset pt = new ViewOffset();
            addPoint(pt);
            points.addItem(pt);
            pt.setOffsetY(sum / ((num == 0) ? 1 : num));
            pt.setOffsetX(getChartContext().dataPoints.get_Item(i).getXValue());
            if (getChartContext().getChart2().labelLayout.getLayout().isStatic())
                pt.setOffsetX(pt.getOffsetX2() + 0.5);
        }
    }

    @Override
    protected void fitRegression(double[] x, double[] y)
    {
        // do nothing
    }
}
