/*
 * Turns a chart series' points into laid-out values. layout() stacks or percent-stacks point
 * extents against the series that come before this one in the group, assigns axis coordinates,
 * adds error-bar, standard-deviation and trendline children, and finally maps extents,
 * coordinates, bar bounds and trendlines onto logarithmic axes. Afterwards computeBounds,
 * computeAllBounds or computeSeriesBounds fill caller-supplied single-element min/max arrays from
 * the points and then widen them with error bars and trendlines. Sibling series read each other's
 * dataPoints by index while stacking, so point i of every series stands for the same position.
 * resetLabels, applyLabelFormat and refreshTrendlines re-run, resize or flag the children made by
 * layout().
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.DoubleUtil;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;

/**
 * This class represents a layout of a chart object series.
 */
public abstract class ChartSeriesLayout extends LayoutNode2
{
    /**
     * Point layouts of this series in index order. applyStacking in later series reads this list
     * by the same index. computeValueRange and computeSeriesBounds read element 0 without a size
     * check, so they need at least one point.
     */
    List<ChartPointLayout> dataPoints = new List<ChartPointLayout>();
    
	/**
     *Converts point values and error bar bounds to the logarithmic scale of the axes that use one
     */
    private void convertToLogScale()
    {
        // The type code picks what is mapped. Codes 2 and 3 map extents through the primary axis,
        // and 4 maps extents through the secondary axis. Code 5 maps extents through the primary
        // axis and coordinates through the secondary axis. Any other code maps no point values,
        // though the bar and trendline steps below still run.
        switch (ChartTypeCharacterizer.getTypeCode(getChartGroup().getSeries().getType()))
        {
            case 2:
            case 3:

                if (getChart2().primaryAxis.getAxisData().getAxis().isLogarithmic())
                {
                    for (int i = 0; i < dataPoints.size(); i++)
                    {
                        // A zero extent is not passed to getLogValue. Instead the point is set
                        // invisible while its chart context is set visible, and the extent stays
                        // zero.
                        if (dataPoints.get_Item(i).getExtent() == 0)
                        {
                            dataPoints.get_Item(i).getChartContext().setVisible(true);
                            dataPoints.get_Item(i).setVisible(false);
                        }
                        else
                        {
                            // The extent is overwritten in place and nothing records that the
                            // conversion happened, so a second call would take the logarithm
                            // again.
                            dataPoints.get_Item(i).setExtent(getChart2().primaryAxis.getAxisData().getLogValue(dataPoints.get_Item(i).getExtent()));
                        }
                    }
                }
                break;
            case 4:

                if (getChart2().secondaryAxis.getAxisData().getAxis().isLogarithmic())
                {
                    for (int i = 0; i < dataPoints.size(); i++)
                    {
                        if (dataPoints.get_Item(i).getExtent() == 0)
                        {
                            dataPoints.get_Item(i).getChartContext().setVisible(true);
                            dataPoints.get_Item(i).setVisible(false);
                        }
                        else
                        {
                            dataPoints.get_Item(i).setExtent(getChart2().secondaryAxis.getAxisData().getLogValue(dataPoints.get_Item(i).getExtent()));
                        }
                    }
                }

                break;
            case 5:
                if (getChart2().primaryAxis.getAxisData().getAxis().isLogarithmic())
                {
                    for (int i = 0; i < dataPoints.size(); i++)
                    {
                        if (dataPoints.get_Item(i).getExtent() == 0f)
                        {
                            dataPoints.get_Item(i).getChartContext().setVisible(true);
                            dataPoints.get_Item(i).setVisible(false);
                        }
                        else
                        {
                            dataPoints.get_Item(i).setExtent(getChart2().primaryAxis.getAxisData().getLogValue(dataPoints.get_Item(i).getExtent()));
                        }
                    }
                }
                if (getChart2().secondaryAxis.getAxisData().getAxis().isLogarithmic())
                {
                    for (int i = 0; i < dataPoints.size(); i++)
                    {
                        // For code 5 the coordinate, not the extent, is checked here, since it is
                        // the value mapped through the secondary axis.
                        if (dataPoints.get_Item(i).getCoordinate() == 0f)
                        {
                            dataPoints.get_Item(i).getChartContext().setVisible(true);
                            dataPoints.get_Item(i).setVisible(false);
                        }
                        else
                        {
                            dataPoints.get_Item(i).setCoordinate(getChart2().secondaryAxis.getAxisData().getLogValue(dataPoints.get_Item(i).getCoordinate()));
                        }
                    }
                }
                break;
            default:
                break;
        }


        // Standard-deviation bars in secondaryLabels follow the primary axis, and the bars in
        // primaryLabels follow the secondary axis. A bound of exactly zero is left unchanged.
        if (getChart2().primaryAxis.getAxisData().getAxis().isLogarithmic())
        {
            List.Enumerator<StandardDeviationErrorBar> enumerator = secondaryLabels.iterator();
            try
            {
                while (enumerator.hasNext())
                {
                    RangeBasedComponent errorBar = enumerator.next();
                    if (errorBar.getLowerBound() != 0)
                    {
                        errorBar.setLowerBound(getChart2().primaryAxis.getAxisData().getLogValue(errorBar.getLowerBound()));
                    }

                    if (errorBar.getUpperBound() != 0)
                    {
                        errorBar.setUpperBound(getChart2().primaryAxis.getAxisData().getLogValue(errorBar.getUpperBound()));
                    }
                }
            }
            finally
            {
                // The enumerator is disposed only when it implements IDisposable. The same
                // try/finally pattern wraps every list walk in this class.
                if (TypeHelper.isOfType(enumerator, IDisposable.class))
                {
                    enumerator.dispose();
                }
            }
        }

        if (getChart2().secondaryAxis.getAxisData().getAxis().isLogarithmic())
        {
            List.Enumerator<ErrorBarsLayout> enumerator = primaryLabels.iterator();
            try
            {
                while (enumerator.hasNext())
                {
                    RangeBasedComponent errorBar2 = enumerator.next();
                    if (errorBar2.getLowerBound() != 0)
                    {
                        errorBar2.setLowerBound(getChart2().secondaryAxis.getAxisData().getLogValue(errorBar2.getLowerBound()));
                    }

                    if (errorBar2.getUpperBound() != 0)
                    {
                        errorBar2.setUpperBound(getChart2().secondaryAxis.getAxisData().getLogValue(errorBar2.getUpperBound()));
                    }
                }
            }
            finally
            {
                if (TypeHelper.isOfType(enumerator, IDisposable.class))
                {
                    enumerator.dispose();
                }
            }
        }

        // No axis check is made here: every trendline is asked to apply the logarithmic scale.
        List.Enumerator<TrendlineSeries> enumerator = trendlines.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                enumerator.next().applyLogarithmicScale();
            }
        }
        finally
        {
            if (TypeHelper.isOfType(enumerator, IDisposable.class))
            {
                enumerator.dispose();
            }
        }
    }

	/**
     *Updates the bounds of each Trendline in this series
     */
    private void updateTrendlineBounds(double[] bounds1, double[] bounds2)
    {
        // The same bound arrays are passed to each trendline's computeRange in list order.
        List.Enumerator<TrendlineSeries> enumerator = trendlines.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                enumerator.next().computeRange(bounds1, bounds2);
            }
        }
        finally
        {
            if (TypeHelper.isOfType(enumerator, IDisposable.class))
            {
                enumerator.dispose();
            }
        }
    }

   
	/**
     *Scales the extent of all points in this series to be stacked 100%
     */
    private void applyPercentStacking()
    {
        // Stacking runs first, so the division below works on the cumulative extent of this point
        // plus the preceding series.
        applyStacking();

        for (int i = 0; i < dataPoints.size(); i++)
        {
            // Each stacked extent is divided by the absolute total at its index and rounded to 10
            // decimals. For example, a stacked extent of 30 with values 10, -20 and 30 at that
            // index (total 60) becomes 0.5. getStackedTotal never returns zero, so this is not a
            // division by zero.
            dataPoints.get_Item(i).setExtent(MathUtil.round(1 / getStackedTotal(i) * dataPoints.get_Item(i).getExtent(), 10));

            // A NaN extent is treated as zero
            if (DoubleUtil.isNaN(dataPoints.get_Item(i).getExtent()))
            {
                dataPoints.get_Item(i).setExtent(0);
            }
        }
    }

    
	/**
     *Increases the bounds if any error bar goes beyond them
     */
    private void computeLabelBounds(double[] bounds1, double[] bounds2)
    {
        // Bar types widen the bounds with the standard-deviation bars, while every other type uses
        // the bars in primaryLabels.
        if (ChartTypeCharacterizer.isChartTypeBar(getChartGroup().getSeries().getType()))
        {
            computeSecondaryBounds(bounds1, bounds2);
        }
        else
        {
            List.Enumerator<ErrorBarsLayout> enumerator = primaryLabels.iterator();
            try
            {
                while (enumerator.hasNext())
                {
                    RangeBasedComponent errorBar = enumerator.next();
                    // Redo bounds to include the error bars
                    if (errorBar.getUpperBound() > bounds2[0])
                    {
                        bounds2[0] = errorBar.getUpperBound();
                    }

                    if (errorBar.getLowerBound() < bounds1[0])
                    {
                        bounds1[0] = errorBar.getLowerBound();
                    }
                }
            }
            finally
            {
                if (TypeHelper.isOfType(enumerator, IDisposable.class))
                {
                    enumerator.dispose();
                }
            }
        }
    }

	/**
     *Adds the values of the preceding series to the extent of each point so that this series stacks on them
     */
    private void applyStacking()
    {
        // Only column and bar types split earlier values by sign. For any other type every earlier
        // value, negatives included, goes into pos.
        boolean isStacked = (ChartTypeCharacterizer.isChartTypeColumn(getChartGroup().getSeries().getType()) || ChartTypeCharacterizer.isChartTypeBar(getChartGroup().getSeries().getType()));

        for (int i = 0; i < dataPoints.size(); i++)
        {
            double pos = 0, neg = 0;

            // Only series before this one in the group's series list are summed, so the first
            // series keeps its own extents. indexOf is evaluated on each check of the loop
            // condition.
            for (int j = 0; j < getChart2().series.indexOf(this); j++)
            {
                // A series with fewer than i+1 points contributes nothing at this index.
                if (getChart2().series.get_Item(j).dataPoints.size() - 1 >= i)
                {
                    ChartPointLayout pl = getChart2().series.get_Item(j).dataPoints.get_Item(i);

                    // A value of exactly zero counts toward neg here, which adds nothing either
                    // way.
                    if (pl.getChartContext().getValue() <= 0 && isStacked)
                    {
                        neg += pl.getChartContext().getValue();
                    }
                    else
                    {
                        pos += pl.getChartContext().getValue();
                    }
                }
            }

            // Example for a column chart: earlier values 3, -2 and 5 give pos 8 and neg -2. A
            // point valued 4 gets its extent plus 8, and a point valued -1 gets its extent minus
            // 2. For a type that is neither column nor bar, both points would get plus 6.
            if (dataPoints.get_Item(i).getChartContext().getValue() < 0 && isStacked) dataPoints.get_Item(i).setExtent(dataPoints.get_Item(i).getExtent() + neg);
            else dataPoints.get_Item(i).setExtent(dataPoints.get_Item(i).getExtent() + pos);
        }
    }

	/**
     *Sets the value of the axis to the value it represents
     */
    private void updateAxisValues()
    {

        // Type code 2 uses the secondary axis and code 4 the primary axis; any other code leaves
        // chartAxis null.
        AxisElementBase chartAxis = null;
        if (ChartTypeCharacterizer.getTypeCode(getChartGroup().getSeries().getType()) == 2)
        {
            chartAxis = getChart2().secondaryAxis;
        }
        if (ChartTypeCharacterizer.getTypeCode(getChartGroup().getSeries().getType()) == 4)
        {
            chartAxis = getChart2().primaryAxis;
        }
        if (TypeHelper.isInstance(chartAxis, AxisTickCalculator2.class))
        {
            // An axis whose data length is zero takes its numbers from the owner's categories,
            // otherwise from its values.
            List dps = chartAxis.getAxisData().getLength() == 0 ? getChartGroup().getOwner().getCategories() : getChartGroup().getOwner().getValues();

            // The loop stops at the shorter of the two lists, so extra points keep their earlier
            // value and coordinate.
            for (int i = 0; i < dataPoints.size() && i < dps.size(); i++)
            {
                double value = AxisTickCalculator2.toDouble(((IDataPoint) dps.get_Item(i)).getValue());
                dataPoints.get_Item(i).getChartContext().setValue(value);

                // The coordinate is set only for non-empty points whose source value has non-empty
                // text; other points keep their previous coordinate, while their value is still
                // replaced above.
                if (!dataPoints.get_Item(i).getChartContext().isEmpty() && !"".equals(((IDataPoint) dps.get_Item(i)).getValue().toString())) dataPoints.get_Item(i).setCoordinate(TypeHelper.convert(((IDataPoint) dps.get_Item(i)).getValue(), double.class).doubleValue());
            }


        }
        else if (TypeHelper.isInstance(chartAxis, CategoryAxisBase.class)) // On a category axis the points take consecutive positions
        {
            for (int i = 0; i < dataPoints.size(); i++)
            {
                // Category positions start at 1, so three points get coordinates 1, 2 and 3.
                dataPoints.get_Item(i).setCoordinate(i + 1d);
            }
        }

        if (ChartTypeCharacterizer.getTypeCode(getChartGroup().getSeries().getType()) == 5)
        {
			// When no point has a coordinate, the points take consecutive positions
            boolean onlyCategories = true, noValues = false;
            // See if they only have categories and no values
            for (int i = 0; i < dataPoints.size(); i++)
            {
                // noValues becomes true as soon as any non-empty point is seen.
                if (noValues == false && !dataPoints.get_Item(i).getChartContext().isEmpty()) noValues = true;

                // onlyCategories turns false at the first non-empty point whose coordinate is not
                // NaN, and the scan stops there.
                if (dataPoints.get_Item(i).getChartContext().isEmpty() == false && DoubleUtil.isNaN(dataPoints.get_Item(i).getCoordinate()) == false)
                {
                    onlyCategories = false;
                    break;
                }
            }

            // Consecutive positions are assigned only when at least one point is non-empty and no
            // non-empty point has a usable coordinate.
            if (onlyCategories && noValues)
            {
                for (int i = 0; i < dataPoints.size(); i++)
                {
                    dataPoints.get_Item(i).setCoordinate(i + 1d);

                    if (TypeHelper.isInstance(getChart2().secondaryAxis, CategoryAxisBase.class))
                    {
                        // When the secondary axis is a category axis, points move half a step on,
                        // so three points get 1.5, 2.5 and 3.5.
                        dataPoints.get_Item(i).setCoordinate(dataPoints.get_Item(i).getCoordinate() + .5d);
                    }
                }
            }
        }
    }


	/**
     *Increases the bounds if any error bar goes beyond them
     */
    private void computeSecondaryBounds(double[] bounds1, double[] bounds2)
    {
        // Only the standard-deviation bars are read here. The bounds can only widen, so the caller
        // must fill them first.
        List.Enumerator<StandardDeviationErrorBar> enumerator = secondaryLabels.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                RangeBasedComponent errorBar = enumerator.next();
			    // Redo bounds to include the error bars
                if (errorBar.getUpperBound() > bounds2[0])
                {
                    bounds2[0] = errorBar.getUpperBound();
                }

                if (errorBar.getLowerBound() < bounds1[0])
                {
                    bounds1[0] = errorBar.getLowerBound();
                }
            }
        }
        finally
        {
            if (TypeHelper.isOfType(enumerator, IDisposable.class))
            {
                enumerator.dispose();
            }
        }
    }

	/**
     *Re-evaluates the trendline range and adjusts the bounds incase they go beyond them
     */
    private void computeTrendlineRange(double[] bounds1, double[] bounds2)
    {
        List.Enumerator<TrendlineSeries> enumerator = trendlines.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                // computeBarRange is used here, not computeRange; this is the trendline step of
                // computeAllBounds.
                enumerator.next().computeBarRange(bounds1, bounds2);
            }
        }
        finally
        {
            if (TypeHelper.isOfType(enumerator, IDisposable.class))
            {
                enumerator.dispose();
            }
        }
    }

    /**
     * Returns the layout level of this element.
     * @return The layout level to use for this element.
     */
    @Override
    public int getLevel()
    {
        // Every series layout reports the fixed level 2.
        return 2;
    }

    /**
     *Sum of the absolute values of all series at the index, or 1 when that sum is zero
     */
    final double getStackedTotal(int index)
    {
        // Magnitudes are summed, so values 10, -20 and 30 give 60 rather than 20. The zero case
        // keeps applyPercentStacking from dividing by zero.
        ChartPointLayout[] points = getChart2().getPointsAt(index);
        double total = 0.0;
        for (int i = 0; i < points.length; i++)
        {
            total += MathUtil.abs(points[i].getChartContext().getValue());
        }
        return total == 0.0 ? 1.0 : total;
    }
    
	/**
     *The series data this layout is built from
     */
    private ChartSeries chartGroup;

    /**
     *The chart group this series belongs to
     */
    private ChartGroupBase chart;

    /**
     *Creates the layout of a series of the chart group
     *
     *@param chartBase The chart group that this series belongs to
     *@param chartGroup The series data of this layout
     */
    protected ChartSeriesLayout(ChartGroupBase chartBase, ChartSeries chartGroup)
    {

        // chartGroup holds the series and chart holds the group. getChartGroup and getChart2
        // return them as stored, with no null check here.
        this.chartGroup = chartGroup;
        this.chart = chartBase;
    }
 
    protected List<DataLabelLayout3> auxiliaryItems = new List<DataLabelLayout3>();

    protected List<BarSeriesPoint> borderItems = new List<BarSeriesPoint>();
    
	/**
     *Trendline elements to be drawn on the chart
     */
    protected List<TrendlineSeries> trendlines = new List<TrendlineSeries>();

    protected List<MarkerPainter> secondaryItems = new List<MarkerPainter>();

    /**
     * Filled by layout() with one bar per non-empty point that has a category node.
     */
    protected List<ErrorBarsLayout> primaryLabels = new List<ErrorBarsLayout>();

    /**
     * Filled by layout() with one bar per non-empty point that has an error value.
     */
    protected List<StandardDeviationErrorBar> secondaryLabels = new List<StandardDeviationErrorBar>();

    
	/**
     *Computes the range of the extents of the points in this series.
     *
     *@param values1 Receives the minimum value at position 0.
     *@param values2 Receives the maximum value at position 0.
     */
    void computeValueRange(double[] values1, double[] values2)
    {
		// Set the bounds to the 0th element
        values1[0] = dataPoints.get_Item(0).getExtent();
        // Point 0 fills both bounds even when it is empty, and any earlier contents of the arrays
        // are overwritten.
        values2[0] = values1[0];

        if (dataPoints.size() > 1)
        {
            for (int i = 1; i < dataPoints.size(); i++)
            {
                // An empty point is skipped unless the series type is stacked, in which case its
                // extent still counts toward the range.
                if (dataPoints.get_Item(i).getChartContext().isEmpty())
                {
                    if (!ChartTypeCharacterizer.isStackedType(getChartGroup().getSeries().getType()))
                    {
                        continue;
                    }
                }
                else
                {
                    DoubleUtil.compareDoubles(dataPoints.get_Item(i).getExtent(), values2[0]);
                }

                // Example: extents 4, 9 and 2 give a minimum of 2 and a maximum of 9.
                if (dataPoints.get_Item(i).getExtent() > values2[0])
                {
                    values2[0] = dataPoints.get_Item(i).getExtent();
                }
                if (dataPoints.get_Item(i).getExtent() < values1[0])
                {
                    values1[0] = dataPoints.get_Item(i).getExtent();
                }
            }
        }
    }

	/**
     *Sets the extent properties of points in the ChartSeries
     */
    void layout()
    {

        // Stacking comes before updateAxisValues and convertToLogScale, so the logarithm is taken
        // of the cumulative extent. A type that counts as stacked never takes the percent branch.
        if (ChartTypeCharacterizer.isStackedType(getChartGroup().getSeries().getType()))
        {
            applyStacking();
        }
        else if (ChartTypeCharacterizer.isPercentStackedType(getChartGroup().getSeries().getType()))
        {
            applyPercentStacking();
        }
        updateAxisValues();

        List.Enumerator<ChartPointLayout> enumerator = dataPoints.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                ChartPointLayout renderPoint = enumerator.next();
                // Error bars need a category node and standard-deviation bars need an error value.
                // Empty points get neither, and a point can get both. Each bar goes into its list
                // and is added as a child node.
                if (renderPoint.getChartContext().getCategoryNode() != null && renderPoint.getChartContext().isEmpty() == false)
                {
                    ErrorBarsLayout bar = new ErrorBarsLayout(renderPoint);
                    // Set error bars
                    primaryLabels.addItem(bar);
                    addChild(bar);
                }

			    // Set standard deviation
                if (renderPoint.getChartContext().getErrorValue() != null && renderPoint.getChartContext().isEmpty() == false)
                {
                    StandardDeviationErrorBar bar = new StandardDeviationErrorBar(renderPoint);

                    secondaryLabels.addItem(bar);
                    addChild(bar);
                }
            }
        }
        finally
        {
            if (TypeHelper.isOfType(enumerator, IDisposable.class))
            {
                enumerator.dispose();
            }
        }

        // Trendlines need at least two points. One trendline layout is made for each trendline of
        // the series, its class chosen by trendline type code 0 to 5.
        if (getChartGroup().getTrendlines().size() > 0 && dataPoints.size() > 1)
        {
            List.Enumerator<ChartContext> trendlineEnumerator = getChartGroup().getTrendlines().iterator();
            try
            {
                while (trendlineEnumerator.hasNext())
                {
                    ChartContext fitLine = trendlineEnumerator.next();
                    TrendlineSeries link = null;

                    switch (fitLine.getTrendline().getTrendlineType())
                    {
                        case 0:
                            link = new LinearSeries(fitLine, this);
                            break;
                        case 1:
                            link = new SeriesPointBuilder(fitLine, this);
                            break;
                        case 2:
                            link = new LogarithmicSeriesPoints(fitLine, this);
                            break;
                        case 3:
                            link = new MovingAverage(fitLine, this);
                            break;
                        case 4:
                            link = new ExponentialSeries(fitLine, this);
                            break;
                        case 5:
                            link = new ScaledBarSeries(fitLine, this);
                            break;
                    }

                    trendlines.addItem(link);
                    addChild(link);
                }
            }
            finally
            {
                if (TypeHelper.isOfType(trendlineEnumerator, IDisposable.class))
                {
                    trendlineEnumerator.dispose();
                }
            }
        }

        // Log conversion runs last, after stacking, coordinates and child creation, so the bars
        // and trendlines just made are walked too.
        convertToLogScale();
    }

	@Override
    void initializeChildren()
    {
        // initialize children
        for (LayoutNode2 child : toChildArray())
        {
            // Each child initializes its own children in turn, so the whole subtree below this
            // series is reached.
            child.initializeChildren();
        }
    }

	/**
     *Computes the bounds of this series including its error bars and trendlines.
     *
     *@param values1 Receives the minimum value at position 0.
     *@param values2 Receives the maximum value at position 0.
     */
    final void computeBounds(double[] values1, double[] values2)
    {
        // Order matters: the series bounds overwrite the arrays from point 0, then the error bars
        // only widen them, and the trendlines get the result.
        computeSeriesBounds(values1, values2);
        computeLabelBounds(values1, values2);
        updateTrendlineBounds(values1, values2);
    }

	/**
     *Marks the trendlines as dirty.
     */
    protected final void refreshTrendlines()
    {
        List.Enumerator<TrendlineSeries> enumerator = trendlines.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                // Trendlines are only flagged here; nothing is recomputed.
                enumerator.next().markDirty();
            }
        }
        finally
        {
            if (TypeHelper.isOfType(enumerator, IDisposable.class))
            {
                enumerator.dispose();
            }
        }
    }

    final void computeAllBounds(double[] values1, double[] values2)
    {
        // computeValueRange fills the arrays from extents for every type. Then the
        // standard-deviation bars and the trendline bar ranges are applied to the same arrays.
        computeValueRange(values1, values2);
        computeSecondaryBounds(values1, values2);
        computeTrendlineRange(values1, values2);
    }

	/**
     *Computes the range of the point coordinates; bar charts use the value range
     */
    final void computeSeriesBounds(double[] values1, double[] values2)
    {
        // Bar types measure extents, and all other types measure coordinates.
        if (ChartTypeCharacterizer.isChartTypeBar(getChartGroup().getSeries().getType()))
        {
            computeValueRange(values1, values2);
        }
        else
        {
			// Set the bounds to the 0th element
            values1[0] = dataPoints.get_Item(0).getCoordinate();
            // A NaN first value is replaced by the next non-empty coordinate, because comparisons
            // with NaN are false. For example, coordinates NaN, 2 and 5 end with a minimum of 2
            // and a maximum of 5.
            values2[0] = values1[0];

            if (dataPoints.size() > 1)
            {
                for (int i = 1; i < dataPoints.size(); i++)
                {
                    // Empty points after point 0 are ignored.
                    if (dataPoints.get_Item(i).getChartContext().isEmpty() == false)
                    {
                        if (dataPoints.get_Item(i).getCoordinate() > values2[0] || DoubleUtil.isNaN(values2[0])) values2[0] = dataPoints.get_Item(i).getCoordinate();
                        if (dataPoints.get_Item(i).getCoordinate() < values1[0] || DoubleUtil.isNaN(values1[0])) values1[0] = dataPoints.get_Item(i).getCoordinate();
                    }
                }
            }
        }
    }

    protected final void resetLabels()
    {
        List.Enumerator<StandardDeviationErrorBar> enumerator = secondaryLabels.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                StandardDeviationErrorBar bar = enumerator.next();
                // Standard-deviation bars are handled first, then the error bars. Each bar is laid
                // out again and then marked dirty.
                bar.layoutErrorBars();
                bar.markDirty();
            }
        }
        finally
        {
            if (TypeHelper.isOfType(enumerator, IDisposable.class))
            {
                enumerator.dispose();
            }
        }

        List.Enumerator<ErrorBarsLayout> enumerator1 = primaryLabels.iterator();
        try
        {
            while (enumerator1.hasNext())
            {
                ErrorBarsLayout bar = enumerator1.next();
                bar.layoutErrorBars();
                bar.markDirty();
            }
        }
        finally
        {
            if (TypeHelper.isOfType(enumerator1, IDisposable.class))
            {
                enumerator1.dispose();
            }
        }
    }

    final ChartSeries getChartGroup() { return chartGroup; }


    /**
     *Passes the size to each error bar
     */
    protected final void applyLabelFormat(SizeF2 frameSize)
    {
        List.Enumerator<StandardDeviationErrorBar> enumerator = secondaryLabels.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                // Every standard-deviation bar and every error bar gets the same frame size.
                enumerator.next().setSize(frameSize);
            }
        }
        finally
        {
            if (TypeHelper.isOfType(enumerator, IDisposable.class))
            {
                enumerator.dispose();
            }
        }

        List.Enumerator<ErrorBarsLayout> enumerator1 = primaryLabels.iterator();
        try
        {
            while (enumerator1.hasNext())
            {
                enumerator1.next().setSize(frameSize);
            }
        }
        finally
        {
            if (TypeHelper.isOfType(enumerator1, IDisposable.class))
            {
                enumerator1.dispose();
            }
        }
    }

    final ChartGroupBase getChart2() { return chart; }
}
