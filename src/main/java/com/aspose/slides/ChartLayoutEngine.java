/*
 * Computes where a chart's legend, plot area, data table and axis titles go. It shrinks one
 * working rectangle step by step and writes the results into the shared ChartRenderContext2.
 * layoutChart is the entry point: it starts from the chart bounds inset by gapSize and passes the
 * rectangle, in a one-element array, through each sizing step, copying each result back. Most
 * sizing steps end by calling Bar3DLayout.layoutBar3D with the current rectangle, so later steps
 * read a front wall built from the latest bounds. Axis scales are computed once the plot bounds
 * are stored, and the value scale may be computed again when its labels would not fit. Titles and
 * the data table are placed last, from the label measures gathered in computeAxisSpacing.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.Measure;
import com.aspose.slides.internal.drawing.Rectangle;
import com.aspose.slides.internal.drawing.SizeF2;
import com.aspose.slides.internal.drawing.Span;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.SingleUtil;

/**
 * Lays out the plot area, axis labels, axis titles and data table of a chart.
 */
public class ChartLayoutEngine
{
	/**
	 * Margin taken from every side of the chart bounds before layout starts; a chart 500 wide
	 * gives a working width of 478.
	 */
	private static int gapSize = 11;
	/**
	 * Small margin used by offsetPlotArea on each side, beside titles cut from the rectangle, and
	 * around the data table; offsetPlotArea turns a width of 400 into 396.
	 */
	private static int smallGap = 2;

    /**
     * Sets the final position and text size of one axis title from the label measures and the
     * front wall already laid out. For axis kind 2 the orientation flag is inverted and the x
     * label measure is used; otherwise the y label measure is used, plus spacing unless the tick
     * label position is 3. With the flag set, the title sits left of the wall and is centred on
     * its height; otherwise it is centred on the wall's width, above the wall for axis position 3,
     * else below.
     */
    private static void placeAxisTitle(AxisState state, Rectangle bounds, boolean isBarOrientation,
                                       Measure xAxisMeasure, Measure yAxisMeasure, int spacing)
    {
        Measure lastTwoLabelMeasure = Measure.empty.getMeasure();

		ChartRenderContext2 r = state.getChartContext();

        if (state.getAxisKind() == 2)
        {
            xAxisMeasure.copyTo(lastTwoLabelMeasure);
            // The inversion is local to this call; Java passes the boolean by value, so the
            // caller's flag is unchanged.
            isBarOrientation = !isBarOrientation;
        }
        else
        {
            yAxisMeasure.copyTo(lastTwoLabelMeasure);
            // Example: a label size of 40 with spacing 12 becomes 52 here.
            if (state.getAxis().getTickLabelPosition() != 3)
                lastTwoLabelMeasure.setSize(lastTwoLabelMeasure.getSize() + spacing);
        }

        ChartPointColorizer pointLayout = state.getTitleRenderer().titleFormatter;

        if (isBarOrientation)
        {
            // The title may use at most 80% of each side of the bounds: 300 by 200 bounds give a
            // 240 by 160 limit.
            SizeF2 maxRect = new SizeF2(bounds.getWidth() * 0.8f, bounds.getHeight() * 0.8f);
            Measure measure = state.getTitleRenderer().buildLayout(maxRect.toSize()).getMeasure();
            pointLayout.bounds.setTextSize(measure.getMeasure());
			// The left edge is the wall's left edge less the label size, so the title sits outside
			// the labels: wall left 120 with label size 52 gives x 68.
			pointLayout.bounds.setX(TypeHelper.toInt(r.getFrontWall().getLeft() - lastTwoLabelMeasure.getSize(), 13));
			// Vertical middle of the wall, raised by the title's offset: bottom 400, height 200
			// and offset 30 give y 270.
			pointLayout.bounds.setY(TypeHelper.toInt(r.getFrontWall().getBottom() -
					r.getFrontWall().getHeight() / 2.0f - measure.getOffset(), 13));
        }
        else 
        {
			// In this branch the height limit is 70% instead of 80%.
			SizeF2 maxRect = new SizeF2(bounds.getWidth() * 0.8f, bounds.getHeight() * 0.7f);
            Measure measure =  state.getTitleRenderer().buildLayout(maxRect.toSize()).getMeasure();
            pointLayout.bounds.setTextSize(measure.getMeasure());
            // Above the wall the title clears the label offset, twice the spacing and twice
            // smallGap; below it, only the label offset and one spacing.
            if (state.getAxis().getPosition() == 3)
            {
                // Example: bottom 400, height 200, label offset 20, spacing 12 give 400 - 200 - 20
                // - 24 - 4 = 152.
                pointLayout.bounds.setY(TypeHelper.toInt(r.getFrontWall().getBottom() -
                    r.getFrontWall().getHeight() - lastTwoLabelMeasure.getOffset() - spacing * 2 - smallGap * 2, 13));
            }
            else
            {
                pointLayout.bounds.setY(TypeHelper.toInt(r.getFrontWall().getBottom() +
                    lastTwoLabelMeasure.getOffset() + spacing, 13));
            }

			// Centred on the wall: centre 250 with a title size of 80 gives x 210.
			pointLayout.bounds.setX(TypeHelper.toInt(r.getFrontWall().getCenterX() - measure.getSize() / 2,
					13));
        }
    }

	/**
	 * Reserves room for one axis title inside the working rectangle, then relays out the 3D walls.
	 * With the (possibly inverted) flag set, the title size is cut from the left edge. Otherwise
	 * its offset plus smallGap is cut from the height. bounds[0] is changed in place, and the
	 * caller reads the smaller rectangle back from the array.
	 */
	private static void placeAxisTitleInBounds(AxisState state, Rectangle[] bounds, boolean isBarOrientation, ChartRenderContext2 r)
	{
		if (state.getAxisKind() == 2) isBarOrientation = !isBarOrientation;
		TitleLayout layout = state.getTitleRenderer();
		if (isBarOrientation)
		{
			Measure size = layout.buildLayout(new SizeF2(bounds[0].getWidth() * 0.8f, bounds[0].getHeight() * 0.8f).toSize()).getMeasure();
			// Moving x right and reducing width by the same amount keeps the right edge fixed: x
			// 20, width 400 and size 30 give x 50, width 370.
			bounds[0].setX(bounds[0].getX() + size.getSize());
			bounds[0].setWidth(bounds[0].getWidth() - size.getSize());
		}
		else
		{
			SizeF2 maxRect = new SizeF2(bounds[0].getWidth() * 0.8f, bounds[0].getHeight() * 0.7f);
			Measure size = state.getTitleRenderer().buildLayout(maxRect.toSize()).getMeasure();
			// With axis position 3 the room comes off the top (y moves down and the bottom stays
			// put); otherwise it comes off the bottom.
			if (state.getAxis().getPosition() == 3)
				bounds[0].setY(bounds[0].getY() + (size.getOffset() + smallGap));
			bounds[0].setHeight(bounds[0].getHeight() - (size.getOffset() + smallGap));
		}
		// The walls are rebuilt from the reduced rectangle, so later steps measure against it.
		Bar3DLayout.layoutBar3D(r, isBarOrientation, bounds[0].getBounds());
	}

	/**
	 * Runs the whole layout on r. It returns at once when there are no series or the largest
	 * category count is zero, because later steps read the first series. The order matters: data
	 * table, legend and axis titles shrink the rectangle before it is stored as the plot area, and
	 * the scales are computed only from those stored bounds. Label fitting, titles and the data
	 * table position follow, each reading the front wall left by the step before.
	 */
	static void layoutChart(final ChartRenderContext2 r)
	{
		if ( (r.getAllSeries().size() == 0) || (ChartRenderContext2.maxCategoryCount(r.getAllSeries()) == 0))
		{
			return;
		}

		List<SeriesLayoutData> items1 = r.getAllSeries();
		AxisState yAxis = r.getPrimaryAxis(), xAxis = r.getPrimaryCrossAxis();
        // Axes are set up from the first series before anything is measured.
        AxisUtils.initAxes(r.getAllSeries(), r.getAllSeries().get_Item(0), yAxis, xAxis);

		boolean isBar = ChartTypeCharacterizer.isChartTypeBar(r.getChart().getType());
		SeriesLayoutData chartSeries = r.getAllSeries().get_Item(0);

        // Chart bounds are converted to integers and inset by gapSize: a chart at (0,0) of 500 by
        // 300 starts as (11,11) with size 478 by 278.
        Rectangle bounds = new Rectangle(
                TypeHelper.toInt(Float.valueOf(r.getChartX()), 13) + gapSize,
                TypeHelper.toInt(Float.valueOf(r.getChartY()), 13) + gapSize,
                TypeHelper.toInt(Float.valueOf(r.getChartWidth()), 13) - gapSize * 2,
                TypeHelper.toInt(Float.valueOf(r.getChartHeight()), 13) - gapSize * 2);

        // each layout step works on _layBounds[0]; its result is copied back into bounds
        Rectangle[] _layBounds = {bounds};
        AxisTickCalculator.layoutDataTableBars(r, _layBounds);
		_layBounds[0].copyTo(bounds);
        // The array is pointed back at bounds after each step because a step may put a new
        // rectangle into the array, as layoutChartTitles does.
        _layBounds[0] = bounds;

		layoutLegend(r, _layBounds);
		_layBounds[0].copyTo(bounds);
		// Lays out the 3D walls from the rectangle left after the legend, before the axis titles
		// take their share.
		Bar3DLayout.layoutBar3D(r, isBar, bounds.getBounds());
		_layBounds[0] = bounds;
		layoutAxisTitles(r, _layBounds);
		_layBounds[0].copyTo(bounds);
        _layBounds[0] = bounds;
		// This step gets the first series instead of the render context.
		AdjustBoundsForPlotArea.adjustBoundsForPlotArea(_layBounds, chartSeries);
		_layBounds[0].copyTo(bounds);

        // layoutPlotArea may override the computed rectangle only when the plot area location is
        // not auto-calculated.
        if (!TypeHelper.cast(r.getChart().getPlotArea(), ChartPlotArea.class).isLocationAutocalculated())
		{
			_layBounds[0] = bounds;
			AxisTickCalculator.layoutPlotArea(r, _layBounds);
			_layBounds[0].copyTo(bounds);
		}
		// From here the plot area bounds are stored; layoutDataTable, layoutChartTitles and
		// layoutDataTableBars read this copy while the working rectangle keeps changing.
		bounds.copyTo(r.plotAreaFormatter.bounds);

        // One-element arrays serve as out parameters for the value range.
        double[] minValueArray = new double[] {0.0};
        double[] maxValueArray = new double[] {0.0};
		AxisTickCalculator.calcValueRange(items1, minValueArray, maxValueArray, xAxis);

		double minValue = minValueArray[0], maxValue = maxValueArray[0];

        // A missing axis counts as automatic; these flags are written back to the axis if it is
        // rescaled below.
        boolean isAutoMajorUnit = xAxis.getAxis() == null || xAxis.isAutoMajorUnit();
        boolean isAutoMinorUnit = xAxis.getAxis() == null || xAxis.isAutoMinorUnit();

		// Value axis scale from the data range and the stored plot bounds; the size of
		// xAxis.pendingItems is checked afterwards for label crowding.
		AxisTickCalculator.calcAxisScaleFull(maxValue, minValue, xAxis.pendingItems, r.getChart().getType(), 
				bounds.getBounds(), isBar, items1.get_Item(0), r.getPrimaryCrossAxis(), r.getPrimaryCrossAxis().getLayoutBox());
		AxisTickCalculator.prepareCategoryAxis(yAxis.pendingItems, bounds.getBounds(), r.getChart().getType(), r.getAllSeries(), isBar, yAxis);

		// Must run before computeAxisSpacing, which measures the series axis items collected here.
		collectCategoryLabels(r);

		_layBounds[0] = bounds;
		offsetPlotArea(r, _layBounds);
		_layBounds[0].copyTo(bounds);
        // Sizes the table from the stored plot area; adjustDataTableLayout then uses that height
        // to change the working rectangle.
        layoutDataTable(r);

		_layBounds[0] = bounds;
        adjustDataTableLayout(r, _layBounds);
		_layBounds[0].copyTo(bounds);

        Measure xAxisMeasure = new Measure();
        Measure yAxisMeasure = new Measure();
        Measure yAxisLastTwoLabelMeasure = new Measure();
        // Out parameters for computeAxisSpacing; their values are copied back into the locals
        // afterwards.
        List[] seriesRef = { items1 };
        Measure[] xAxisRef = { xAxisMeasure };
        Measure[] yAxisRef = { yAxisMeasure };
        Measure[] yAxisLastTwoLabelRef = { yAxisLastTwoLabelMeasure };
        int[] spacingRef = { 0 };

		computeAxisSpacing(r, seriesRef, bounds.getBounds(), xAxisRef, yAxisRef, yAxisLastTwoLabelRef, spacingRef);

        items1 = seriesRef[0];
        xAxisRef[0].copyTo(xAxisMeasure);
        yAxisRef[0].copyTo(yAxisMeasure);
        yAxisLastTwoLabelRef[0].copyTo(yAxisLastTwoLabelMeasure);
        int spacing = spacingRef[0];

        _layBounds[0] = bounds;
        // Gives the axis labels room, leaving bounds at the size used for the crowding check
        // below.
        adjustAxisLabels(r, _layBounds, xAxisMeasure.getMeasure(), yAxisMeasure.getMeasure(), yAxisLastTwoLabelMeasure.getMeasure(), spacing);
		_layBounds[0].copyTo(bounds);

        if (xAxis.getAxis() != null && xAxis.getAxis().isVisible())
		{
			float maxLabelExtent =
                    AxisTickCalculator.measureMaxLabelExtent(isBar, r.getAllSeries().get_Item(0),
                            bounds.getBounds(), r.getPrimaryCrossAxis(),
                            r.getPrimaryCrossAxis().getLayoutBox());

			int chartType = r.getChart().getType();
			// For chart type 73 the first series' own type decides the 3D test; type 4 also
			// reduces the extent.
			boolean shrinkExtent =
					ChartTypeCharacterizer.isChartType3D(chartType == 73 ?
					r.getChart().getChartData().getSeries().get_Item(0).getType() : chartType) || (r.getChart().getType() == 4);

			if (shrinkExtent)
			{
				// Example: an extent of 200 becomes 180.
				maxLabelExtent *= 0.9f;
			}

			WallRenderer frontWall = r.getFrontWall();
			int axisExtent = AxisUtils.toPixels(isBar ? frontWall.getWidth() : frontWall.getHeight());
			// Rescaling needs an automatic major unit, more than three items and a label extent
			// larger than a non-zero axis extent; an extent of 180 against an axis of 150 with
			// five items qualifies.
			boolean skipLabelCondition = isAutoMajorUnit && xAxis.pendingItems.size() > 3 &&
					(maxLabelExtent > axisExtent && axisExtent != 0);

			if (skipLabelCondition)
			{
				// Old items are cleared and automatic units set to zero so the scale is computed
				// again for the current bounds; a unit that was not automatic keeps its value.
				xAxis.pendingItems.clear();

				xAxis.setAutoMajorUnit(isAutoMajorUnit);
				xAxis.setAutoMinorUnit(isAutoMinorUnit);
				if (isAutoMajorUnit)
					xAxis.setMajorUnit(0.0);
				if (isAutoMinorUnit)
					xAxis.setMinorUnit(0.0);

				// This pass takes the first series' own type and passes xAxis directly, unlike the
				// first scale pass.
				AxisTickCalculator.calcAxisScaleFull(maxValue, minValue, xAxis.pendingItems, r.getAllSeries().get_Item(0).getSeries().getType(),
						bounds.getBounds(), isBar, r.getAllSeries().get_Item(0), xAxis, xAxis.getLayoutBox());
			}
		}

        _layBounds[0] = bounds;
        // Titles come after the label steps because they read the final front wall and the label
        // measures.
        layoutChartTitles(r, xAxisMeasure.getMeasure(), yAxisMeasure.getMeasure(), yAxisLastTwoLabelMeasure.getMeasure(), spacing, _layBounds);
		_layBounds[0].copyTo(bounds);

        // The data table position depends on the final front wall and the stored plot area.
        layoutDataTableBars(r);
	}

	/**
	 * Places the titles of the primary, cross and series axes; each is placed only when its axis
	 * exists, has a title and is visible. When the plot area location is not auto-calculated and
	 * its layout target type is 0, bounds[0] and plotAreaFormatter.bounds are swapped first. The
	 * titles are then placed against the stored plot area, and the working rectangle becomes the
	 * stored plot bounds.
	 */
	private static void layoutChartTitles(ChartRenderContext2 r, Measure xAxisMeasure, Measure yAxisMeasure,
										  Measure yAxisLastTwoLabelMeasure, int spacing, Rectangle[] bounds)
	{
		// Read before any swap, so the series axis title uses the earlier plot area's right edge.
		Rectangle plotAreaBounds = r.plotAreaFormatter.bounds.getBounds();

		boolean isBar = ChartTypeCharacterizer.isChartTypeBar(r.getChart().getType());
		boolean isAutoPlotAreaLayout = TypeHelper.cast(r.getChart().getPlotArea(), ChartPlotArea.class).isLocationAutocalculated();
		AxisState xAxisState = r.getPrimaryAxis();
		AxisState yAxisState = r.getPrimaryCrossAxis();

		if (!isAutoPlotAreaLayout && r.getChart().getPlotArea().getLayoutTargetType() == 0)
		{
			// New rectangles are built so the two sides of the swap never share one object.
			Rectangle tmpBounds = new Rectangle(bounds[0].getX(), bounds[0].getY(), bounds[0].getWidth(), bounds[0].getHeight());

			bounds[0] = new Rectangle(r.plotAreaFormatter.bounds.getX(), r.plotAreaFormatter.bounds.getY(), r.plotAreaFormatter.bounds.getWidth(), r.plotAreaFormatter.bounds.getHeight());
			r.plotAreaFormatter.bounds = new Rectangle(tmpBounds.getX(), tmpBounds.getY(), tmpBounds.getWidth(), tmpBounds.getHeight());
		}

		if (xAxisState.getAxis() != null && xAxisState.getAxis().hasTitle() && xAxisState.getAxis().isVisible())
		{
			placeAxisTitle(xAxisState, bounds[0].getBounds(), isBar, xAxisMeasure.getMeasure(), yAxisMeasure.getMeasure(), spacing);
		}

		if (yAxisState.getAxis() != null && yAxisState.getAxis().hasTitle() && yAxisState.getAxis().isVisible())
		{
			placeAxisTitle(yAxisState, bounds[0].getBounds(), isBar, xAxisMeasure.getMeasure(), yAxisMeasure.getMeasure(), spacing);
		}

        if (r.getSeriesAxis2().getAxis() != null && r.getSeriesAxis2().getAxis().hasTitle() &&
                r.getSeriesAxis2().getAxis().isVisible())
		{
			TitleLayout layout = r.getSeriesAxis2().getTitleRenderer();

            SizeF2 size
					= new SizeF2(bounds[0].getWidth()*0.8f, bounds[0].getHeight()*0.8f);
			// The title may use at most 80% of each side of the current rectangle.
			Measure measure = layout.buildLayout(size.toSize()).getMeasure().getMeasure();

			// The series axis title sits right of the plot area. Its y is the wall bottom plus the
			// series label offset, raised by half its own offset: bottom 400, label offset 20 and
			// title offset 30 give 405.
			layout.titleFormatter.bounds.setX(plotAreaBounds.getRight());
			layout.titleFormatter.bounds.setY(TypeHelper.toInt(r.getFrontWall().getBottom()
					+ yAxisLastTwoLabelMeasure.getOffset() - measure.getOffset() / 2, 13));
			layout.titleFormatter.bounds.setTextSize(measure.getMeasure());
		}
	}

	/**
	 * Fills four out values: the series axis label measure, the two axis label measures and the
	 * spacing, all reset first. The cross axis measure goes into xAxisMeasure and the primary axis
	 * measure into yAxisMeasure; each is also stored as its own state's axis offset. Spacing adds
	 * the primary axis offset to a tick offset and a tick spacing derived from that axis's title
	 * height.
	 */
	private static void computeAxisSpacing(ChartRenderContext2 r, List<SeriesLayoutData>[] seriesList, Rectangle layoutBounds, Measure[] xAxisMeasure,
										   Measure[] yAxisMeasure, Measure[] yAxisLastTwoLabelMeasure, int[] spacing)
	{
		Measure.empty.copyTo(xAxisMeasure[0]);
		Measure.empty.copyTo(yAxisMeasure[0]);
		Measure.empty.copyTo(yAxisLastTwoLabelMeasure[0]);
		spacing[0] = 0;

		AxisState xAxisState = r.getPrimaryAxis();
		AxisState yAxisState = r.getPrimaryCrossAxis();

		boolean isBar = ChartTypeCharacterizer.isChartTypeBar(r.getChart().getType());

		AxisState state = r.getSeriesAxis2();

		AxisTickPainter.measureLabels(state.pendingItems, layoutBounds.getBounds(), state).copyTo(yAxisLastTwoLabelMeasure[0]);

		AxisMeasurer.measureAxis(yAxisState, seriesList[0].get_Item(0), isBar).copyTo(xAxisMeasure[0]);

		yAxisState.setAxisOffset(xAxisMeasure[0].getMeasure());

		int categoryCount = ChartRenderContext2.maxCategoryCount(r.getAllSeries());

		AxisMeasurer.measureSeriesAxis(xAxisState, layoutBounds.getBounds(), categoryCount, isBar,
				seriesList[0].get_Item(0)).copyTo(yAxisMeasure[0]);

		xAxisState.setAxisOffset(yAxisMeasure[0].getMeasure());

		float totalHeightTitle = 0f;
		if (xAxisState.getAxis() != null) {
			// Title height stays zero when the primary axis has no axis object.
			totalHeightTitle = xAxisState.createTextBounds().getHeight();
		}

		spacing[0] = TypeHelper.toInt(xAxisState.getAxisOffset()
				+ AxisMeasurer.measureTickOffset(totalHeightTitle) + AxisMeasurer.measureTickSpacing(totalHeightTitle) + 0.5, 14);

		// each category level adds another row of labels
		if (r.getCategoryLevels() != null)
		{
			// Example: spacing 10 with two category levels gives 10 + 10 * 2 = 30, the base times
			// levels plus one.
			spacing[0] += spacing[0] * r.getCategoryLevels().length;
		}
	}

	/**
	 * Reserves legend space only when the chart has a legend. Chart types 30 and 27, or an
	 * automatic legend layout, use positionLegend with the first series; any other case uses
	 * positionLegendDefault. Both work on the array, so the caller copies bounds[0] back.
	 */
	private static void layoutLegend(ChartRenderContext2 r, Rectangle[] bounds)
	{
		if (r.getChart().hasLegend())
		{
			if (r.getChart().getType() == 30 || r.getChart().getType() == 27 || r.getLegendLayout().isAutomatic())
				LegendLayout2.positionLegend(r.getAllSeries().get_Item(0), bounds, r);
			else
				LegendLayout2.positionLegendDefault(bounds, r);
		}
	}

	/**
	 * Resizes the working rectangle so labels of the series, primary and cross axes fit beside the
	 * front wall, and relays out the walls after a change. An axis is skipped when it is missing
	 * or hidden, when its tick label position is 3, or when the rectangle is degenerate. The
	 * rectangle grows instead of shrinking only for a plot area that is not auto-calculated and
	 * has layout target type 0.
	 */
	private static void adjustAxisLabels(ChartRenderContext2 r, Rectangle[] bounds, Measure xAxisMeasure, Measure yAxisMeasure,
										 Measure yAxisLastTwoLabelMeasure, int spacing)
	{
	    float xAngle = r.getChart().getRotation3D().getRotationX();
		boolean isBar = ChartTypeCharacterizer.isChartTypeBar(r.getChart().getType());
		boolean isAutoPlotAreaLayout = TypeHelper.cast(r.getChart().getPlotArea(), ChartPlotArea.class).isLocationAutocalculated();

		AxisState xAxisState = r.getPrimaryAxis();
		AxisState yAxisState = r.getPrimaryCrossAxis();
		AxisState state = r.getSeriesAxis2();

		// Integer arithmetic: height 300 with a label offset of 100 gives 30000 / 4000 = 7.
		final int ax = (TypeHelper.toInt(r.getChartHeight(), 13) * state.getLabelOffset() / 4000);

		if (!AxisUtils.isDegenerate(bounds[0].getBounds()) && state.getAxis() != null)
		{
			if (state.getAxis().getTickLabelPosition() != 3 && state.getAxis().isVisible())
			{
				if (!isBar)
				{
					// Right edge of the front wall.
					float level = r.getFrontWall().getLeft() + r.getFrontWall().getWidth();
					float diff = bounds[0].getRight() - level;

					// A negative result is the missing width: right 500, wall right 470 and label
					// size 40 give -10, so the width drops by 10.
					diff = diff - yAxisLastTwoLabelMeasure.getSize();
					if (diff < 0)
					{
						bounds[0].setWidth(TypeHelper.toInt(bounds[0].getWidth() + diff, 13));
						Bar3DLayout.layoutBar3D(r, isBar, bounds[0].getBounds());
					}
				}
				else
				{
					Span span = new Span(r.getFrontWall().getLeft(), r.getFrontWall()
							.getBottom());
					// Room needed left of the wall: the label size plus the scaled offset ax.
					int ang = yAxisLastTwoLabelMeasure.getSize() + ax;

					// Space currently between the rectangle's left edge and the wall's left edge.
					int cDiff = TypeHelper.toInt(span.getStart() - bounds[0].getX(), 13);

					if (cDiff < ang)
					{
						// Auto layout or target type other than 0 takes the room from the left;
						// otherwise the rectangle grows left by the same amount.
						if (isAutoPlotAreaLayout || r.getChart().getPlotArea().getLayoutTargetType() != 0)
						{
							bounds[0].setX(bounds[0].getX() + ang);
							bounds[0].setWidth(bounds[0].getWidth() - ang);
						}
						else
						{
							bounds[0].setX(bounds[0].getX() - ang);
							bounds[0].setWidth(bounds[0].getWidth() + ang);
						}
					}

					// The walls are relaid, with the flag false, only for auto layout or target
					// type 1.
					if (isAutoPlotAreaLayout || r.getChart().getPlotArea().getLayoutTargetType() == 1)
					{
						Bar3DLayout.layoutBar3D(r, false, bounds[0].getBounds());
					}
				}
			}
		}

		if (xAxisState.getAxis() != null && !AxisUtils.isDegenerate(bounds[0].getBounds()))
		{
			if (xAxisState.getAxis().getTickLabelPosition() != 3 && xAxisState.getAxis().isVisible())
			{
				if (!isBar)
				{
					bounds[0].setX(bounds[0].getX() + xAxisMeasure.getSize());
					bounds[0].setWidth(bounds[0].getWidth() - xAxisMeasure.getSize());
					Bar3DLayout.layoutBar3D(r, isBar, bounds[0].getBounds());
				}
				else
				{
					// Negative when the wall bottom plus padding and label offset passes the
					// rectangle bottom: 400 against 380 + 5 + 30 gives -15, and the height drops
					// by 15.
					float offsetDiff = bounds[0].getBottom() -
								(r.getFrontWall().getBottom() + r.getFrontWall().getPadding() +
										xAxisMeasure.getOffset());

					if (offsetDiff < 0 && xAngle >= 0)
					{
						bounds[0].setHeight(bounds[0].getHeight() + (int)offsetDiff);

						// offsetDiff is negative, so y moves down by the amount the height lost
						// and the bottom edge stays fixed.
						if (xAxisState.getAxis().getPosition() == 3)
						{
                            bounds[0].setY(bounds[0].getY() - TypeHelper.toInt(offsetDiff, 13));
						}
						Bar3DLayout.layoutBar3D(r, isBar, bounds[0].getBounds());
					}
				}
			}
		}

		if (yAxisState.getAxis() != null && !AxisUtils.isDegenerate(bounds[0].getBounds()))
		{
			if (yAxisState.getAxis().getTickLabelPosition() != 3
					&& yAxisState.getAxis().isVisible())
			{
				// layExt is zero, so the space below is the rectangle bottom less the wall bottom
				// and padding.
				Measure layExt = new Measure(0, 0);
				float wallExt = r.getFrontWall().getBottom();

				if (!isBar)
				{
					int ang = yAxisMeasure.getOffset() + spacing;
					if (xAngle >= 0)
					{
						float cDiff = bounds[0].getBottom() - layExt.getOffset()
								- wallExt - r.getFrontWall().getPadding();

						if (cDiff < ang)
						{
							// Example: needing 40 with 25 available removes 15 from the height.
							bounds[0].setHeight(bounds[0].getHeight() - (int)(ang - cDiff));
							Bar3DLayout.layoutBar3D(r, isBar, bounds[0].getBounds());
						}
					}
				}
				else
				{
					int ang = yAxisMeasure.getSize() + spacing;
					// Left edge of the wall less its depth.
					float diff = r.getFrontWall().getLeft() - r.getFrontWall().getDepth();
                    int cDiff = TypeHelper.toInt(diff - bounds[0].getX(), 13);

					if (cDiff < ang)
					{
						if (isAutoPlotAreaLayout || r.getChart().getPlotArea().getLayoutTargetType() != 0)
						{
							bounds[0].setX(bounds[0].getX() + ang);
							bounds[0].setWidth(bounds[0].getWidth() - ang);
						}
						else
						{
							bounds[0].setX(bounds[0].getX() - ang);
							bounds[0].setWidth(bounds[0].getWidth() + ang);
						}
					}
					// With a non-auto layout and target type other than 1, the method ends without
					// the final wall layout.
					if (!isAutoPlotAreaLayout && r.getChart().getPlotArea().getLayoutTargetType() != 1) return;
					Bar3DLayout.layoutBar3D(r, isBar, bounds[0].getBounds());
				}
			}
		}
	}

	/**
	 * Sizes the data table when the chart has one and the stored plot area is not degenerate. It
	 * stores the text measure and table height and sets the layout height to the text offset plus
	 * table height, for example 18 + 60 = 78. layoutDataTableBars sets the position later.
	 */
	private static void layoutDataTable(ChartRenderContext2 r)
	{
		if (!AxisUtils.isDegenerate(r.plotAreaFormatter.bounds.getBounds()) && r.getChart().hasDataTable())
		{
			DataTableLayout dataTableLayout = r.getDataTableLayout();
			Measure textMeasure = DataTableMeasurer.measureText(r).getMeasure();
			dataTableLayout.setTextMeasure(textMeasure.getMeasure());
			int tableHeight = DataTableMeasurer.measureTableHeight(r.plotAreaFormatter.bounds.getBounds(), r);
			dataTableLayout.setTableHeight(tableHeight);
			int totalHeightDataTable = textMeasure.getOffset() + tableHeight;
			dataTableLayout.bounds.setHeight(totalHeightDataTable);
		}
	}

	/**
	 * Insets a non-degenerate rectangle by smallGap on every side and relays out the 3D walls; a
	 * degenerate rectangle is left as it is.
	 */
	private static void offsetPlotArea(ChartRenderContext2 r, Rectangle[] bounds)
	{
		if (!AxisUtils.isDegenerate(bounds[0].getBounds()))
		{
			bounds[0].setX(bounds[0].getX() + smallGap);
			bounds[0].setY(bounds[0].getY() + smallGap);
			bounds[0].setWidth(bounds[0].getWidth() - smallGap * 2);
			bounds[0].setHeight(bounds[0].getHeight() - smallGap * 2);
			Bar3DLayout.layoutBar3D(r, ChartTypeCharacterizer.isChartTypeBar(r.getChart().getType()), bounds[0].getBounds());
		}
	}

	/**
	 * Positions the data table after all other layout, recomputing its height from the stored text
	 * measure and table height. For types other than bar, the table spans the front wall's width
	 * at the wall bottom, but only when the X rotation is above zero. For bar types it is aligned
	 * to the bottom of the stored plot area and indented by the text size.
	 */
	private static void layoutDataTableBars(ChartRenderContext2 r)
	{
		boolean isBar = ChartTypeCharacterizer.isChartTypeBar(r.getChart().getType());

		if (r.getChart().hasDataTable())
		{
			DataTableLayout dataTableLayout = r.getDataTableLayout();

			Measure textBounds = dataTableLayout.getTextMeasure().getMeasure();
			int textHeight = dataTableLayout.getTableHeight();
			int totalHeightDataTable = textBounds.getOffset() + textHeight;

			dataTableLayout.bounds.setHeight(totalHeightDataTable);

			if (!isBar)
			{
				float angleX = r.getChart().getRotation3D().getRotationX();
				float width = r.getFrontWall().getWidth();
				float middleX = r.getFrontWall().getCenterX();
				float level = r.getFrontWall().getBottom();

				Span leftSpan = new Span(middleX - width / 2.0f, level);
				Span rightSpan = new Span(middleX + width / 2.0f, level);

				// With zero or negative rotation the table keeps its earlier position.
				if (angleX > 0)
				{
					// The left span starts at the centre minus half the width, so for a positive
					// width it is chosen.
					if (leftSpan.getStart() < rightSpan.getStart())
					{
						dataTableLayout.bounds.setX(TypeHelper.toInt(leftSpan.getStart(), 13));
						dataTableLayout.bounds.setY(TypeHelper.toInt(leftSpan.getEnd(), 13));
					}
					else
					{
						dataTableLayout.bounds.setX(TypeHelper.toInt(rightSpan.getStart(), 13));
						dataTableLayout.bounds.setY(TypeHelper.toInt(rightSpan.getEnd(), 13));
					}
					// Example: centre 250 and width 300 give x 100 and width 300.
					dataTableLayout.bounds.setWidth(TypeHelper.toInt(MathUtil.abs(rightSpan.getStart() - leftSpan.getStart()), 13));
				}
			}
			else
			{
				Rectangle layoutBounds = r.plotAreaFormatter.bounds.getBounds();
				dataTableLayout.bounds.setX(layoutBounds.getX() + textBounds.getSize());
				// Table bottom aligns with the plot area bottom: bottom 400 and height 78 give y
				// 322.
				dataTableLayout.bounds.setY(layoutBounds.getBottom() - totalHeightDataTable);
				dataTableLayout.bounds.setWidth(layoutBounds.getWidth() - textBounds.getSize());
			}
		}
	}

	/**
	 * Reserves space for each visible axis title before the plot area is stored. The series axis
	 * title is taken only from the width, on the right side.
	 */
	private static void layoutAxisTitles(ChartRenderContext2 r, Rectangle[] bounds)
	{
		AxisState xAxisState = r.getPrimaryAxis();
		AxisState yAxisState = r.getPrimaryCrossAxis();
		boolean isBar = ChartTypeCharacterizer.isChartTypeBar(r.getChart().getType());

		if (xAxisState.getAxis() != null && xAxisState.getAxis().hasTitle() && xAxisState.getAxis().isVisible())
		{
			placeAxisTitleInBounds(xAxisState, bounds, isBar, r);
		}

		if (yAxisState.getAxis() != null && yAxisState.getAxis().hasTitle() && yAxisState.getAxis().isVisible())
		{
			// A NaN rotation is treated as unset and becomes 90 for the cross axis title.
			if (SingleUtil.isNaN(yAxisState.getTitleRenderer().getRotation()))
				yAxisState.getTitleRenderer().setRotation(90F);

			placeAxisTitleInBounds(yAxisState, bounds, isBar, r);
		}

		if (r.getSeriesAxis2().getAxis() != null && r.getSeriesAxis2().getAxis().hasTitle() &&
                r.getSeriesAxis2().getAxis().isVisible())
		{
			Measure sizeH = r.getSeriesAxis2().getTitleRenderer().buildLayout(new SizeF2(bounds[0].getWidth() * 0.8f,
                    bounds[0].getHeight() * 0.8f).toSize()).getMeasure();

			bounds[0].setWidth(bounds[0].getWidth() - sizeH.getSize());

			Bar3DLayout.layoutBar3D(r, isBar, bounds[0].getBounds());
		}
	}

	/**
	 * Only for types accepted by Bar3DLayout.isColumnType. Appends each series name to the series
	 * axis items and sets the range from 0 to the series count, so three series give a maximum of
	 * 3. The major unit comes from getDisplayStep, and the minor unit is half of it.
	 */
	private static void collectCategoryLabels(ChartRenderContext2 r)
	{
		if (!Bar3DLayout.isColumnType(r.getChart().getType())) return;
		AxisState seriesAxis = r.getSeriesAxis2();
		List<Object> seriesItems = seriesAxis.pendingItems;
		List<SeriesLayoutData> series = r.getAllSeries();

		for (int i = 0; i < series.size(); i++)
		{
			seriesItems.addItem(series.get_Item(i).getSeriesName());
		}

		seriesAxis.setMinValue(0.0);
		seriesAxis.setMaxValue(series.size());

		seriesAxis.setMajorUnit(seriesAxis.getDisplayStep());
		seriesAxis.setMinorUnit(seriesAxis.getMajorUnit() / 2.0);
	}

	/**
	 * Makes room for the data table in the working rectangle, using the height stored by
	 * layoutDataTable. A non-auto layout with target type 0 grows the rectangle; any other case
	 * shrinks it. With positive X rotation on types other than bar, smallGap is added to the
	 * height change and the text size also moves the left edge; otherwise only the height changes.
	 */
	private static void adjustDataTableLayout(ChartRenderContext2 r, Rectangle[] bounds)
	{
		byte xAngle = r.getChart().getRotation3D().getRotationX();
		boolean isBar = ChartTypeCharacterizer.isChartTypeBar(r.getChart().getType());
		boolean isAutoPlotAreaLayout = TypeHelper.cast(r.getChart().getPlotArea(), ChartPlotArea.class).isLocationAutocalculated();
		if (!AxisUtils.isDegenerate(bounds[0].getBounds()) && r.getChart().hasDataTable())
		{
			DataTableLayout tableLayout = r.getDataTableLayout();

			Measure textMeasure = tableLayout.getTextMeasure().getMeasure();

			int textHeight = tableLayout.getTableHeight();
			// Example: offset 18 plus table height 60 gives 78, and the rotated branch changes the
			// height by 80.
			int tableHeight = textMeasure.getOffset() + textHeight;

			if (xAngle > 0 && !isBar)
			{
				if (!isAutoPlotAreaLayout && r.getChart().getPlotArea().getLayoutTargetType() == 0)
				{
					bounds[0].setHeight(bounds[0].getHeight() + (tableHeight + smallGap));
					bounds[0].setX(bounds[0].getX() - textMeasure.getSize());
					bounds[0].setWidth(bounds[0].getWidth() + textMeasure.getSize());
				}
				else
				{
					bounds[0].setHeight(bounds[0].getHeight() - (tableHeight + smallGap));
					bounds[0].setX(bounds[0].getX() + textMeasure.getSize());
					bounds[0].setWidth(bounds[0].getWidth() - textMeasure.getSize());
				}
				// Skips the wall layout for a non-auto layout with target type other than 1.
				if (!isAutoPlotAreaLayout && r.getChart().getPlotArea().getLayoutTargetType() != 1) return;
			}
			else
			{
				if (!isAutoPlotAreaLayout && r.getChart().getPlotArea().getLayoutTargetType() == 0)
				{
					bounds[0].setHeight(bounds[0].getHeight() + tableHeight);
				}
				else
				{
					bounds[0].setHeight(bounds[0].getHeight() - tableHeight);
				}
			}

			Bar3DLayout.layoutBar3D(r, isBar, bounds[0].getBounds());
		}
	}

}
