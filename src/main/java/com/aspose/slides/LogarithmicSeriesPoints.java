/*
 * Builds the points of a logarithmic trendline. For each series item, the constructor places a
 * point whose X is the item's value and whose Y comes from the fitted coefficients. The point
 * moves half a category when the axis sits between categories. fitRegression turns x into log(x)
 * before the base regression, so a linear fit yields the logarithmic coefficients.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.MathUtil;

public class LogarithmicSeriesPoints extends TrendlineSeries {
    /**
     * fitTrendline must run before the loop so that getCoefficients() holds the coefficients a and b
     * of y = a * log(x) + b.
     */
    LogarithmicSeriesPoints(ChartContext chart, ChartSeriesLayout series) {
        super(chart, series);
        fitTrendline();
        for (int i = 0; i < getChartContext().seriesItems.size(); ++i) {
            ViewOffset location = new ViewOffset();
            initPoint(location);
            points.addItem(location);
            location.setOffsetY(getCoefficients()[0] * MathUtil.log(getChartContext().seriesItems.get_Item(i).getValue()) + getCoefficients()[1]);
            location.setOffsetX(getChartContext().seriesItems.get_Item(i).getValue());
            if (getChartContext().getAxisInfo().axisSettings.getAxisProperties().isBetweenCategories()) {
                location.setOffsetX(location.getOffsetX2() + 0.5);
            }
        }
    }

    @Override
    protected void fitRegression(double[] x, double y1[]) {
        for (int i = 0; i < x.length; ++i) {
            // The caller's x array is overwritten in place, so it holds logarithms once this call
            // returns.
            x[i] = MathUtil.log(x[i]);
        }
        super.fitRegression(x, y1);
    }
}
