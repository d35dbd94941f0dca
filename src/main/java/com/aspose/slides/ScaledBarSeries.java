/*
 * Fits a power trendline y = c1 · x^c0 by taking logarithms of both coordinates, running the base
 * linear fit and exponentiating coefficient 1. The constructor fits first, then builds one point
 * per data point from the coefficients. For example, c0 = 2 and c1 = 3 put the point for x = 2 at
 * y = 12.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.MathUtil;

/** 
 Represents a chart trendline type computed according to a power function.
 
*/
public class ScaledBarSeries extends TrendlineSeries {
    ScaledBarSeries(ChartContext context, ChartSeriesLayout layout)
    {
        super(context, layout);
        // Fitting must run first because the loop below reads the coefficients.
        fitTrendline();
        for (int i = 0; i < getChartContext().dataPoints.size(); ++i)
        {
            ViewOffset point = new ViewOffset();
            initializePoint(point);
            this.points.addItem(point);

            point.setOffsetY(getCoefficients()[1] * MathUtil.pow(getChartContext().dataPoints.get_Item(i).getXValue(), getCoefficients()[0]));
            point.setOffsetX(getChartContext().dataPoints.get_Item(i).getXValue());
            if (getChartContext().getPlotArea().categoryAxis.getAxisData().isBetweenCategories())
            {
                // Shifts the point half a category to the right when the category axis places
                // values between categories.
                point.setOffsetX(point.getOffsetX2() + 0.5);
            }
        }
    }

    @Override
    protected void fitRegression(double[] xValues, double[] yValues) {
        for (int i = 0; i < yValues.length; ++i)
        {
            // Both arrays are overwritten in place with their logarithms before the base fit sees
            // them.
            xValues[i] = MathUtil.log(xValues[i]);
            yValues[i] = MathUtil.log(yValues[i]);
        }

        super.fitRegression(xValues, yValues);

        // The base fit works in log space, so the exponential turns its coefficient back into the
        // multiplier used for y.
        getCoefficients()[1] = MathUtil.exp(getCoefficients()[1]);
    }
}
