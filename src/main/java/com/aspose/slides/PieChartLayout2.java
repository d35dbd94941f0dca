/*
 * Builds one PieLabelLayout2 per series, registers each as a series item and a child, then runs
 * initializeLayout once all of them are added.
 */
package com.aspose.slides;

public class PieChartLayout2 extends ChartGroupBase
{
	PieChartLayout2(SeriesLayoutData[] seriesList, AxisElementBase hAxis, AxisElementBase vAxis)
	{
		super(hAxis, vAxis);

		for (SeriesLayoutData s : seriesList)
		{
			PieLabelLayout2 seriesLayout = new PieLabelLayout2(this, s);
			series.addItem(seriesLayout);
			addChild(seriesLayout);
		}

		initializeLayout();
	}
}
