/*
 * Creates a group layout holding a single BarSeriesLayout2, built from the first entry of
 * chartSeries, which is both added to the series list and registered as a layout.
 */
package com.aspose.slides;

public class BarSeriesGroupLayout extends ChartGroupBase
{
	BarSeriesGroupLayout(ChartSeries[] chartSeries, AxisElementBase primaryAxis, AxisElementBase secondaryAxis)
	{
		super(primaryAxis, secondaryAxis);
		BarSeriesLayout2 seriesLayout = new BarSeriesLayout2(this, chartSeries[0]);
		this.series.addItem(seriesLayout);
		addLayout(seriesLayout);
	}

}
