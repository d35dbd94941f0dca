/*
 * Positions and draws one data point's error bar, whose spread is taken from the statistics of the
 * point's whole series. getCenter and getStandardDeviation read the extents of every point in the
 * owner's parent series. initItems sets the lower and upper bounds according to the format's value
 * type, and updateAxes turns those bounds into positions on the value axis. initialize then draws
 * the bar lines and optional end caps from those positions. Bar type 1 draws only the lower side,
 * type 2 only the upper side, and type 0 draws both.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.Span;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathExtension;

public class StandardDeviationErrorBar extends RangeBasedComponent
{
	StandardDeviationErrorBar(ChartPointLayout owner)
	{
		attach(owner);
	}

	@Override
	protected double getStandardDeviation()
	{
		ChartSeriesLayout series = TypeHelper.as(getOwner().getParent(), ChartSeriesLayout.class);
		double deviation = 0;
		List<ChartPointLayout> points = series.dataPoints;
		double mean = getCenter();
		for (int ind = 0; ind < points.size(); ind++)
		{
			double x = (points.get_Item(ind).getExtent() - mean);
			deviation += MathExtension.pow(x, 2.0);
		}

		// Sample standard deviation about the series mean, dividing by n - 1. Extents 2, 4 and 6
		// give mean 4 and squared deviations summing to 8; 8 / 2 = 4, so the result is 2.
		return MathExtension.sqrt(deviation / (points.size() - 1));
	}

	@Override
	protected ErrorBarsDrawer getErrorBarsDrawer()
	{
		return getOwner().getChartContext().getErrorBarsDrawer();
	}

	@Override
	protected void attachOwner(ChartPointLayout owner)
	{
		// Bounds come from the point's extent and the custom minus and plus amounts: extent 10
		// with minus 2 and plus 3 gives bounds 8 and 13.
		double center = getOwner().getExtent();
		double lower = ((ErrorBarsCustomValues) owner.getChartContext().getDataPoint().getErrorBarsCustomValues()).getMinusAmount();
		double upper = ((ErrorBarsCustomValues) owner.getChartContext().getDataPoint().getErrorBarsCustomValues()).getPlusAmount();
		setLowerBound(center - lower);
		setUpperBound(center + upper);
	}

	@Override
	protected void initItems()
	{
		// Value type 0 takes the bounds from the point's custom values.
		switch (getErrorBarsDrawer().getErrorBarsFormat().getValueType())
		{
			case 0:
				attachOwner(getOwner());
				break;
			// The other value types pass the point's extent to the base class's range expansion
			// helpers.
			case 1:
				expandAround(getOwner().getExtent());
				break;
			case 2:
				expandByPercent(getOwner().getExtent());
				break;
			case 3:
				expandByStep(getOwner().getExtent());
				break;
			case 4:
				expandByItemCount(getOwner().getExtent());
				break;
		}

	}

	@Override
	protected void initialize()
	{
		if ((getErrorBarsDrawer().getErrorBarsFormat().getType() == 1) || (getErrorBarsDrawer().getErrorBarsFormat().getType() == 0))
		{
			getErrorBarsDrawer().drawLine(primaryItems.getLineFormat().getPen(), new Span(gridItems.getX(), gridItems.getY()));
			if (getErrorBarsDrawer().getErrorBarsFormat().hasEndCap())
			{
				// The end cap is a horizontal segment 6 units wide, centred on the primary item's
				// x at its y.
				getErrorBarsDrawer().drawSegment(primaryItems.getX() - 3.0F, primaryItems.getY(), primaryItems.getX() + 3.0F, primaryItems.getY());
			}

		}

		if ((getErrorBarsDrawer().getErrorBarsFormat().getType() == 2) || (getErrorBarsDrawer().getErrorBarsFormat().getType() == 0))
		{
			getErrorBarsDrawer().drawLine(secondaryItems.getLineFormat().getPen(), new Span(gridItems.getX(), gridItems.getY()));
			if (getErrorBarsDrawer().getErrorBarsFormat().hasEndCap())
			{
				getErrorBarsDrawer().drawSegment(secondaryItems.getX() - 3.0F, secondaryItems.getY(), secondaryItems.getX() + 3.0F, secondaryItems.getY());
			}

		}

	}

	@Override
	protected double getCenter()
	{
		ChartSeriesLayout series = TypeHelper.as(getOwner().getParent(), ChartSeriesLayout.class);
		List<ChartPointLayout> points = series.dataPoints;
		List.Enumerator<ChartPointLayout> enmPt = points.iterator();
		double mean = 0;
		try
		{
			while (enmPt.hasNext())
			{
				ChartPointLayout pt = enmPt.next();
				mean += pt.getExtent();
			}
		}
		finally
		{
			if (TypeHelper.is(enmPt, IDisposable.class))
				enmPt.dispose();
		}

		// Arithmetic mean of all point extents in the series. The enumerator is disposed in
		// finally even if reading an extent throws.
		return mean / points.size();
	}

	final void updateAxes()
	{
		AxisElementBase axis = (ValueAxisBase)TypeHelper.as(TypeHelper.as(getParentObject(), ChartSeriesLayout.class).getChartArea().axis, ValueAxisBase.class);
		Span rect = getOwner().createDrawable().getLocation();
		// Value type 3 anchors the grid item horizontally at the axis position of the series mean,
		// while other types use the left edge of the point's drawable. Both use the drawable's
		// top.
		if (getErrorBarsDrawer().getErrorBarsFormat().getValueType() == 3)
		{
			gridItems.setHorizontalOffset(axis.convertValue(getCenter()));
			gridItems.setVerticalOffset(rect.getTop());
		}
		else
		{
			gridItems.setVerticalOffset(rect.getTop());
			gridItems.setHorizontalOffset(rect.getLeft());
		}

		if ((getErrorBarsDrawer().getErrorBarsFormat().getType() == 1) || (getErrorBarsDrawer().getErrorBarsFormat().getType() == 0))
		{
			// The lower bound becomes an axis coordinate for the minus-side item, which shares the
			// grid item's vertical offset.
			primaryItems.setHorizontalOffset(axis.convertValue(getLowerBound()));
			primaryItems.setVerticalOffset(gridItems.getVerticalOffset());
		}

		if ((getErrorBarsDrawer().getErrorBarsFormat().getType() == 2) || (getErrorBarsDrawer().getErrorBarsFormat().getType() == 0))
		{
			secondaryItems.setHorizontalOffset(axis.convertValue(getUpperBound()));
			secondaryItems.setVerticalOffset(gridItems.getVerticalOffset());
		}

		// Recalculation runs only after every offset is set, since the primary and secondary items
		// copy the grid item's vertical offset.
		gridItems.recalculate();
		secondaryItems.recalculate();
		primaryItems.recalculate();
	}
}
