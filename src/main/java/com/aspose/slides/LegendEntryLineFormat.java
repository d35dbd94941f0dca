/*
 * Draws the small sample beside a series' legend entry: a line for line-type series, or otherwise
 * a bubble or solid outline with the series fill and region. drawContent hides the series view
 * while drawing and makes it visible again at the end. getIndex returns 0 when the line is
 * invisible, 2 when it is dashed and 1 otherwise.
 */
package com.aspose.slides;

import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.drawing.Canvas;
import com.aspose.slides.ms.System.ArrayBase;

public class LegendEntryLineFormat extends AbstractSeriesLegendEntry
{
	private ChartSeriesView series;

	public LegendEntryLineFormat(ChartSeriesView series)
	{
		Debug.assertTrue(series != null);
		this.series = series;
		attachMarker(series.getSeries().getMarker(), this.series);
	}

	@Override
	protected LineFormat getLineFormat()
	{
		return (LineFormat)series.getSeries().getFormat().getLine();
	}

	@Override
	protected boolean isLineSeries()
	{
		return ChartTypeCharacterizer.isLineType(series.getSeries().getType());
	}

	@Override
	protected void drawContent(Canvas canvas)
	{
		if (!isLineSeries())
		{
			Debug.assertTrue(canvas != null);
			if (ChartTypeCharacterizer.isChartTypeBubble(series.getSeries().getType()))
			{
				canvas.setBubbleLine(getEntryBounds().getValue());
			}
			else
			{
				canvas.setSolidLine(getEntryBounds().getValue());
			}
			series.setVisible(false);
			// For type 79 the fill color comes from the chart palette at style + 1, picked by this
			// entry's position among the children of the nearest TransitionFilterElement ancestor.
			if (series.getSeries().getType() == 79)
			{
				Chart chart = (Chart)series.getSeries().getChart();
				int index = ArrayBase.indexOfValue(findAncestor(TransitionFilterElement.class).toChildArray(), this);
				LineDrawer.drawFillLine(ColorPalette.getPalette(chart, chart.getStyle() + 1, 3)[index].getColor(), series.getOwner(), canvas, (FillFormat)series.getSeries().getFormat().getFill(), 1f, null);
			}
			else
			{
				series.drawBackground(canvas);
			}
			series.drawRegion(canvas);
		}
		else
		{
			series.setVisible(false);
			drawLine((LineFormat)series.getSeries().getFormat().getLine(), series.getOwner(), series.getPointColor().getColor(), getInnerSize());
		}
		// Runs after both branches, so the series view is visible again whatever kind of sample
		// was drawn.
		series.setVisible(true);
	}

	@Override
	public int getIndex()
	{
		if (AbstractSeriesLegendEntry.isLineInvisible(series))
		{
			return 0;
		}
		if (hasDashStyle())
		{
			return 2;
		}
		return 1;
	}
}
