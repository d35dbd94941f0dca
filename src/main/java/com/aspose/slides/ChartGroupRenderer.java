package com.aspose.slides;

public class ChartGroupRenderer extends ChartGroupBase {
    ChartGroupRenderer(ChartSeries[] layoutSeries, AxisElementBase xAxis, AxisElementBase yAxis) {
        super(xAxis, yAxis);

        // One series renderer per input series, in input order. layoutSeries runs only after
        // all are registered.
        for (ChartSeries seriesItem : layoutSeries) {
            ChartSeriesRenderer seriesPresenter = new ChartSeriesRenderer(this, seriesItem);
            series.addItem(seriesPresenter);
            register(seriesPresenter);
        }
        layoutSeries();
    }
}
