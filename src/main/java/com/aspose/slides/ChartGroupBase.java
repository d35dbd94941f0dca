/*
 * Lays out a group of chart series that share one primary and one secondary axis. Once series is
 * filled, layoutSeries lays out each series and addElements creates helper nodes (axis lines,
 * geometry lines, high-low bars) that each span all series at one point index. accept applies the
 * layout to the series first and then to those helper nodes. computeRange and computeBounds merge
 * each series' extent into one min/max pair. Every method that reads series.get_Item(0) needs at
 * least one series in the list.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.ms.System.IDisposable;

public abstract class ChartGroupBase extends LayoutNode2
{
	/**
	 * Helper nodes made by addElements; kept apart from the child tree so accept can apply layout
	 * to them after the series.
	 */
	private List<LayoutNode2> childElements = new List<LayoutNode2>();

	List<ChartSeriesLayout> series = new List<ChartSeriesLayout>();

	AxisElementBase secondaryAxis;

	AxisElementBase primaryAxis;

	public ChartGroupBase(AxisElementBase primaryAxis, AxisElementBase secondaryAxis)
	{
		this.secondaryAxis = secondaryAxis;
		this.primaryAxis = primaryAxis;
	}

	protected final void layoutSeries()
	{
		List.Enumerator<ChartSeriesLayout> enumerator = series.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				ChartSeriesLayout chartSeriesLayout = enumerator.next();
				chartSeriesLayout.layout();
			}
		}
		finally
		{
			if (Operators.isAssignable(enumerator, IDisposable.class))
			{
				enumerator.dispose();
			}
		}
	}

	/**
	 * Makes one node of each enabled kind per point index of the first series, all using the first
	 * series' chart group. Each node goes into childElements, so accept lays it out, and into the
	 * child tree, so update and refresh reach it. Example: first series with 3 points, axis lines
	 * and up/down bars on, gives 6 nodes.
	 */
	protected final void addElements(ChartSeries chartSeries)
	{
		for (int i = 0; i < series.get_Item(0).dataPoints.size(); i++)
		{
			if (chartSeries.hasAxisLines())
			{
				AxisLayoutNode axisLayoutNode = new AxisLayoutNode(series.get_Item(0).getChartGroup(), collectPointsAt(i), primaryAxis);
				childElements.addItem(axisLayoutNode);
				addChild(axisLayoutNode);
			}
			if (chartSeries.hasGeometryLines())
			{
				GeometryBoundsCalculator geometryBoundsCalculator = new GeometryBoundsCalculator(series.get_Item(0).getChartGroup(), collectPointsAt(i));
				childElements.addItem(geometryBoundsCalculator);
				addChild(geometryBoundsCalculator);
			}
			if (chartSeries.hasUpDownBars())
			{
				HighLowLayout highLowLayout = new HighLowLayout(series.get_Item(0).getChartGroup(), collectPointsAt(i), secondaryAxis);
				childElements.addItem(highLowLayout);
				addChild(highLowLayout);
			}
		}
	}

	@Override
	protected void accept(ChartBounds bounds)
	{
		List.Enumerator<ChartSeriesLayout> enumerator = series.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				ChartSeriesLayout chartSeriesLayout = enumerator.next();
				chartSeriesLayout.applyLayout(bounds);
			}
		}
		finally
		{
			if (Operators.isAssignable(enumerator, IDisposable.class))
			{
				enumerator.dispose();
			}
		}
		List.Enumerator<LayoutNode2> enumerator2 = childElements.iterator();
		try
		{
			while (enumerator2.hasNext())
			{
				LayoutNode2 layoutNode = enumerator2.next();
				layoutNode.applyLayout(bounds);
			}
		}
		finally
		{
			if (Operators.isAssignable(enumerator2, IDisposable.class))
			{
				enumerator2.dispose();
			}
		}
	}

	/**
	 * Writes the merged extent into minValue[0] and maxValue[0], which only widen after the first
	 * series sets them. Example: first series [2, 8], second [-1, 5] gives [-1, 8].
	 */
	final void computeRange(double[] minValue, double[] maxValue)
	{
		boolean flag = ChartTypeCharacterizer.isAreaType(series.get_Item(0).getChartGroup().getChart().getType());
		double seriesMin = 0.0;
		double seriesMax = 0.0;
		// An area-type chart always asks the first series, even when it has no points; any other
		// empty first series gives the range [0, 0].
		if (flag || series.get_Item(0).dataPoints.size() != 0)
		{
			series.get_Item(0).computeRange(minValue, maxValue);
		}
		else
		{
			minValue[0] = 0.0;
			maxValue[0] = 0.0;
		}
		if (series.size() > 1)
		{
			// Widen the range with every further series that has data.
			for (int i = 1; i < series.size(); i++)
			{
				// Later series are skipped when they have nothing to contribute: for area types
				// the chart's point collection is tested, for other types the series' own data
				// points.
				if (ChartTypeCharacterizer.isAreaType(series.get_Item(i).getChartGroup().getChart().getType()))
				{
					if (series.get_Item(i).getChartGroup().getChart().getPoints().getCount() == 0)
					{
						continue;
					}
				}
				else if (series.get_Item(i).dataPoints.size() == 0)
				{
					continue;
				}
				// The holders start from the values left by the previous series, or 0.0 for the
				// first one handled.
				double[] minHolder = { seriesMin };
				double[] maxHolder = { seriesMax };
				series.get_Item(i).computeRange(minHolder, maxHolder);
				seriesMin = minHolder[0];
				seriesMax = maxHolder[0];
				if (seriesMin < minValue[0])
				{
					minValue[0] = seriesMin;
				}
				if (seriesMax > maxValue[0])
				{
					maxValue[0] = seriesMax;
				}
			}
		}
	}

	/**
	 * A series shorter than index + 1 is left out, so the array may be shorter than the series
	 * list. Example: lengths 3, 1 and 3 with index 2 give 2 points.
	 */
	final ChartPointLayout[] collectPointsAt(int index)
	{
		List<ChartPointLayout> list = new List<ChartPointLayout>();
		for (int i = 0; i < series.size(); i++)
		{
			if (index < series.get_Item(i).dataPoints.size())
			{
				list.addItem(series.get_Item(i).dataPoints.get_Item(index));
			}
		}
		return list.toArray(new ChartPointLayout[0]);
	}

	/**
	 * update is passed on to every child node; refresh below only marks the children dirty and
	 * ignores bounds.
	 */
	@Override
	void update()
	{
		LayoutNode2[] children = toChildArray();
		for (LayoutNode2 layoutNode : children)
		{
			layoutNode.update();
		}
	}

	@Override
	protected void refresh(ChartBounds bounds)
	{
		LayoutNode2[] children = toChildArray();
		for (LayoutNode2 layoutNode : children)
		{
			layoutNode.markDirty();
		}
	}

	/**
	 * Same merge as computeRange, but the first series is always asked even when empty, and later
	 * series are skipped only when they have no data points, with no area-type case.
	 */
	final void computeBounds(double[] minValue, double[] maxValue)
	{
		series.get_Item(0).computeBounds(minValue, maxValue);
		if (series.size() > 1)
		{
			double seriesMin = 0.0;
			double seriesMax = 0.0;
			for (int i = 1; i < series.size(); i++)
			{
				if (series.get_Item(i).dataPoints.size() != 0)
				{
					double[] minHolder = { seriesMin };
					double[] maxHolder = { seriesMax };
					series.get_Item(i).computeBounds(minHolder, maxHolder);
					seriesMin = minHolder[0];
					seriesMax = maxHolder[0];
					if (seriesMin < minValue[0])
					{
						minValue[0] = seriesMin;
					}
					if (seriesMax > maxValue[0])
					{
						maxValue[0] = seriesMax;
					}
				}
			}
		}
	}
}
