package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeHelper;

public class SeriesPointBuilder extends TrendlineSeries
{
    /**
     Initializes a new instance of the [SeriesPointBuilder] class.

     @param context The chart context.
     @param layout The chart series layout.
     */
    SeriesPointBuilder(ChartContext context, ChartSeriesLayout layout)
    {
        super(context, layout);

        // The trendline must be fitted before points are built, since y = getCoefficients()[0] * x +
        // getCoefficients()[1]. Example: 2, 1 and x 3 give y 7.
        fitTrendline();

        for (int i = 0; i < getChartContext().dataPoints.size(); i++)
        {
            // Only data points whose chart chain is not visible get a point.
            if (!getChartContext().dataPoints.get_Item(i).getChart().isChainVisible())
            {
                ViewOffset point = new ViewOffset();
                addPoint(point);
                points.addItem(point);
                point.setOffsetY(getCoefficients()[0] * getChartContext().dataPoints.get_Item(i).getChartGroup() + getCoefficients()[1]);
                point.setOffsetX(getChartContext().dataPoints.get_Item(i).getChartGroup());

                // X shifts by 0.5 only with enabled axis data and auxiliary items other than
                // AxisTickCalculator2.
                if (getChartContext().getChart2().auxiliaryItems.getAxisData().isEnabled())
                {
                    if (!TypeHelper.isOfType(getChartContext().getChart2().auxiliaryItems, AxisTickCalculator2.class))
                    {
                        point.setOffsetX(point.getOffsetX() + 0.5);
                    }
                }
            }
        }
    }
}
