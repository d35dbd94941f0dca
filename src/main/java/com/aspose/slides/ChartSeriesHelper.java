/*
 * Connects chart series to plot area data. processSeries walks every group and series and hands
 * each to ChartSeriesSerializer for point output. populateSeries builds series from the plot
 * region's series elements and fills in categories and data.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.internal.odf.ChartWriteContext;
import com.aspose.slides.internal.odf.PlotAreaRegion;
import com.aspose.slides.internal.odf.SeriesElementDataParser;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;

public class ChartSeriesHelper {
	/**
	 * Each enumerator is disposed in a finally block if it implements IDisposable, so it is
	 * released even when a series throws.
	 */
	public static void processSeries(IChart chart, ChartWriteContext context, ChartSeriesWriteState needsColors) {
		IGenericEnumerator<IChartSeriesGroup> groupEnumerator = chart.getChartData().getSeriesGroups().iterator();
		try {
			while (groupEnumerator.hasNext()) {
				IGenericEnumerator<IChartSeries> seriesEnumerator = ((ChartSeriesGroup) groupEnumerator.next()).getSeries()
						.iterator();
				try {
					while (seriesEnumerator.hasNext()) {
						ChartSeriesSerializer.applySeriesPoints(seriesEnumerator.next(),
								context.getChartSpace().getPlotArea().getPlotRegion().getPlotSurfaceSetter().getSurfaceSettings(),
								context,
								needsColors);
					}
				} finally {
					if (TypeHelper.is(seriesEnumerator, IDisposable.class)) {
						seriesEnumerator.dispose();
					}
				}
			}
		} finally {
			if (TypeHelper.is(groupEnumerator, IDisposable.class)) {
				groupEnumerator.dispose();
			}
		}
	}

	public static void populateSeries(IChartData chartData, ChartWriteContext context, ChartReadContext readContext) {
		PlotAreaRegion plotRegion = context.getChartSpace().getPlotArea().getPlotRegion();

		ChartSeriesGroup previousSeriesGroup = null;
		// A series whose type code is not 77 joins the most recent group. Code 77 or the first
		// series starts a new group. For codes A, B, 77, C: A creates G1, B joins G1, 77 creates
		// G2 on the secondary axis, and C joins G2.
		for (int seriesIdx = 0; seriesIdx < plotRegion.getSeries().length; seriesIdx++) {
			SeriesElementDataParser seriesData = plotRegion.getSeries()[seriesIdx];

			int seriesType = ChartSeriesTypeResolver.toMarkerCode(context.getChartSpace().getPlotArea(), seriesData);
			boolean secondaryAxis = seriesType == 77;

			IChartSeries currentSeries;
			if (previousSeriesGroup != null && seriesType != 77) {
				currentSeries = ((ChartSeriesCollection) chartData.getSeries())
						.addSeriesToGroup(seriesType, previousSeriesGroup, secondaryAxis);
			}
			else {
				currentSeries = ((ChartSeriesCollection) chartData.getSeries()).addSeries(seriesType, secondaryAxis);
				previousSeriesGroup = (ChartSeriesGroup)currentSeries.getParentSeriesGroup();
			}

			// The series index is stored as an unsigned 32-bit value in the series index holder.
			TypeHelper.<ChartSeries>cast(currentSeries, ChartSeries.class).getSeriesIndexHolder()
					.setIndex(seriesIdx & 0xFFFFFFFFL);

			// Categories are filled from the first series that reaches this point while the
			// collection is still empty. Later series do not add categories once it has entries.
			if (chartData.getCategories().size() == 0) {
				ChartCategorySerializer.populateCategories(
						(ChartCategoryCollection) chartData.getCategories(),
						seriesData,
						context);
			}

			ChartSeriesSerializer.applySeriesData(currentSeries, seriesData, context, readContext);
		}
	}
}
