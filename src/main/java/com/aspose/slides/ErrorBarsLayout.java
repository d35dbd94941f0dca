/*
 * Computes and draws the error bar for one chart point. The point passed to the constructor
 * becomes the owner. initItems sets the lower and upper bounds from the format's value type,
 * either from the point's custom plus and minus values or through the base class's expand methods
 * around the point's value. layoutErrorBars maps those bounds onto the series' vertical axis.
 * initialize then draws the lines and optional end caps from those positions. Bar charts measure
 * each point by its extent, while other charts use its resolved coordinate.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.Span;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;

public class ErrorBarsLayout extends RangeBasedComponent
{
	ErrorBarsLayout(ChartPointLayout left)
	{
		attach(left);
	}

	/**
	 * True when the owner's series has a bar chart type; every value read in this class depends on
	 * it, choosing between a point's extent and its resolved coordinate.
	 */
	private boolean isBarChart()
	{
		return ChartTypeCharacterizer.isChartTypeBar(getOwner().getChartContext().getSeriesInfo().getSeries().getType());
	}

	// Sample standard deviation of the series values around their average.
	@Override
	protected double getStandardDeviation()
	{
		// The points of the whole owning series, reached through the owner's parent, which is
		// taken to be a ChartSeriesLayout.
		List<ChartPointLayout> dataPoints = TypeHelper.asType(getOwner().getParent(), ChartSeriesLayout.class).dataPoints;
		double standardDeviation = 0.0F;
		double average = this.getCenter();

		for (int index = 0; index < dataPoints.size(); index ++)
		{
			double dataPointValue = this.isBarChart() ? dataPoints.get_Item(index).getExtent() : dataPoints.get_Item(index).resolveCoordinate();
			standardDeviation += MathUtil.pow((dataPointValue - average), 2);
		}

		// Dividing by n - 1 rather than n gives the sample form: values 2, 4 and 6 have average 4
		// and squared deviations 4 + 0 + 4 = 8, then 8 / 2 = 4 and the root is 2. A single point
		// makes the divisor zero and the result NaN.
		standardDeviation /= (dataPoints.size() - 1);
		standardDeviation = MathUtil.sqrt(standardDeviation);

		return standardDeviation;
	}

	@Override
	protected ErrorBarsDrawer getErrorBarsDrawer()
	{
		return getOwner().getChartContext().getErrorBarsDrawer();
	}

	@Override
	protected void attachOwner(ChartPointLayout left)
	{
		// Custom values are offsets from the point's own value: with value 10, minus 2 and plus 3,
		// the bounds become 8 and 13.
		double center = isBarChart() ? getOwner().getExtent() : getOwner().resolveCoordinate();
		double lowerBound = ((ErrorBarsCustomValues)left.getChartContext().getDataPoint().getErrorBarsCustomValues()).getMinusValue();
		double upperBound = ((ErrorBarsCustomValues)left.getChartContext().getDataPoint().getErrorBarsCustomValues()).getPlusValue();
		setLowerBound(center - lowerBound);
		setUpperBound(center + upperBound);
	}

	@Override
	protected void initItems()
	{
		double center = isBarChart() ? getOwner().getExtent() : getOwner().resolveCoordinate();
		int errorBarValueType = getErrorBarsDrawer().getErrorBarsFormat().getValueType();
		// Value type 0 uses the point's custom plus and minus values, and types 1 to 4 pass the
		// point's value to the base class's expand methods. Any other type leaves the bounds as
		// they were.
		switch (errorBarValueType)
		{
			case 0:
				attachOwner(getOwner());
				break;
			case 1:
				expandAround(center);
				break;
			case 2:
				expandByPercent(center);
				break;
			case 3:
				expandByStep(center);
				break;
			case 4:
				expandByItemCount(center);
				break;
		}
	}

	@Override
	protected void initialize()
	{
		// Type 0 draws both halves, 1 only the lower half and 2 only the upper half. Each half
		// runs from its end item to the anchor in gridItems, so it relies on the positions
		// layoutErrorBars sets.
		if (getErrorBarsDrawer().getErrorBarsFormat().getType() == 1 || getErrorBarsDrawer().getErrorBarsFormat().getType() == 0)
		{
			getErrorBarsDrawer().drawLine(primaryItems.getDrawable().getLocation(), new Span(gridItems.getX(), gridItems.getY()));

			// The end cap is a segment 6 units long at the end's X, running from 3 below to 3
			// above the end point.
			if (getErrorBarsDrawer().getErrorBarsFormat().hasEndCap())
				getErrorBarsDrawer().drawSegment(primaryItems.getX(), primaryItems.getY() - 3, primaryItems.getX(), primaryItems.getY() + 3);
		}
		if (getErrorBarsDrawer().getErrorBarsFormat().getType() == 2 || getErrorBarsDrawer().getErrorBarsFormat().getType() == 0)
		{
			getErrorBarsDrawer().drawLine(secondaryItems.getDrawable().getLocation(), new Span(gridItems.getX(), gridItems.getY()));

			if (getErrorBarsDrawer().getErrorBarsFormat().hasEndCap())
				getErrorBarsDrawer().drawSegment(secondaryItems.getX(), secondaryItems.getY() - 3, secondaryItems.getX(), secondaryItems.getY() + 3);
		}
	}

	@Override
	protected double getCenter()
	{
		// Plain mean of every point value in the series. An empty series divides 0 by 0 and gives
		// NaN.
		double sum = 0.0;
		List<ChartPointLayout> points = TypeHelper.asType(getOwner().getParent(), ChartSeriesLayout.class).dataPoints;

		List.Enumerator<ChartPointLayout> enumerator = points.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				ChartPointLayout dataElement = enumerator.next();
				sum += isBarChart() ? dataElement.getExtent() : dataElement.resolveCoordinate();
			}
		}
		finally
		{
			if (TypeHelper.isInstance(enumerator, IDisposable.class))
				enumerator.dispose();
		}
		
		return sum / points.size();
	}

	final void layoutErrorBars()
	{
		AxisElementBase verticalAxis = TypeHelper.asType(this.getParent(), ChartSeriesLayout.class).getAxisGroup().verticalAxis;
		Span targetSpan = getOwner().createDrawable().getLocation();
		// Value type 3 puts the anchor X at the series average on the axis instead of at the point
		// itself; Y always comes from the point's drawable.
		gridItems.setX(getErrorBarsDrawer().getErrorBarsFormat().getValueType() == 3 ? verticalAxis.valueToCoordinate(this.getCenter()) : targetSpan.getX());
		gridItems.setY(targetSpan.getY());

		if (getErrorBarsDrawer().getErrorBarsFormat().getType() == 1 || getErrorBarsDrawer().getErrorBarsFormat().getType() == 0)
		{
			// On a category axis 0.5 is added to the bound before mapping, so a bound of 2 is
			// mapped as 2.5.
			primaryItems.setX(verticalAxis.valueToCoordinate(TypeHelper.isOfType(verticalAxis, CategoryAxisBase.class) ? this.getLowerBound() + 0.5 : this.getLowerBound()));
			primaryItems.setY(gridItems.getAnchorY());
		}
		if (getErrorBarsDrawer().getErrorBarsFormat().getType() == 2 || getErrorBarsDrawer().getErrorBarsFormat().getType() == 0)
		{
			secondaryItems.setX(verticalAxis.valueToCoordinate(TypeHelper.isOfType(verticalAxis, CategoryAxisBase.class) ? this.getUpperBound() + 0.5 : this.getUpperBound()));
			secondaryItems.setY(gridItems.getAnchorY());
		}

		this.gridItems.refresh();
		this.secondaryItems.refresh();
		this.primaryItems.refresh();
	}
}
