/*
 * Draws a chart's axis labels in three independent passes: the value axis, the category axis and
 * the series axis. Each pass is skipped when its axis is null or hidden. Bar charts send value and
 * category labels to Bar3DRenderer and other types to ChartAxisRenderer, while the series axis
 * always uses ChartAxisRenderer.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing.Rectangle;

public class ChartRenderer
{
	static void renderChart(final ChartRenderContext2 context)
	{
		final Rectangle plotRect = context.plotAreaFormatter.layout.getBounds();

		boolean isBarChart = ChartTypeCharacterizer.isChartTypeBar(context.getChart().getType());
		// Largest category count over all series, shared by the category and series passes.
		int pointsCount = ChartRenderContext2.maxCategoryCount(context.getAllSeries());

		if (context.getPrimaryCrossAxis().getAxis() != null && context.getPrimaryCrossAxis().getAxis().isVisible())
		{
			final AxisRenderer valueAxisRenderer = context.getPrimaryCrossAxis();
			if (isBarChart)
			{
				Bar3DRenderer.drawValueLabels(valueAxisRenderer);
			}
			else
			{
				ChartAxisRenderer.drawValueAxisLabels(valueAxisRenderer, context);
			}
		}
		// Category labels are also skipped when the chart has a data table.
		if (context.getPrimaryAxis().getAxis() != null && context.getPrimaryAxis().getAxis().isVisible() &&
				!context.getChart().hasDataTable())
		{

			if (isBarChart)
			{
				Bar3DRenderer.drawCategoryLabels(pointsCount, context.getPrimaryAxis(), context);
			}
			else
			{
				// isBarChart is always false on this branch.
				ChartAxisRenderer.drawCategoryAxis(pointsCount, plotRect.getBounds(), isBarChart, context.getPrimaryAxis(), context);
			}
		}
		if (context.getSeriesAxis2().getAxis() != null && context.getSeriesAxis2().getAxis().isVisible())
		{
			ChartAxisRenderer.drawSeriesAxisLabels(context.getSeriesAxis2(), context, pointsCount);
		}
	}
}
