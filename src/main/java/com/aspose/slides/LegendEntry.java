/*
 * Legend entry for one chart series, made of a name sample and a line-or-marker sample, both added
 * as children so layout reaches them.
 */
package com.aspose.slides;

import com.aspose.slides.internal.diagnostics.Debug;

public class LegendEntry extends LegendEntryBase
{
	LegendEntry(LegendEntryProperties properties, ChartSeriesView series)
	{
		super(properties);
		Debug.assertTrue(series != null);
		setSampleEntry(new SampleLegendEntry(series.getSeriesName()));
		setLineEntry(new LegendEntryLineFormat(series));
		addChild(getSampleEntry());
		addChild(getLineEntry());
	}

	/**
	 * Same as the first constructor, except the shown name comes from seriesName while the line
	 * sample is still built from series.
	 */
	LegendEntry(LegendEntryProperties properties, ChartSeriesView series, String seriesName)
	{
		super(properties);
		Debug.assertTrue(series != null);
		setSampleEntry(new SampleLegendEntry(seriesName));
		setLineEntry(new LegendEntryLineFormat(series));
		addChild(getSampleEntry());
		addChild(getLineEntry());
	}
}
