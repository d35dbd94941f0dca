/*
 * Lays out the axis layer of a chart plot: it builds axis elements from the kinds of the chart's
 * series, then tick-mark renderers, grid lines, axis titles, unit-label boxes and an optional
 * data-table layout, all added as child nodes. onMeasure sizes these children and sets this
 * group's width and height, taking one of two paths depending on whether the plot area's location
 * is auto-calculated; onArrange then places the children and calls completeLayout on each. Most
 * positions come from per-side spans (getTitleSpan, getAxisLabelSize, getAxisSpan,
 * getPaddingBefore); as the code uses them, side 0 is the bottom, 1 the left, 2 the right and 3
 * the top.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.geometry.PointF;
import com.aspose.slides.internal.geometry.RectangleF;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.FloatUtils;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;

/**
 * In every case of buildAxisElements, primaryCategoryAxis and secondaryCategoryAxis are built with
 * vertical set to true, and primaryValueAxis and secondaryValueAxis with vertical false (or as a
 * SeriesAxisElement). The category fields are therefore placed by X and the value fields by Y
 * throughout this class, and their tick-label modes are compared against 1 and 2 (left, right) and
 * against 0 and 3 (bottom, top) respectively.
 */
public class AxisGroup extends LayoutNode2
{
    /**
     * Source of the chart model and its series, and of the manual-layout resolution used by
     * layoutTitle and onMeasure.
     */
    private ChartLayouter chart;
    /**
     * Created only when the plot area is not auto-located and its layout target type is 0;
     * otherwise null. onMeasure calls it on the manual path whose target type is not 1.
     */
    private SeriesRenderer2 plotAreaLayout;
    /**
     * Non-null only when the chart has a data table and a primary category or value axis exists;
     * its height is taken off the plot height, and its header width sets a minimum for side 1.
     */
    private AxisLayoutManager dataTableLayout;
    private AxisElementBase primaryCategoryAxis;
    private AxisElementBase primaryValueAxis;
    /**
     * Built by the first kind-3 series; every kind-3 series joins its seriesList, and both wrapper
     * axes are sized and centred from it.
     */
    private AxisElementBase scatterAxis;
    /**
     * Vertical axis for kind-3 series plotted on the second axis; it is never set without
     * scatterAxis, so code that reads it can also read scatterAxis.
     */
    private AxisElementBase primaryCategoryAxisWrapper;
    private AxisElementBase secondaryCategoryAxis;
    /**
     * Vertical axis for kind-3 series on the primary axis; like the other wrapper, its presence
     * implies scatterAxis is non-null.
     */
    private AxisElementBase secondaryValueAxisWrapper;
    private AxisElementBase secondaryValueAxis;
    /**
     * Each tick renderer is created in the same step as its axis, so it is null exactly when that
     * axis is; the two wrapper renderers are WrapperTickMarkRenderer instances.
     */
    private TickMarkRenderer primaryCategoryTicks;
    private TickMarkRenderer secondaryCategoryTicks;
    private TickMarkRenderer primaryValueTicks;
    private TickMarkRenderer secondaryValueTicks;
    private TickMarkRenderer primaryCategoryWrapperTicks;
    private TickMarkRenderer secondaryValueWrapperTicks;
    /**
     * Grid lines for the wrapper axes, sized to and centred on scatterAxis; null when there is no
     * wrapper or when the first series has type 80.
     */
    private GridLineGroup primaryCategoryWrapperGridLines;
    private GridLineGroup secondaryValueWrapperGridLines;
    /**
     * A title exists only for an axis whose model reports hasTitle; the measured title sizes feed
     * getAxisLabelSize.
     */
    private AxisTitle primaryCategoryTitle;
    private AxisTitle primaryValueTitle;
    private AxisTitle secondaryValueTitle;
    private AxisTitle secondaryCategoryTitle;
    /**
     * A unit-label box exists only for a visible axis whose unit label is visible; the box sizes
     * feed getLabelOffsetSum, and the presence of a box turns off the extra padding for its axis
     * in applyAxisPadding.
     */
    private AxisLabelBox primaryCategoryLabelBox;
    private AxisLabelBox primaryValueLabelBox;
    private AxisLabelBox secondaryCategoryLabelBox;
    private AxisLabelBox secondaryValueLabelBox;
    /**
     * Grid lines for the four main axes; all of them stay null when the first series has type 80.
     */
    private GridLineGroup primaryCategoryGridLines;
    private GridLineGroup primaryValueGridLines;
    private GridLineGroup secondaryCategoryGridLines;
    private GridLineGroup secondaryValueGridLines;
    /**
     * Gap added after each title when getAxisLabelSize sums a side.
     */
    private float labelGap;
    /**
     * Spacing used when two titles share one side: getAxisLabelSize adds labelPadding minus
     * labelGap, which is 6, once for such a pair.
     */
    private float labelPadding;

    /**
     * Builds every child node once, so the set of axes, titles and boxes is fixed here and later
     * passes only size and move them. The chart context must hold at least one series, because
     * later steps read series item 0.
     */
    public AxisGroup(ChartLayouter chart) {
        super();
        this.labelGap = 2f;
        this.labelPadding = 8f;
        this.chart = chart;

        // Order matters: the grid lines, titles and label boxes are created from the axis fields
        // that buildAxisElements sets, and children are added to the node in this order.
        buildAxisElements(chart.getChartContext());
        createAxisWrappers();
        initTitles();
        createTitleLayouts();

        // A manually placed plot area with layout target type 0 gets its own SeriesRenderer2;
        // other manual target types and the auto-calculated case leave plotAreaLayout null.
        if (!TypeHelper.cast(this.chart.getChartContext().getChart().getPlotArea(), ChartPlotArea.class).isLocationAutocalculated()
            && this.chart.getChartContext().getChart().getPlotArea().getLayoutTargetType() == 0) {
            plotAreaLayout = new SeriesRenderer2(this, chart);
        }
        // The data table needs at least one primary axis to attach to.
        if (this.chart.getChartContext().getChart().hasDataTable()
            && (primaryCategoryAxis != null || primaryValueAxis != null)) {
            // If the first series is of kind 4 the table follows primaryCategoryAxis, otherwise
            // primaryValueAxis.
            dataTableLayout = ChartTypeCharacterizer.getKind(
                this.chart.getChartContext().getAllSeries().get_Item(0).getSeries().getType()) == 4
                    ? new AxisLayoutManager(this.chart.getChartContext().getDataTableLayout(), primaryCategoryAxis)
                    : new AxisLayoutManager(this.chart.getChartContext().getDataTableLayout(), primaryValueAxis);
            addChild(dataTableLayout);
        }
    }

    /**
     * Creates a title for each existing axis whose model has one, then adds the titles as children
     * in the fixed order primary value, primary category, secondary value, secondary category.
     */
    private void initTitles() {
        if (primaryValueAxis != null && primaryValueAxis.getAxisData().getAxis().hasTitle()) {
            primaryValueTitle = new AxisTitle(primaryValueAxis.getAxisData());
        }
        if (primaryCategoryAxis != null && primaryCategoryAxis.getAxisData().getAxis().hasTitle()) {
            primaryCategoryTitle = new AxisTitle(primaryCategoryAxis.getAxisData());
        }
        if (secondaryValueAxis != null && secondaryValueAxis.getAxisData().getAxis().hasTitle()) {
            secondaryValueTitle = new AxisTitle(secondaryValueAxis.getAxisData());
        }
        if (secondaryCategoryAxis != null && secondaryCategoryAxis.getAxisData().getAxis().hasTitle()) {
            secondaryCategoryTitle = new AxisTitle(secondaryCategoryAxis.getAxisData());
        }
        if (primaryValueTitle != null) {
            addChild(primaryValueTitle);
        }
        if (primaryCategoryTitle != null) {
            addChild(primaryCategoryTitle);
        }
        if (secondaryValueTitle != null) {
            addChild(secondaryValueTitle);
        }
        if (secondaryCategoryTitle != null) {
            addChild(secondaryCategoryTitle);
        }
    }

    /**
     * Gives every existing title the full available width and height to measure against; the
     * titles' resulting sizes are what getAxisLabelSize later sums.
     */
    private void offsetTitles(SizeF2 bounds) {
        float maxWidth = bounds.getWidth();
        float maxHeight = bounds.getHeight();
        if (primaryValueTitle != null) {
            primaryValueTitle.setBounds(new SizeF2(maxWidth, maxHeight));
        }
        if (primaryCategoryTitle != null) {
            primaryCategoryTitle.setBounds(new SizeF2(maxWidth, maxHeight));
        }
        if (secondaryCategoryTitle != null) {
            secondaryCategoryTitle.setBounds(new SizeF2(maxWidth, maxHeight));
        }
        if (secondaryValueTitle != null) {
            secondaryValueTitle.setBounds(new SizeF2(maxWidth, maxHeight));
        }
    }

    /**
     * Sizes each axis and its ticks against the plot content area left after the side spans.
     * onMeasure calls it twice on the auto-located path, so the second pass sees spans computed
     * from the axis sizes of the first.
     */
    private void layoutAxes(SizeF2 bounds) {
        float contentW;
        float contentH;
        // With an auto-located plot the full title spans (titles, axes, unit labels) come off;
        // otherwise getPaddingAfter is used, which leaves out titles and unit labels. Example:
        // width 600 with spans of 50 left and 20 right gives contentW 530.
        if (TypeHelper.cast(chart.getChartContext().getChart().getPlotArea(), ChartPlotArea.class).isLocationAutocalculated()) {
            contentW = bounds.getWidth() - getTitleSpan(1) - getTitleSpan(2);
            contentH = bounds.getHeight() - getTitleSpan(0) - getTitleSpan(3);
        } else {
            contentW = bounds.getWidth() - getPaddingAfter(1) -
                getPaddingAfter(2);
            contentH = bounds.getHeight() - getPaddingAfter(0) -
                getPaddingAfter(3);
        }
        // The data table sits below the plot, so its height comes off the content height only.
        if (dataTableLayout != null) {
            contentH -= dataTableLayout.getOffsetY();
        }
        // Axes that are not ValueAxisAutoScale are sized first. Vertical axes get the full width
        // and the content height; horizontal axes get the content width and half the total height
        // here, while their ValueAxisAutoScale counterparts below get the full height.
        if (primaryCategoryAxis != null
            && !TypeHelper.isInstance(primaryCategoryAxis,  ValueAxisAutoScale.class)) {
            placeHorizontalAxis(primaryCategoryAxis, primaryCategoryTicks, bounds.getWidth(), contentH);
        }
        if (secondaryCategoryAxis != null
            && !TypeHelper.isInstance(secondaryCategoryAxis, ValueAxisAutoScale.class)) {
            placeHorizontalAxis(secondaryCategoryAxis, secondaryCategoryTicks, bounds.getWidth(), contentH);
        }
        if (primaryValueAxis != null
            && !TypeHelper.isInstance(primaryValueAxis, ValueAxisAutoScale.class)) {
            placeVerticalAxis(primaryValueAxis, primaryValueTicks, contentW, bounds.getHeight() / 2f);
        }
        if (secondaryValueAxis != null
            && !TypeHelper.isInstance(secondaryValueAxis, ValueAxisAutoScale.class)) {
            placeVerticalAxis(secondaryValueAxis, secondaryValueTicks, contentW, bounds.getHeight() / 2f);
        }
        // ValueAxisAutoScale axes are sized after all others; the sizes they receive do not depend
        // on the earlier calls, because contentW and contentH are fixed above.
        if (TypeHelper.isInstance(primaryCategoryAxis, ValueAxisAutoScale.class)) {
            placeHorizontalAxis(primaryCategoryAxis, primaryCategoryTicks, bounds.getWidth(), contentH);
        }
        if (TypeHelper.isInstance(secondaryCategoryAxis, ValueAxisAutoScale.class)) {
            placeHorizontalAxis(secondaryCategoryAxis, secondaryCategoryTicks, bounds.getWidth(), contentH);
        }
        if (TypeHelper.isInstance(primaryValueAxis, ValueAxisAutoScale.class)) {
            placeVerticalAxis(primaryValueAxis, primaryValueTicks, contentW, bounds.getHeight());
        }
        if (TypeHelper.isInstance(secondaryValueAxis, ValueAxisAutoScale.class)) {
            placeVerticalAxis(secondaryValueAxis, secondaryValueTicks, contentW, bounds.getHeight());
        }
        // A custom-axis data table is resized to the whole bounds on each pass, after the axes.
        if (dataTableLayout != null && dataTableLayout.isCustomAxis()) {
            dataTableLayout.setBounds(bounds);
        }
    }

    /**
     * Places the scatter axis, then the wrapper axes and their ticks around it, then each of the
     * four main axes. It runs while arranging and reads sizes from measuring, so the axes must
     * already be measured.
     */
    private void layoutCategoryAxisOffsets(SizeF2 bounds) {
        if (this.scatterAxis != null) {
            // Centres the scatter axis in an auto-located plot. Example: bounds of 400 x 300 and
            // an axis of 300 x 200 give X 50 and Y 50.
            if (TypeHelper.cast(chart.getChartContext().getChart().getPlotArea(), ChartPlotArea.class).isLocationAutocalculated()) {
                this.scatterAxis.setX(bounds.getWidth() / 2f - this.scatterAxis.getOffsetX() / 2f);
                this.scatterAxis.setY(bounds.getHeight() / 2f - this.scatterAxis.getOffsetY() / 2f);
            } else {
                // A manually located plot puts the scatter axis at this group's origin.
                this.scatterAxis.setX(0);
                this.scatterAxis.setY(0);
            }
        }
        // Each wrapper axis ends exactly at the scatter axis centre (its origin is the centre
        // minus its own size), while its ticks are centred on that point. Example: a scatter axis
        // at X 50 and 300 wide has its centre at 200, so a 150-wide wrapper goes to X 50, and
        // ticks 300 wide also go to X 50.
        if (this.secondaryValueAxisWrapper != null && this.scatterAxis != null) {
            this.secondaryValueAxisWrapper.setX(this.scatterAxis.getRelativeX() +
                this.scatterAxis.getOffsetX() / 2 - this.secondaryValueAxisWrapper.getOffsetX());
            this.secondaryValueAxisWrapper.setY(this.scatterAxis.getRelativeY() +
                this.scatterAxis.getOffsetY() / 2 - this.secondaryValueAxisWrapper.getOffsetY());
            this.secondaryValueWrapperTicks.setX(this.scatterAxis.getRelativeX() +
                this.scatterAxis.getOffsetX() / 2 - this.secondaryValueWrapperTicks.getOffsetX() / 2);
            this.secondaryValueWrapperTicks.setY(this.scatterAxis.getRelativeY() +
                this.scatterAxis.getOffsetY() / 2 - this.secondaryValueWrapperTicks.getOffsetY() / 2);
        }
        // Same placement as above, for the wrapper that holds second-axis scatter series.
        if (this.primaryCategoryAxisWrapper != null && this.scatterAxis != null) {
            this.primaryCategoryAxisWrapper.setX(this.scatterAxis.getRelativeX() +
                this.scatterAxis.getOffsetX() / 2 - this.primaryCategoryAxisWrapper.getOffsetX());
            this.primaryCategoryAxisWrapper.setY(this.scatterAxis.getRelativeY() +
                this.scatterAxis.getOffsetY() / 2 - this.primaryCategoryAxisWrapper.getOffsetY());
            this.primaryCategoryWrapperTicks.setX(this.scatterAxis.getRelativeX() +
                this.scatterAxis.getOffsetX() / 2 - this.primaryCategoryWrapperTicks.getOffsetX() / 2);
            this.primaryCategoryWrapperTicks.setY(this.scatterAxis.getRelativeY() +
                this.scatterAxis.getOffsetY() / 2 - this.primaryCategoryWrapperTicks.getOffsetY() / 2);
        }
        // Each helper reads crossing positions and title spans, so the titles, boxes and axes must
        // already be measured.
        if (this.primaryCategoryAxis != null) {
            layoutPrimaryCategoryAxis(bounds);
        }
        if (this.primaryValueAxis != null) {
            layoutValueAxis(bounds);
        }
        if (this.secondaryValueAxis != null) {
            layoutSecondaryValueAxis(bounds);
        }
        if (this.secondaryCategoryAxis != null) {
            layoutSecondaryCategoryAxis(bounds);
        }
    }

    /**
     * Unit-label boxes are measured against the full bounds, like the titles in offsetTitles.
     */
    private void applyInnerBounds(SizeF2 bounds) {
        if (this.primaryValueLabelBox != null) {
            this.primaryValueLabelBox.setBounds(bounds);
        }
        if (this.primaryCategoryLabelBox != null) {
            this.primaryCategoryLabelBox.setBounds(bounds);
        }
        if (this.secondaryCategoryLabelBox != null) {
            this.secondaryCategoryLabelBox.setBounds(bounds);
        }
        if (this.secondaryValueLabelBox != null) {
            this.secondaryValueLabelBox.setBounds(bounds);
        }
    }

    /**
     * Positions the secondary horizontal axis by Y from its tick-label mode (0 bottom, 3 top) and
     * from where its crossing axis crosses, then by X at the left span. Modes other than 0 and 3
     * leave Y untouched.
     */
    private void layoutSecondaryValueAxis(SizeF2 bounds) {
        switch (this.secondaryValueAxis.getTickLabelMode()) {
            case 0:
                // When the crossing position equals the crossing axis height, the crossing is at
                // the plot's bottom edge, so the axis is stacked just above the bottom titles and
                // the ticks share its Y.
                if (this.secondaryValueAxis.getCrossingAxis().getCrossPosition() ==
                    this.secondaryValueAxis.getCrossingAxis().getOffsetY()) {
                    this.secondaryValueAxis.setY(getOffsetY() - getAxisLabelSize(0) - this.secondaryValueAxis.getOffsetY());
                    this.secondaryValueTicks.setY(this.secondaryValueAxis.getRelativeY());
                } else {
                    // Tick-label position 2 keeps the labels with the crossing point, so the axis
                    // top goes to the crossing Y; otherwise the axis stays at the bottom.
                    if (this.secondaryValueAxis.getAxisData().getAxis().getTickLabelPosition() == 2) {
                        this.secondaryValueAxis.setY(getTitleSpan(3) +
                            this.secondaryValueAxis.getCrossingAxis().getCrossPosition());
                    } else {
                        this.secondaryValueAxis.setY(getOffsetY() - getAxisLabelSize(0) - this.secondaryValueAxis.getOffsetY());
                        // A data table that is not a custom axis occupies the bottom band, so the
                        // axis is lifted by the table height.
                        if (dataTableLayout != null && !dataTableLayout.isCustomAxis()) {
                            this.secondaryValueAxis.setY(this.secondaryValueAxis.getRelativeY() - dataTableLayout.getOffsetY());
                        }
                    }
                    // The ticks always follow the crossing point, whatever the labels do. Example:
                    // a top span of 30 and a crossing at 120 put the ticks at Y 150.
                    this.secondaryValueTicks.setY(getTitleSpan(3) +
                        this.secondaryValueAxis.getCrossingAxis().getCrossPosition());
                }
                break;
            case 3:
                // A crossing position of 0 is the top edge: the axis sits just under the top
                // titles, and its ticks sit at its lower edge (its Y plus its height).
                if (this.secondaryValueAxis.getCrossingAxis().getCrossPosition() == 0f) {
                    this.secondaryValueAxis.setY(getAxisLabelSize(3));
                    this.secondaryValueTicks.setY(this.secondaryValueAxis.getRelativeY() + this.secondaryValueAxis.getOffsetY());
                } else {
                    if (this.secondaryValueAxis.getAxisData().getAxis().getTickLabelPosition() == 2) {
                        // With position 2 the bottom of the axis meets the crossing point, so the
                        // labels sit above it.
                        this.secondaryValueAxis.setY(getTitleSpan(3) +
                            this.secondaryValueAxis.getCrossingAxis().getCrossPosition() - this.secondaryValueAxis.getOffsetY());
                    } else {
                        this.secondaryValueAxis.setY(getAxisLabelSize(3));
                    }
                    this.secondaryValueTicks.setY(getTitleSpan(3) +
                        this.secondaryValueAxis.getCrossingAxis().getCrossPosition());
                }
                break;
            default:
                break;
        }
        // X is the larger of the left title span and the left end overflow; getTitleSpan already
        // uses getPaddingBefore as a lower bound, so this equals getTitleSpan(1).
        if (getTitleSpan(1) > getPaddingBefore(1)) {
            this.secondaryValueAxis.setX(getTitleSpan(1));
            this.secondaryValueTicks.setX(getTitleSpan(1));
        } else {
            this.secondaryValueAxis.setX(getPaddingBefore(1));
            this.secondaryValueTicks.setX(getPaddingBefore(1));
        }
    }

    // Sizes the axis and its tick marks; returns the width left beside the axis.
    private float placeHorizontalAxis(AxisElementBase axis, TickMarkRenderer ticks, float w, float h) {
        axis.setBounds(new SizeF2(w, h));
        ticks.setBounds(new SizeF2(w, h));
        // Example: w 500 and an axis measured 40 wide leave 460, which layoutAxesInBounds passes
        // on to the next axis.
        return w - axis.getOffsetX();
    }

    // Sizes the axis and its tick marks; returns the height left beside the axis.
    private float placeVerticalAxis(AxisElementBase axis, TickMarkRenderer ticks, float w, float h) {
        axis.setBounds(new SizeF2(w, h));
        ticks.setBounds(new SizeF2(w, h));
        // Example: h 185 and an axis measured 25 high leave 160.
        return h - axis.getOffsetY();
    }

    /**
     * Chooses the value-axis class from the orientation and the model's logarithmic flag, which
     * gives one of four subclasses.
     */
    private AxisElementBase createValueAxis(AxisData axisData, boolean vertical) {
        if (vertical) {
            if (axisData.getAxis().isLogarithmic()) {
                return new VerticalLogValueAxis(axisData);
            }
            return new VerticalValueAxis(axisData);
        }
        if (axisData.getAxis().isLogarithmic()) {
            return new HorizontalLogValueAxis(axisData);
        }
        return new HorizontalValueAxis(axisData);
    }

    /**
     * Category axis type 1 selects the date-axis class for either orientation; any other type
     * gives the plain category axis.
     */
    private AxisElementBase createCategoryAxis(AxisData axisData, boolean vertical) {
        if (vertical) {
            if (axisData.getAxis().getCategoryAxisType() == 1) {
                return new VerticalDateAxis(axisData);
            }
            return new VerticalCategoryAxis(axisData);
        }
        if (axisData.getAxis().getCategoryAxisType() == 1) {
            return new HorizontalDateAxis(axisData);
        }
        return new HorizontalCategoryAxis(axisData);
    }

    // Moves the node to a manually set layout position, if the element has one.
    private void layoutTitle(ILayoutable layoutable, LayoutNode2 node, OffsetPoint plotBounds) {
        // NaN is the "no manual position" value: if either coordinate is still NaN after
        // resolution, the automatic placement already set on the node is kept.
        PointF position = new PointF(Float.NaN, Float.NaN);
        RectangleF rect = new RectangleF();
        PointF[] positionRef = {position};
        RectangleF[] rectRef = {rect};
        // The one-element arrays serve as out parameters, and copyTo brings whatever the call left
        // in each slot back into the locals.
        chart.resolveManualLayout(layoutable, positionRef, rectRef);
        positionRef[0].copyTo(position);
        rectRef[0].copyTo(rect);
        if (!FloatUtils.isNaN(position.getX()) && !FloatUtils.isNaN(position.getY())) {
            if (TypeHelper.cast(chart.getChartContext().getChart().getPlotArea(), ChartPlotArea.class).isLocationAutocalculated()) {
                // For an auto-located plot the manual position is made relative to the plot
                // bounds. Example: position (120, 80) with plot bounds at left 20 and top 30 puts
                // the node at (100, 50).
                node.setX(position.getX() - plotBounds.getLeft());
                node.setY(position.getY() - plotBounds.getTop());
            } else {
                // For a manual layout the origin is the top-left of the plot-area rectangle minus
                // the left and top title spans.
                OffsetPoint plotArea = chart.toPlotAreaBounds(plotBounds);
                float left = plotArea.getLeft() - getTitleSpan(1);
                float top = plotArea.getTop() - getTitleSpan(3);
                node.setX(position.getX() - left);
                node.setY(position.getY() - top);
            }
        }
    }

    /**
     * Walks every series once and creates the axes its kind needs; only the first series of a kind
     * creates them and later series reuse them. Each series is then bound to axis seriesLists.
     * After the loop it adds the axes and ticks as children and links each axis to its crossing
     * axis.
     */
    private void buildAxisElements(ChartContext context) {
        List.Enumerator<SeriesLayout> enumerator = context.getAllSeries().iterator();
        try {
            while (enumerator.hasNext()) {
                SeriesLayout seriesLayout = enumerator.next();
                // Kind 1 builds only primaryCategoryAxis; kinds 2, 4 and 5 build a horizontal and
                // a vertical axis on the side chosen by getPlotOnSecondAxis; kinds 7 and 8 build a
                // primary horizontal axis with a primary or secondary vertical one; kind 3 builds
                // the scatter axis and a wrapper. Other kinds build nothing, but the series is
                // still bound below.
                switch (ChartTypeCharacterizer.getKind(seriesLayout.getSeries().getType())) {
                    case 1:
                        if (this.primaryCategoryAxis == null) {
                            this.primaryCategoryAxis = createCategoryAxis(context.getPrimaryCategoryAxisData(), true);
                            primaryCategoryTicks = new TickMarkRenderer(this.primaryCategoryAxis);
                        }
                        break;
                    case 2:
                        // This break leaves only the switch, so second-axis series still reach the
                        // binding step below.
                        if (seriesLayout.getSeries().getPlotOnSecondAxis()) {
                            if (this.secondaryValueAxis == null) {
                                this.secondaryValueAxis = createCategoryAxis(context.getSecondaryCategoryAxisData(), false);
                                secondaryValueTicks = new TickMarkRenderer(this.secondaryValueAxis);
                            }
                            if (this.secondaryCategoryAxis == null) {
                                this.secondaryCategoryAxis = createValueAxis(context.getSecondaryValueAxisData(), true);
                                secondaryCategoryTicks = new TickMarkRenderer(this.secondaryCategoryAxis);
                            }
                            break;
                        }
                        if (this.primaryValueAxis == null) {
                            this.primaryValueAxis = createCategoryAxis(context.getPrimaryCategoryAxisData(), false);
                            primaryValueTicks = new TickMarkRenderer(this.primaryValueAxis);
                        }
                        if (this.primaryCategoryAxis == null) {
                            this.primaryCategoryAxis = createValueAxis(context.getPrimaryValueAxisData(), true);
                            primaryCategoryTicks = new TickMarkRenderer(this.primaryCategoryAxis);
                        }
                        break;
                    // All kind-3 series share one scatter axis; getPlotOnSecondAxis decides which
                    // wrapper receives the series.
                    case 3: {
                        if (this.scatterAxis == null) {
                            this.scatterAxis = new ScatterAxisElement(context.getPrimaryCategoryAxisData());
                        }
                        List<SeriesLayout> target;
                        if (seriesLayout.getSeries().getPlotOnSecondAxis()) {
                            if (this.primaryCategoryAxisWrapper == null) {
                                this.primaryCategoryAxisWrapper = createValueAxis(context.getSecondaryValueAxisData(), true);
                                primaryCategoryWrapperTicks = new WrapperTickMarkRenderer(this.primaryCategoryAxisWrapper);
                            }
                            target = this.primaryCategoryAxisWrapper.seriesList;
                        } else {
                            if (this.secondaryValueAxisWrapper == null) {
                                this.secondaryValueAxisWrapper = createValueAxis(context.getPrimaryValueAxisData(), true);
                                secondaryValueWrapperTicks = new WrapperTickMarkRenderer(this.secondaryValueAxisWrapper);
                            }
                            target = this.secondaryValueAxisWrapper.seriesList;
                        }
                        // Scatter series join the wrapper and scatter lists here even when they
                        // have no data, because the empty check comes after the switch.
                        target.addItem(seriesLayout);
                        this.scatterAxis.seriesList.addItem(seriesLayout);
                        break;
                    }
                    case 4:
                        if (seriesLayout.getSeries().getPlotOnSecondAxis()) {
                            if (this.secondaryValueAxis == null) {
                                this.secondaryValueAxis = createValueAxis(context.getSecondaryValueAxisData(), false);
                                secondaryValueTicks = new TickMarkRenderer(this.secondaryValueAxis);
                            }
                            if (this.secondaryCategoryAxis == null) {
                                this.secondaryCategoryAxis = createCategoryAxis(context.getSecondaryCategoryAxisData(), true);
                                secondaryCategoryTicks = new TickMarkRenderer(this.secondaryCategoryAxis);
                            }
                            break;
                        }
                        if (this.primaryValueAxis == null) {
                            this.primaryValueAxis = createValueAxis(context.getPrimaryValueAxisData(), false);
                            primaryValueTicks = new TickMarkRenderer(this.primaryValueAxis);
                        }
                        if (this.primaryCategoryAxis == null) {
                            this.primaryCategoryAxis = createCategoryAxis(context.getPrimaryCategoryAxisData(), true);
                            primaryCategoryTicks = new TickMarkRenderer(this.primaryCategoryAxis);
                        }
                        break;
                    case 5:
                        if (seriesLayout.getSeries().getPlotOnSecondAxis()) {
                            if (this.secondaryValueAxis == null) {
                                this.secondaryValueAxis = createValueAxis(context.getSecondaryCategoryAxisData(), false);
                                secondaryValueTicks = new TickMarkRenderer(this.secondaryValueAxis);
                            }
                            if (this.secondaryCategoryAxis == null) {
                                this.secondaryCategoryAxis = createValueAxis(context.getSecondaryValueAxisData(), true);
                                secondaryCategoryTicks = new TickMarkRenderer(this.secondaryCategoryAxis);
                            }
                            break;
                        }
                        if (this.primaryValueAxis == null) {
                            this.primaryValueAxis = createValueAxis(context.getPrimaryCategoryAxisData(), false);
                            primaryValueTicks = new TickMarkRenderer(this.primaryValueAxis);
                        }
                        if (this.primaryCategoryAxis == null) {
                            this.primaryCategoryAxis = createValueAxis(context.getPrimaryValueAxisData(), true);
                            primaryCategoryTicks = new TickMarkRenderer(this.primaryCategoryAxis);
                        }
                        break;
                    // The choice between SeriesAxisElement and a horizontal category axis depends
                    // on the type of series item 0, not on the current series.
                    case 7:
                        if (this.primaryValueAxis == null) {
                            this.primaryValueAxis = ChartTypeCharacterizer.isSeriesAxisType(
                                context.getAllSeries().get_Item(0).getSeries().getType())
                                    ? new SeriesAxisElement(context.getPrimaryCategoryAxisData())
                                    : createCategoryAxis(context.getPrimaryCategoryAxisData(), false);
                            primaryValueTicks = new TickMarkRenderer(this.primaryValueAxis);
                        }
                        if (this.primaryCategoryAxis == null) {
                            this.primaryCategoryAxis = createValueAxis(context.getPrimaryValueAxisData(), true);
                            primaryCategoryTicks = new TickMarkRenderer(this.primaryCategoryAxis);
                        }
                        break;
                    // Kind 8 leaves a horizontal axis in primaryValueAxis and a vertical value
                    // axis in secondaryCategoryAxis; the fields for the other two main axes stay
                    // as other series left them.
                    case 8:
                        if (this.primaryValueAxis == null) {
                            this.primaryValueAxis = new SeriesAxisElement(context.getPrimaryCategoryAxisData());
                            this.primaryValueAxis = createCategoryAxis(context.getPrimaryCategoryAxisData(), false);
                            primaryValueTicks = new TickMarkRenderer(this.primaryValueAxis);
                        }
                        if (this.secondaryCategoryAxis == null) {
                            this.secondaryCategoryAxis = createValueAxis(context.getSecondaryValueAxisData(), true);
                            secondaryCategoryTicks = new TickMarkRenderer(this.secondaryCategoryAxis);
                        }
                        break;
                    default:
                        break;
                }
                // Series without any data are not bound to an axis.
                if (seriesLayout.getPoints().size() <= 0 && (seriesLayout.getSeries().getValuesData() == null
                    || seriesLayout.getSeries().getValuesData().getCount() <= 0)) {
                    continue;
                }
                // Binding rule: type 77 series go to primaryValueAxis and secondaryCategoryAxis,
                // second-axis series go to the secondary pair, and all others go to the primary
                // pair. The horizontal axis gets the series when it exists and the vertical one
                // only when it exists, so a series can end up on one axis or on none.
                List<SeriesLayout> target;
                if (seriesLayout.getSeries().getType() == 77) {
                    if (this.primaryValueAxis != null) {
                        this.primaryValueAxis.seriesList.addItem(seriesLayout);
                    }
                    if (this.secondaryCategoryAxis == null) {
                        continue;
                    }
                    target = this.secondaryCategoryAxis.seriesList;
                } else if (seriesLayout.getSeries().getPlotOnSecondAxis()) {
                    if (this.secondaryValueAxis != null) {
                        this.secondaryValueAxis.seriesList.addItem(seriesLayout);
                    }
                    if (this.secondaryCategoryAxis == null) {
                        continue;
                    }
                    target = this.secondaryCategoryAxis.seriesList;
                } else {
                    if (this.primaryValueAxis != null) {
                        this.primaryValueAxis.seriesList.addItem(seriesLayout);
                    }
                    if (this.primaryCategoryAxis == null) {
                        continue;
                    }
                    target = this.primaryCategoryAxis.seriesList;
                }
                target.addItem(seriesLayout);
            }
        } finally {
            // The enumerator is disposed in finally, so it is released even if building an axis
            // throws.
            if (TypeHelper.implementsType(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
        // Children are added as each axis followed by its ticks, in the order primary value,
        // primary category, secondary value, secondary category, then scatter and wrappers. Each
        // pair crosses the other member, so a lone axis gets a null crossing axis.
        if (this.primaryValueAxis != null) {
            addChild(this.primaryValueAxis);
            addChild(primaryValueTicks);
            this.primaryValueAxis.setCrossingAxis(this.primaryCategoryAxis);
        }
        if (this.primaryCategoryAxis != null) {
            addChild(this.primaryCategoryAxis);
            addChild(primaryCategoryTicks);
            this.primaryCategoryAxis.setCrossingAxis(this.primaryValueAxis);
        }
        if (this.secondaryValueAxis != null) {
            addChild(this.secondaryValueAxis);
            addChild(secondaryValueTicks);
            this.secondaryValueAxis.setCrossingAxis(this.secondaryCategoryAxis);
        }
        if (this.secondaryCategoryAxis != null) {
            addChild(this.secondaryCategoryAxis);
            addChild(secondaryCategoryTicks);
            this.secondaryCategoryAxis.setCrossingAxis(this.secondaryValueAxis);
            // When the first series on the secondary vertical axis has type 77, that axis crosses
            // primaryValueAxis instead of secondaryValueAxis.
            if (this.secondaryCategoryAxis.seriesList.size() > 0
                && this.secondaryCategoryAxis.seriesList.get_Item(0).getSeries().getType() == 77) {
                this.secondaryCategoryAxis.setCrossingAxis(this.primaryValueAxis);
            }
        }
        if (this.scatterAxis != null) {
            addChild(this.scatterAxis);
        }
        // Both wrappers cross the scatter axis, which always exists when a wrapper does.
        if (this.secondaryValueAxisWrapper != null) {
            addChild(this.secondaryValueAxisWrapper);
            addChild(secondaryValueWrapperTicks);
            this.secondaryValueAxisWrapper.setCrossingAxis(this.scatterAxis);
        }
        if (this.primaryCategoryAxisWrapper != null) {
            addChild(this.primaryCategoryAxisWrapper);
            addChild(primaryCategoryWrapperTicks);
            this.primaryCategoryAxisWrapper.setCrossingAxis(this.scatterAxis);
        }
    }

    /**
     * Positions primaryValueAxis (horizontal) by Y from its tick-label mode and crossing point,
     * and by X at the left span; the ticks always follow the crossing point. It expects the
     * crossing axis to be set.
     */
    private void layoutValueAxis(SizeF2 bounds) {
        switch (this.primaryValueAxis.getTickLabelMode()) {
            case 0:
                // Mode 0 (bottom): position 2 puts the axis top at the crossing Y; otherwise the
                // axis top is the group height minus the bottom span, e.g. height 400 and span 45
                // give Y 355.
                if (this.primaryValueAxis.getAxisData().getAxis().getTickLabelPosition() == 2) {
                    this.primaryValueAxis.setY(getTitleSpan(3) +
                        this.primaryValueAxis.getCrossingAxis().getCrossPosition());
                } else {
                    this.primaryValueAxis.setY(getOffsetY() - getTitleSpan(0));
                }
                this.primaryValueTicks.setY(getTitleSpan(3) +
                    this.primaryValueAxis.getCrossingAxis().getCrossPosition());
                break;
            // Mode 3 (top): position 2 puts the axis bottom at the crossing Y; otherwise the axis
            // ends where the top span ends.
            case 3:
                if (this.primaryValueAxis.getAxisData().getAxis().getTickLabelPosition() == 2) {
                    this.primaryValueAxis.setY(getTitleSpan(3) +
                        this.primaryValueAxis.getCrossingAxis().getCrossPosition() - this.primaryValueAxis.getOffsetY());
                } else {
                    this.primaryValueAxis.setY(getTitleSpan(3) - this.primaryValueAxis.getOffsetY());
                }
                this.primaryValueTicks.setY(getTitleSpan(3) +
                    this.primaryValueAxis.getCrossingAxis().getCrossPosition());
                break;
            default:
                break;
        }
        if (getTitleSpan(1) > getPaddingBefore(1)) {
            this.primaryValueAxis.setX(getTitleSpan(1));
            this.primaryValueTicks.setX(getTitleSpan(1));
        } else {
            this.primaryValueAxis.setX(getPaddingBefore(1));
            this.primaryValueTicks.setX(getPaddingBefore(1));
        }
    }

    /**
     * Reads the first bound series when seriesList is not empty.
     */
    private void layoutSecondaryCategoryAxis(SizeF2 bounds) {
        if (this.secondaryCategoryAxis.seriesList.size() > 0
            && this.secondaryCategoryAxis.seriesList.get_Item(0).getSeries().getType() == 77) {
            // A vertical axis carrying type-77 series goes on the right edge, inside the right
            // titles and unit-label boxes, e.g. width 600, titles 24, boxes 0 and an axis 40 wide
            // give X 536. It returns before the Y step below, so its Y keeps its earlier value.
            this.secondaryCategoryAxis.setX(getOffsetX() - getAxisLabelSize(2) - getLabelOffsetSum(2)
                - this.secondaryCategoryAxis.getOffsetX());
            this.secondaryCategoryTicks.setX(this.secondaryCategoryAxis.getRelativeX());
            return;
        }
        // Mode 1 is the left side and mode 2 the right; other modes leave X untouched.
        switch (this.secondaryCategoryAxis.getTickLabelMode()) {
            case 1:
                // A crossing at 0 is the left edge: the axis goes right after the left titles and
                // boxes, and its ticks go at its right edge.
                if (this.secondaryCategoryAxis.getCrossingAxis().getCrossPosition() == 0f) {
                    this.secondaryCategoryAxis.setX(getAxisLabelSize(1) + getLabelOffsetSum(1));
                    this.secondaryCategoryTicks.setX(this.secondaryCategoryAxis.getRelativeX()
                        + this.secondaryCategoryAxis.getOffsetX());
                } else {
                    if (this.secondaryCategoryAxis.getAxisData().getAxis().getTickLabelPosition() == 2) {
                        this.secondaryCategoryAxis.setX(getTitleSpan(1) +
                            this.secondaryCategoryAxis.getCrossingAxis().getCrossPosition()
                            - this.secondaryCategoryAxis.getOffsetX());
                    } else {
                        this.secondaryCategoryAxis.setX(getAxisLabelSize(1));
                    }
                    this.secondaryCategoryTicks.setX(getTitleSpan(1) +
                        this.secondaryCategoryAxis.getCrossingAxis().getCrossPosition());
                }
                break;
            case 2:
                // A crossing equal to the crossing axis width is the right edge, so the axis goes
                // against the right titles and boxes and its ticks share its X.
                if (this.secondaryCategoryAxis.getCrossingAxis().getCrossPosition() ==
                    this.secondaryCategoryAxis.getCrossingAxis().getOffsetX()) {
                    this.secondaryCategoryAxis.setX(getOffsetX() - getAxisLabelSize(2) - getLabelOffsetSum(2)
                        - this.secondaryCategoryAxis.getOffsetX());
                    this.secondaryCategoryTicks.setX(this.secondaryCategoryAxis.getRelativeX());
                } else {
                    // Away from the edges, labels that do not use position 2 keep the axis on the
                    // right, while position 2 starts the axis at the crossing X.
                    if (this.secondaryCategoryAxis.getAxisData().getAxis().getTickLabelPosition() != 2) {
                        this.secondaryCategoryAxis.setX(getOffsetX() - getAxisLabelSize(2)
                            - this.secondaryCategoryAxis.getOffsetX());
                    } else {
                        this.secondaryCategoryAxis.setX(getTitleSpan(1) +
                            this.secondaryCategoryAxis.getCrossingAxis().getCrossPosition());
                    }
                    this.secondaryCategoryTicks.setX(getTitleSpan(1) +
                        this.secondaryCategoryAxis.getCrossingAxis().getCrossPosition());
                }
                break;
            default:
                break;
        }
        // Y is the top span, which is never below getPaddingBefore(3).
        if (getTitleSpan(3) > getPaddingBefore(3)) {
            this.secondaryCategoryAxis.setY(getTitleSpan(3));
            this.secondaryCategoryTicks.setY(getTitleSpan(3));
        } else {
            this.secondaryCategoryAxis.setY(getPaddingBefore(3));
            this.secondaryCategoryTicks.setY(getPaddingBefore(3));
        }
    }

    /**
     * Positions primaryCategoryAxis (vertical) by X from its tick-label mode, and by Y at the top
     * span.
     */
    private void layoutPrimaryCategoryAxis(SizeF2 bounds) {
        // The crossing axis is null when no series created primaryValueAxis, for example when only
        // kind-1 series exist, so both values then fall back to 0.
        float crossPosition = primaryCategoryAxis.getCrossingAxis() == null
            ? 0
            : primaryCategoryAxis.getCrossingAxis().getCrossPosition();
        float crossingWidth = primaryCategoryAxis.getCrossingAxis() == null
            ? 0
            : primaryCategoryAxis.getCrossingAxis().getOffsetX();
        switch (this.primaryCategoryAxis.getTickLabelMode()) {
            // Mode 1 (left): position 2 puts the right edge of the axis at the crossing X;
            // otherwise the right edge is at the left span. Example: span 50, crossing 0 and an
            // axis 30 wide give X 20.
            case 1:
                if (this.primaryCategoryAxis.getAxisData().getAxis().getTickLabelPosition() == 2) {
                    this.primaryCategoryAxis
                        .setX(getTitleSpan(1) + crossPosition - this.primaryCategoryAxis.getOffsetX());
                } else {
                    this.primaryCategoryAxis.setX(getTitleSpan(1) - this.primaryCategoryAxis
                        .getOffsetX());
                }
                this.primaryCategoryTicks.setX(getTitleSpan(1) + crossPosition);
                break;
            case 2:
                // Mode 2 (right): the axis starts at the plot's right edge (left span plus the
                // crossing axis width), or at the crossing X for position 2.
                if (this.primaryCategoryAxis.getAxisData().getAxis().getTickLabelPosition() != 2) {
                    this.primaryCategoryAxis.setX(getTitleSpan(1) + crossingWidth);
                } else {
                    this.primaryCategoryAxis.setX(getTitleSpan(1) + crossPosition);
                }
                this.primaryCategoryTicks.setX(getTitleSpan(1) + crossPosition);
                break;
            default:
                break;
        }
        if (getTitleSpan(3) > getPaddingBefore(3)) {
            this.primaryCategoryAxis.setY(getTitleSpan(3));
            this.primaryCategoryTicks.setY(getTitleSpan(3));
        } else {
            this.primaryCategoryAxis.setY(getPaddingBefore(3));
            this.primaryCategoryTicks.setY(getPaddingBefore(3));
        }
    }

    /**
     * Puts the data table directly below primaryCategoryAxis, the plot's vertical axis, and shifts
     * it for custom axes.
     */
    private void layoutDataTable(OffsetPoint autoLabelSize) {
        if (dataTableLayout != null) {
            dataTableLayout.setY(primaryCategoryAxis.getRelativeY() + primaryCategoryAxis.getOffsetY());
            // Only a custom-axis table moves sideways, and only when the left span is wider than
            // its header, so that the header then ends at the span. Example: span 80 and header 60
            // give X 20.
            if (getTitleSpan(1) > dataTableLayout.getHeaderWidth()
                && dataTableLayout.isCustomAxis()) {
                dataTableLayout.setX(getTitleSpan(1) - dataTableLayout.getHeaderWidth());
            }
            // A custom-axis table also moves up by the bounds width of the secondary horizontal
            // axis when that axis has its labels at the bottom.
            if (dataTableLayout.isCustomAxis()
                && secondaryValueAxis != null && secondaryValueAxis.getTickLabelMode() == 0) {
                dataTableLayout.setY(dataTableLayout.getRelativeY() - secondaryValueAxis.getBounds().getWidth());
            }
        }
    }

    /**
     * Sizes each grid-line group to the plot: for a vertical axis the crossing axis gives the
     * width and the axis the height, and the reverse holds for a horizontal axis; the wrapper
     * grids take the scatter axis size.
     */
    private void applyAxisBounds(SizeF2 bounds) {
        if (primaryCategoryGridLines != null) {
            primaryCategoryGridLines.setBounds(new SizeF2(primaryCategoryAxis.getCrossingAxis().getOffsetX(),
                primaryCategoryAxis.getOffsetY()));
        }
        if (primaryValueGridLines != null) {
            primaryValueGridLines.setBounds(new SizeF2(primaryValueAxis.getOffsetX(),
                primaryValueAxis.getCrossingAxis().getOffsetY()));
        }
        if (secondaryValueGridLines != null) {
            secondaryValueGridLines.setBounds(new SizeF2(secondaryValueAxis.getOffsetX(),
                secondaryValueAxis.getCrossingAxis().getOffsetY()));
        }
        if (secondaryCategoryGridLines != null) {
            secondaryCategoryGridLines.setBounds(new SizeF2(secondaryCategoryAxis.getCrossingAxis().getOffsetX(),
                secondaryCategoryAxis.getOffsetY()));
        }
        if (scatterAxis != null) {
            SizeF2 scatterSize = new SizeF2(scatterAxis.getOffsetX(), scatterAxis.getOffsetY());
            if (secondaryValueWrapperGridLines != null) {
                secondaryValueWrapperGridLines.setBounds(scatterSize);
            }
            if (primaryCategoryWrapperGridLines != null) {
                primaryCategoryWrapperGridLines.setBounds(scatterSize);
            }
        }
    }

    /**
     * Measuring for an auto-located plot: it starts from the bounds less the title sizes on all
     * four sides and feeds the width or height each axis leaves into the next. ValueAxisAutoScale
     * axes go first here, the reverse of layoutAxes.
     */
    private void layoutAxesInBounds(OffsetPoint bounds) {
        // Example: 500 x 400 with titles of 20 on the left and 30 at the bottom starts at 480 x
        // 370.
        float width = bounds.getWidth() - getAxisLabelSize(1) - getAxisLabelSize(2);
        float height = bounds.getHeight() - getAxisLabelSize(3) - getAxisLabelSize(0);
        if (TypeHelper.isInstance(primaryCategoryAxis, ValueAxisAutoScale.class)) {
            width = placeHorizontalAxis(primaryCategoryAxis, primaryCategoryTicks, width, height);
        }
        if (TypeHelper.isInstance(secondaryCategoryAxis, ValueAxisAutoScale.class)) {
            width = placeHorizontalAxis(secondaryCategoryAxis, secondaryCategoryTicks, width, height);
        }
        if (TypeHelper.isInstance(primaryValueAxis, ValueAxisAutoScale.class)) {
            height = placeVerticalAxis(primaryValueAxis, primaryValueTicks, width, height);
        }
        if (TypeHelper.isInstance(secondaryValueAxis, ValueAxisAutoScale.class)) {
            height = placeVerticalAxis(secondaryValueAxis, secondaryValueTicks, width, height);
        }
        if (primaryCategoryAxis != null
            && !TypeHelper.isInstance(primaryCategoryAxis, ValueAxisAutoScale.class)) {
            width = placeHorizontalAxis(primaryCategoryAxis, primaryCategoryTicks, width, height);
        }
        if (secondaryCategoryAxis != null
            && !TypeHelper.isInstance(secondaryCategoryAxis, ValueAxisAutoScale.class)) {
            width = placeHorizontalAxis(secondaryCategoryAxis, secondaryCategoryTicks, width, height);
        }
        if (primaryValueAxis != null
            && !TypeHelper.isInstance(primaryValueAxis, ValueAxisAutoScale.class)) {
            // A horizontal axis that is not autoscaled gets half the remaining height. Example:
            // 370 gives 185; an axis 25 high leaves 160, and the secondary one then gets 80.
            height = placeVerticalAxis(primaryValueAxis, primaryValueTicks, width, height / 2f);
        }
        if (secondaryValueAxis != null
            && !TypeHelper.isInstance(secondaryValueAxis, ValueAxisAutoScale.class)) {
            placeVerticalAxis(secondaryValueAxis, secondaryValueTicks, width, height / 2f);
        }
        // The scatter axis uses the full bounds, not the narrowed size.
        layoutScatterAxes(bounds);
    }

    /**
     * Places each title beside its axis and centred along it, then lets a manual layout override
     * the position. A title exists only with its axis, so the axis reads here are on existing
     * axes.
     */
    private void layoutTitles(OffsetPoint autoLabelSize) {
        if (primaryValueTitle != null) {
            // getPosition2 value 3 puts the title's bottom at the end of the top title band;
            // otherwise the title's top goes at the start of the bottom band.
            if (primaryValueAxis.getPosition2() == 3) {
                primaryValueTitle.setY(getAxisLabelSize(3) - primaryValueTitle.getOffsetY());
            } else {
                primaryValueTitle.setY(getOffsetY() - getAxisLabelSize(0));
            }
            // Centring example: an axis at X 60 and 400 wide with a title 100 wide gives X 210.
            primaryValueTitle.setX(primaryValueAxis.getRelativeX() + primaryValueAxis.getOffsetX() / 2f
                - primaryValueTitle.getOffsetX() / 2f);
            layoutTitle(primaryValueAxis.getAxisData().getAxis().getTitle(), primaryValueTitle, autoLabelSize);
        }
        if (secondaryValueTitle != null) {
            if (secondaryValueAxis.getPosition2() == 3) {
                // The secondary value title goes to the very top (Y 0) or against the very bottom
                // of the group.
                secondaryValueTitle.setY(0);
            } else {
                secondaryValueTitle.setY(getOffsetY() - secondaryValueTitle.getOffsetY());
            }
            secondaryValueTitle.setX(secondaryValueAxis.getRelativeX() + secondaryValueAxis.getOffsetX() / 2f
                - secondaryValueTitle.getOffsetX() / 2f);
            layoutTitle(secondaryValueAxis.getAxisData().getAxis().getTitle(), secondaryValueTitle,
                autoLabelSize);
        }
        if (primaryCategoryTitle != null) {
            // Position 1 puts the category title's right edge at the end of the left title band;
            // otherwise its left edge goes at the start of the right span.
            if (primaryCategoryAxis.getPosition2() == 1) {
                primaryCategoryTitle.setX(getAxisLabelSize(1) - primaryCategoryTitle.getOffsetX());
            } else {
                primaryCategoryTitle.setX(getOffsetX() - getTitleSpan(2));
            }
            primaryCategoryTitle.setY(primaryCategoryAxis.getRelativeY() + primaryCategoryAxis.getOffsetY()
                / 2f - primaryCategoryTitle.getOffsetY() / 2f);
            layoutTitle(primaryCategoryAxis.getAxisData().getAxis().getTitle(), primaryCategoryTitle,
                autoLabelSize);
        }
        if (secondaryCategoryTitle != null) {
            if (secondaryCategoryAxis.getPosition2() == 1) {
                // The secondary category title goes against the group's left or right edge.
                secondaryCategoryTitle.setX(0);
            } else {
                secondaryCategoryTitle.setX(getOffsetX() - secondaryCategoryTitle.getOffsetX());
            }
            secondaryCategoryTitle.setY(secondaryCategoryAxis.getRelativeY() + secondaryCategoryAxis
                .getOffsetY() / 2f - secondaryCategoryTitle.getOffsetY() / 2f);
            layoutTitle(secondaryCategoryAxis.getAxisData().getAxis().getTitle(), secondaryCategoryTitle,
                autoLabelSize);
        }
    }

    /**
     * Places each unit-label box at the start of its axis and on the side of its labels, then
     * applies any manual position of that axis's unit label.
     */
    private void layoutAxisLabels(OffsetPoint autoLabelSize) {
        if (primaryCategoryLabelBox != null) {
            primaryCategoryLabelBox.setY(primaryCategoryAxis.getRelativeY());
            // Mode 1 puts the box to the left of the vertical axis, otherwise to its right; its Y
            // is the axis top.
            if (primaryCategoryAxis.getTickLabelMode() == 1) {
                primaryCategoryLabelBox.setX(
                    primaryCategoryAxis.getRelativeX() - primaryCategoryLabelBox.getOffsetX());
            } else {
                primaryCategoryLabelBox.setX(
                    primaryCategoryAxis.getRelativeX() + primaryCategoryAxis.getOffsetX());
            }
            layoutTitle(primaryCategoryAxis.getAxisData().getAxis().getUnitLabel(), primaryCategoryLabelBox,
                autoLabelSize);
        }
        if (secondaryCategoryLabelBox != null) {
            secondaryCategoryLabelBox.setY(secondaryCategoryAxis.getRelativeY());
            if (secondaryCategoryAxis.getTickLabelMode() == 1) {
                secondaryCategoryLabelBox.setX(
                    secondaryCategoryAxis.getRelativeX() - secondaryCategoryLabelBox.getOffsetX());
            } else {
                secondaryCategoryLabelBox.setX(
                    secondaryCategoryAxis.getRelativeX() + secondaryCategoryAxis.getOffsetX());
            }
            layoutTitle(secondaryCategoryAxis.getAxisData().getAxis().getUnitLabel(), secondaryCategoryLabelBox,
                autoLabelSize);
        }
        if (primaryValueLabelBox != null) {
            // A value box is right-aligned with the end of its axis; mode 3 puts it above the
            // axis, otherwise below.
            primaryValueLabelBox.setX(primaryValueAxis.getRelativeX() + primaryValueAxis.getOffsetX()
                - primaryValueLabelBox.getOffsetX());
            if (primaryValueAxis.getTickLabelMode() == 3) {
                primaryValueLabelBox.setY(primaryValueAxis.getRelativeY() - primaryValueLabelBox.getOffsetY());
            } else {
                primaryValueLabelBox.setY(primaryValueAxis.getRelativeY() + primaryValueAxis.getOffsetY());
            }
            layoutTitle(primaryValueAxis.getAxisData().getAxis().getUnitLabel(), primaryValueLabelBox,
                autoLabelSize);
        }
        if (secondaryValueLabelBox != null && secondaryValueAxis != null) {
            secondaryValueLabelBox.setX(secondaryValueAxis.getRelativeX() + secondaryValueAxis.getOffsetX()
                - secondaryValueLabelBox.getOffsetX());
            if (secondaryValueAxis.getTickLabelMode() == 3) {
                secondaryValueLabelBox.setY(secondaryValueAxis.getRelativeY() - secondaryValueLabelBox.getOffsetY());
            } else {
                secondaryValueLabelBox.setY(secondaryValueAxis.getRelativeY() + secondaryValueAxis.getOffsetY());
            }
            layoutTitle(secondaryValueAxis.getAxisData().getAxis().getUnitLabel(), secondaryValueLabelBox,
                autoLabelSize);
        }
    }

    /**
     * The scatter axis gets the full bounds; each wrapper gets the scatter width and half its
     * height, while the wrapper ticks take the whole scatter size.
     */
    private void layoutScatterAxes(SizeF2 bounds) {
        if (scatterAxis != null) {
            scatterAxis.setBounds(bounds);
        }
        if (secondaryValueAxisWrapper != null && scatterAxis != null) {
            secondaryValueAxisWrapper
                .setBounds(new SizeF2(scatterAxis.getOffsetX(), scatterAxis.getOffsetY() / 2f));
            secondaryValueWrapperTicks
                .setBounds(new SizeF2(scatterAxis.getOffsetX(), scatterAxis.getOffsetY()));
        }
        if (primaryCategoryAxisWrapper != null && scatterAxis != null) {
            primaryCategoryAxisWrapper
                .setBounds(new SizeF2(scatterAxis.getOffsetX(), scatterAxis.getOffsetY() / 2f));
            primaryCategoryWrapperTicks
                .setBounds(new SizeF2(scatterAxis.getOffsetX(), scatterAxis.getOffsetY()));
        }
    }

    /**
     * Creates a grid-line group for each existing axis and wrapper and adds it as a child.
     */
    private void createAxisWrappers() {
        // When the first series has type 80 no grid lines are created at all; every later use
        // checks the grid fields for null.
        if (chart.getChartContext().getAllSeries().get_Item(0).getSeries().getType() == 80) {
            return;
        }
        if (primaryCategoryAxis != null) {
            primaryCategoryGridLines = new GridLineGroup(primaryCategoryAxis);
            addChild(primaryCategoryGridLines);
        }
        if (secondaryCategoryAxis != null) {
            secondaryCategoryGridLines = new GridLineGroup(secondaryCategoryAxis);
            addChild(secondaryCategoryGridLines);
        }
        if (primaryValueAxis != null) {
            primaryValueGridLines = new GridLineGroup(primaryValueAxis);
            addChild(primaryValueGridLines);
        }
        if (secondaryValueAxis != null) {
            secondaryValueGridLines = new GridLineGroup(secondaryValueAxis);
            addChild(secondaryValueGridLines);
        }
        if (secondaryValueAxisWrapper != null) {
            secondaryValueWrapperGridLines = new GridLineGroup(secondaryValueAxisWrapper);
            addChild(secondaryValueWrapperGridLines);
        }
        if (primaryCategoryAxisWrapper != null) {
            primaryCategoryWrapperGridLines = new GridLineGroup(primaryCategoryAxisWrapper);
            addChild(primaryCategoryWrapperGridLines);
        }
    }

    /**
     * Creates unit-label boxes for visible axes that have a visible unit label, then adds them in
     * the fixed order primary value, primary category, secondary value, secondary category.
     */
    private void createTitleLayouts() {
        if (primaryValueAxis != null && primaryValueAxis.isVisible2()
            && primaryValueAxis.getAxisData().getAxis().getUnitLabel().isVisible()) {
            primaryValueLabelBox = new AxisLabelBox(primaryValueAxis.getAxisData());
        }
        if (primaryCategoryAxis != null && primaryCategoryAxis.isVisible2()
            && primaryCategoryAxis.getAxisData().getAxis().getUnitLabel().isVisible()) {
            primaryCategoryLabelBox = new AxisLabelBox(primaryCategoryAxis.getAxisData());
        }
        if (secondaryValueAxis != null && secondaryValueAxis.isVisible2()
            && secondaryValueAxis.getAxisData().getAxis().getUnitLabel().isVisible()) {
            secondaryValueLabelBox = new AxisLabelBox(secondaryValueAxis.getAxisData());
        }
        if (secondaryCategoryAxis != null && secondaryCategoryAxis.isVisible2()
            && secondaryCategoryAxis.getAxisData().getAxis().getUnitLabel().isVisible()) {
            secondaryCategoryLabelBox = new AxisLabelBox(secondaryCategoryAxis.getAxisData());
        }
        if (primaryValueLabelBox != null) {
            addChild(primaryValueLabelBox);
        }
        if (primaryCategoryLabelBox != null) {
            addChild(primaryCategoryLabelBox);
        }
        if (secondaryValueLabelBox != null) {
            addChild(secondaryValueLabelBox);
        }
        if (secondaryCategoryLabelBox != null) {
            addChild(secondaryCategoryLabelBox);
        }
    }

    /**
     * All four main grid groups share the plot's top-left corner, taken on the left and top as the
     * larger of span and overflow, e.g. a left span of 50 and a top span of 12 give (50, 12).
     */
    private void layoutTitleBounds(SizeF2 bounds) {
        float x = MathUtil.max(getPaddingBefore(1),
            getTitleSpan(1));
        float y = MathUtil.max(getPaddingBefore(3),
            getTitleSpan(3));
        if (primaryCategoryGridLines != null) {
            primaryCategoryGridLines.setX(x);
            primaryCategoryGridLines.setY(y);
        }
        if (primaryValueGridLines != null) {
            primaryValueGridLines.setX(x);
            primaryValueGridLines.setY(y);
        }
        if (secondaryValueGridLines != null) {
            secondaryValueGridLines.setX(x);
            secondaryValueGridLines.setY(y);
        }
        if (secondaryCategoryGridLines != null) {
            secondaryCategoryGridLines.setX(x);
            secondaryCategoryGridLines.setY(y);
        }
        // Wrapper grids are centred on the scatter axis; they exist only with their wrapper, which
        // implies scatterAxis.
        if (secondaryValueWrapperGridLines != null) {
            secondaryValueWrapperGridLines.setX(scatterAxis.getRelativeX() + scatterAxis.getOffsetX() / 2f
                - secondaryValueWrapperGridLines.getOffsetX() / 2f);
            secondaryValueWrapperGridLines.setY(scatterAxis.getRelativeY() + scatterAxis.getOffsetY() / 2f
                - secondaryValueWrapperGridLines.getOffsetY() / 2f);
        }
        if (primaryCategoryWrapperGridLines != null) {
            primaryCategoryWrapperGridLines.setX(scatterAxis.getRelativeX() + scatterAxis.getOffsetX() / 2f
                - primaryCategoryWrapperGridLines.getOffsetX() / 2f);
            primaryCategoryWrapperGridLines.setY(scatterAxis.getRelativeY() + scatterAxis.getOffsetY() / 2f
                - primaryCategoryWrapperGridLines.getOffsetY() / 2f);
        }
    }

    /**
     * Sums the sizes of unit-label boxes on one side: category boxes add their width and value
     * boxes their height. Returns 0 when no box is on that side.
     */
    private float getLabelOffsetSum(int side) {
        float result = 0;
        if (primaryCategoryLabelBox != null && primaryCategoryLabelBox.getSide() == side) {
            result += primaryCategoryLabelBox.getOffsetX();
        }
        if (secondaryCategoryLabelBox != null && secondaryCategoryLabelBox.getSide() == side) {
            result += secondaryCategoryLabelBox.getOffsetX();
        }
        if (primaryValueLabelBox != null && primaryValueLabelBox.getSide() == side) {
            result += primaryValueLabelBox.getOffsetY();
        }
        if (secondaryValueLabelBox != null && secondaryValueLabelBox.getSide() == side) {
            result += secondaryValueLabelBox.getOffsetY();
        }
        return result;
    }

    /**
     * Sizes the tick renderers for a manual layout: vertical-axis ticks span the full width at the
     * axis height, horizontal-axis ticks take the axis width and the full height, and wrapper
     * ticks take the scatter size.
     */
    private void layoutSecondaryAxes(SizeF2 bounds) {
        if (primaryCategoryAxis != null) {
            primaryCategoryTicks.setBounds(new SizeF2(bounds.getWidth(), primaryCategoryAxis.getOffsetY()));
        }
        if (primaryValueTicks != null) {
            primaryValueTicks.setBounds(new SizeF2(primaryValueAxis.getOffsetX(), bounds.getHeight()));
        }
        if (secondaryCategoryAxis != null) {
            secondaryCategoryTicks.setBounds(new SizeF2(bounds.getWidth(), secondaryCategoryAxis.getOffsetY()));
        }
        if (secondaryValueTicks != null) {
            secondaryValueTicks.setBounds(new SizeF2(secondaryValueAxis.getOffsetX(), bounds.getHeight()));
        }
        if (secondaryValueAxisWrapper != null) {
            secondaryValueWrapperTicks.setBounds(new SizeF2(scatterAxis.getOffsetX(), scatterAxis.getOffsetY()));
        }
        if (primaryCategoryAxisWrapper != null) {
            primaryCategoryWrapperTicks.setBounds(new SizeF2(scatterAxis.getOffsetX(), scatterAxis.getOffsetY()));
        }
    }

    final AxisElementBase getSecondaryCategoryAxis() {
        return secondaryCategoryAxis;
    }

    final AxisElementBase getScatterAxis() {
        return scatterAxis;
    }

    final AxisElementBase getSecondaryValueAxisWrapper() {
        return secondaryValueAxisWrapper;
    }

    // Largest overflow of the axes' ends beyond the plot on the given side.
    final float getPaddingBefore(int side) {
        // Side 0 uses the vertical axes' leading overflow, but only without a data table; side 3
        // uses their trailing overflow; sides 1 and 2 use the horizontal axes' leading and
        // trailing overflow. Missing axes count as 0, so the result is 0 when none apply.
        float first = 0f;
        float second = 0f;
        switch (side) {
            case 0:
                if (primaryCategoryAxis != null && dataTableLayout == null) {
                    first = primaryCategoryAxis.leadingOverflow;
                }
                if (secondaryCategoryAxis != null && dataTableLayout == null) {
                    second = secondaryCategoryAxis.leadingOverflow;
                }
                break;
            case 1:
                if (primaryValueAxis != null) {
                    first = primaryValueAxis.leadingOverflow;
                }
                if (secondaryValueAxis != null) {
                    second = secondaryValueAxis.leadingOverflow;
                }
                break;
            case 2:
                if (primaryValueAxis != null) {
                    first = primaryValueAxis.trailingOverflow;
                }
                if (secondaryValueAxis != null) {
                    second = secondaryValueAxis.trailingOverflow;
                }
                break;
            case 3:
                if (primaryCategoryAxis != null) {
                    first = primaryCategoryAxis.trailingOverflow;
                }
                if (secondaryCategoryAxis != null) {
                    second = secondaryCategoryAxis.trailingOverflow;
                }
                break;
            default:
                break;
        }
        return MathUtil.max(first, second);
    }

    // Adds room beside the plot for tick labels of axes that have no title.
    final OffsetPoint applyAxisPadding(OffsetPoint bounds) {
        // Each flag adds 6, and growing the top or the left also moves that origin by 6, so the
        // box expands outward. Example: 400 x 300 at (10, 20) with growTop and growLeft and no
        // data table gives 406 x 306 at (4, 14).
        float width = bounds.getWidth();
        float height = bounds.getHeight();
        float left = bounds.getLeft();
        float top = bounds.getTop();
        boolean growTop = false;
        // growBottom stays true whenever the chart has a data table; otherwise it becomes
        // bottomLabels.
        boolean growBottom = true;
        boolean growLeft;
        boolean growRight;
        // An axis qualifies only if it has no title, no unit-label box and a positive measured
        // size. The left side does not grow when a data-table header plus 6 is wider than the
        // axis.
        if (primaryCategoryAxis != null && !primaryCategoryAxis.getAxisData().getAxis().hasTitle()
            && primaryCategoryLabelBox == null && primaryCategoryAxis.getBounds().getHeight() > 0f) {
            if (primaryCategoryAxis.getTickLabelMode() == 1) {
                growLeft = dataTableLayout == null
                    || !(dataTableLayout.getHeaderWidth() + 6f > primaryCategoryAxis.getOffsetX());
            } else {
                growLeft = false;
            }
            growRight = primaryCategoryAxis.getTickLabelMode() == 2;
        } else {
            growLeft = false;
            growRight = false;
        }
        // A qualifying secondary vertical axis in mode 1 sets growLeft from its own header test,
        // replacing the result from the primary axis.
        if (secondaryCategoryAxis != null && !secondaryCategoryAxis.getAxisData().getAxis().hasTitle()
            && secondaryCategoryLabelBox == null && secondaryCategoryAxis.getBounds().getHeight() > 0f) {
            if (secondaryCategoryAxis.getTickLabelMode() == 1) {
                growLeft = !(dataTableLayout != null
                    && dataTableLayout.getHeaderWidth() + 6f > secondaryCategoryAxis.getOffsetX());
            }
            if (secondaryCategoryAxis.getTickLabelMode() == 2) {
                growRight = true;
            }
        }
        boolean bottomLabels;
        if (primaryValueAxis != null && !primaryValueAxis.getAxisData().getAxis().hasTitle()
            && primaryValueLabelBox == null && primaryValueAxis.getBounds().getWidth() > 0f) {
            growTop = primaryValueAxis.getTickLabelMode() == 3;
            bottomLabels = primaryValueAxis.getTickLabelMode() == 0;
        } else {
            bottomLabels = false;
        }
        if (secondaryValueAxis != null && !secondaryValueAxis.getAxisData().getAxis().hasTitle()
            && secondaryValueLabelBox == null && secondaryValueAxis.getBounds().getWidth() > 0f) {
            if (secondaryValueAxis.getTickLabelMode() == 3) {
                growTop = true;
            }
            if (secondaryValueAxis.getTickLabelMode() == 0) {
                bottomLabels = true;
            }
        }
        if (!chart.getChartContext().getChart().hasDataTable()) {
            growBottom = bottomLabels;
        }
        if (growTop) {
            height += 6f;
            top -= 6f;
        }
        if (growBottom) {
            height += 6f;
        }
        if (growLeft) {
            width += 6f;
            left -= 6f;
        }
        if (growRight) {
            width += 6f;
        }
        // With a data table and no left growth, the box shrinks by 6 from the left instead.
        if (!growLeft && chart.getChartContext().getChart().hasDataTable()) {
            width -= 6f;
            left += 6f;
        }
        return new OffsetPoint(width, height, left, top);
    }

    /**
     * Measures all children and sets this group's width and height; bounds must be an OffsetPoint,
     * because it is cast below.
     */
    @Override
    protected void onMeasure(SizeF2 bounds) {
        boolean locationAutocalculated = TypeHelper.cast(this.chart.getChartContext().getChart()
            .getPlotArea(), ChartPlotArea.class).isLocationAutocalculated();
        OffsetPoint plotBounds = (OffsetPoint) bounds;
        offsetTitles(plotBounds);
        applyInnerBounds(bounds);
        // The manual path for target types other than 1 lets plotAreaLayout lay out and only sizes
        // the ticks here; otherwise the axes are sized against the title-reduced bounds.
        if (!locationAutocalculated && this.chart.getChartContext().getChart().getPlotArea().getLayoutTargetType() != 1) {
            plotAreaLayout.applyLayout(bounds);
            layoutSecondaryAxes(bounds);
        } else {
            layoutAxesInBounds(plotBounds);
        }
        if (dataTableLayout != null) {
            dataTableLayout.setBounds(bounds);
        }
        float height;
        if (locationAutocalculated) {
            // The padded box depends on the axis sizes just measured. layoutAxes then runs twice,
            // because the spans it subtracts are computed from axis bounds that its own first call
            // updates.
            SizeF2 padded = applyAxisPadding(plotBounds);
            layoutAxes(padded);
            layoutAxes(padded);
            setWidth(padded.getWidth());
            height = padded.getHeight();
        } else {
            float contentHeight;
            float topSpan;
            // Target type 1 treats the bounds as the inner plot and adds the title sizes around
            // it. Example: 400 x 300 with titles of 20 left, 0 right, 10 top and 30 bottom gives
            // 420 x 340.
            if (this.chart.getChartContext().getChart().getPlotArea().getLayoutTargetType() == 1) {
                layoutAxes(bounds);
                setWidth(bounds.getWidth() + getAxisLabelSize(1) + getAxisLabelSize(2));
                contentHeight = bounds.getHeight() + getAxisLabelSize(3);
                topSpan = getAxisLabelSize(0);
            } else {
                // Other manual types take the plot-area rectangle from resolveManualLayout and add
                // the full title spans around it.
                PointF position = new PointF();
                RectangleF rect = new RectangleF();
                PointF[] positionRef = {position};
                RectangleF[] rectRef = {rect};
                chart.resolveManualLayout(chart.getChartContext().getChart().getPlotArea(), positionRef, rectRef);
                positionRef[0].copyTo(position);
                rectRef[0].copyTo(rect);
                setWidth(rect.getWidth() + getTitleSpan(1) + getTitleSpan(2));
                contentHeight = rect.getHeight() + getTitleSpan(3);
                topSpan = getTitleSpan(0);
            }
            height = contentHeight + topSpan;
        }
        setHeight(height);
        // Grid lines are sized last, from the axis sizes set above.
        applyAxisBounds(bounds);
    }

    final AxisElementBase getPrimaryCategoryAxisWrapper() {
        return primaryCategoryAxisWrapper;
    }

    /**
     * Sums the measured bounds of axes whose tick-label mode equals the side: vertical-axis fields
     * add their bounds height and horizontal ones their bounds width. Example: two horizontal axes
     * in mode 0 with widths 20 and 18 give 38 for side 0.
     */
    final float getAxisSpan(int side) {
        float span = 0f;
        if (primaryCategoryAxis != null && primaryCategoryAxis.getTickLabelMode() == side) {
            span += primaryCategoryAxis.getBounds().getHeight();
        }
        if (secondaryCategoryAxis != null && secondaryCategoryAxis.getTickLabelMode() == side) {
            span += secondaryCategoryAxis.getBounds().getHeight();
        }
        if (primaryValueAxis != null && primaryValueAxis.getTickLabelMode() == side) {
            span += primaryValueAxis.getBounds().getWidth();
        }
        if (secondaryValueAxis != null && secondaryValueAxis.getTickLabelMode() == side) {
            span += secondaryValueAxis.getBounds().getWidth();
        }
        return span;
    }

    /**
     * Null unless the plot area is manually placed with target type 0.
     */
    final SeriesRenderer2 getPlotAreaLayout() {
        return plotAreaLayout;
    }

    // Space taken by the axis titles anchored on the given side.
    final float getAxisLabelSize(int anchor) {
        // Example: two category titles both anchored at 1, 20 and 15 wide, give 20 + 2 + 15 + 2 +
        // 6 = 45.
        float size = 0f;
        if (primaryCategoryTitle != null && primaryCategoryTitle.getAnchor() == anchor) {
            size += primaryCategoryTitle.getOffsetX() + labelGap;
        }
        if (secondaryCategoryTitle != null && secondaryCategoryTitle.getAnchor() == anchor) {
            size += secondaryCategoryTitle.getOffsetX() + labelGap;
        }
        if (secondaryCategoryTitle != null && primaryCategoryTitle != null
            && primaryCategoryTitle.getAnchor() == anchor
            && secondaryCategoryTitle.getAnchor() == primaryCategoryTitle.getAnchor()) {
            size += labelPadding - labelGap;
        }
        if (primaryValueTitle != null && primaryValueTitle.getAnchor() == anchor) {
            size += primaryValueTitle.getOffsetY() + labelGap;
        }
        if (secondaryValueTitle != null && secondaryValueTitle.getAnchor() == anchor) {
            size += secondaryValueTitle.getOffsetY() + labelGap;
        }
        if (primaryValueTitle != null && secondaryValueTitle != null
            && primaryValueTitle.getAnchor() == anchor
            && primaryValueTitle.getAnchor() == secondaryValueTitle.getAnchor()) {
            size += labelPadding - labelGap;
        }
        return size;
    }

    /**
     * Places the children using the sizes from measuring, then completes every child's layout;
     * bounds must again be an OffsetPoint.
     */
    @Override
    protected void onArrange(SizeF2 bounds) {
        OffsetPoint plotBounds = (OffsetPoint) bounds;
        // For an auto-located plot or target type 1, titles, unit labels and the data table are
        // placed against the box from applyAxisPadding; the axis and grid steps use the raw
        // bounds.
        if (TypeHelper.cast(chart.getChartContext().getChart().getPlotArea(), ChartPlotArea.class)
            .isLocationAutocalculated() || chart.getChartContext().getChart().getPlotArea().getLayoutTargetType() == 1) {
            plotBounds = applyAxisPadding(plotBounds);
        }
        // Order matters: the titles, labels, data table and wrapper grids read the axis positions
        // that layoutCategoryAxisOffsets sets.
        layoutCategoryAxisOffsets(bounds);
        layoutTitles(plotBounds);
        layoutAxisLabels(plotBounds);
        layoutDataTable(plotBounds);
        layoutTitleBounds(bounds);
        LayoutNode2[] children = getChildren();
        // completeLayout runs on the children in the order they were added.
        for (LayoutNode2 child : children) {
            child.completeLayout();
        }
    }

    /**
     * The space one side needs: the larger of the axes' end overflow and of titles plus axis
     * bounds plus unit boxes, and on side 1 at least the data-table header width. Example:
     * overflow 5, titles 22, axes 30 and boxes 0 give 52.
     */
    final float getTitleSpan(int side) {
        float span = MathUtil.max(getPaddingBefore(side),
            getAxisLabelSize(side) + getAxisSpan(side) + getLabelOffsetSum(side));
        if (side == 1 && dataTableLayout != null) {
            span = MathUtil.max(span, dataTableLayout.getHeaderWidth());
        }
        return span;
    }

    final AxisElementBase getPrimaryValueAxis() {
        return primaryValueAxis;
    }

    /**
     * This group draws nothing of its own.
     */
    @Override
    protected void onRender(SizeF2 bounds) {}

    /**
     * The plot size between the title spans, less the data-table height; a scatter axis overrides
     * it with its own size. Example: 600 x 400 with spans of 50 left, 10 right, 5 top and 40
     * bottom and a table 60 high gives 540 x 295.
     */
    final SizeF2 getPlotSize() {
        float width = getOffsetX() - getTitleSpan(1) - getTitleSpan(2);
        float height = getOffsetY() - getTitleSpan(3) - getTitleSpan(0);
        if (dataTableLayout != null) {
            height -= dataTableLayout.getOffsetY();
        }
        if (scatterAxis != null) {
            return new SizeF2(scatterAxis.getOffsetX(), scatterAxis.getOffsetY());
        }
        return new SizeF2(width, height);
    }

    /**
     * Like getTitleSpan but without titles or unit boxes: the larger of overflow and axis bounds,
     * raised on side 1 to a data-table header width.
     */
    final float getPaddingAfter(int side) {
        float padding = MathUtil.max(getPaddingBefore(side), getAxisSpan(side));
        if (side == 1 && dataTableLayout != null) {
            padding = MathUtil.max(padding, dataTableLayout.getHeaderWidth());
        }
        return padding;
    }

    final AxisElementBase getPrimaryCategoryAxis() {
        return primaryCategoryAxis;
    }

    final AxisElementBase getSecondaryValueAxis() {
        return secondaryValueAxis;
    }
}
