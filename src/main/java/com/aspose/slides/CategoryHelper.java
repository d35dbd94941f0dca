/*
 * Builds and holds the layout state for drawing one chart. The constructor wraps each series of
 * each series group in a SeriesRenderer and sorts it into a primary or secondary list by its
 * plot-on-second-axis flag. It then creates the legend, data table, title, axis and (for 3D types)
 * wall renderers, and turns the chart's category collections into trees of DataPoint nodes.
 * Finally it stores the inner levels per depth, replaces the category lists with their
 * deepest-level leaves, pads them to the series point counts, and adjusts axis crossings and
 * category axis types. Rendering code reads this shared state through the getters, and
 * createRenderer3D must run before getRenderer3D or disposeRenderer.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.StringHelper;

/**
 * A helper class for chart rendering.
 */
public class CategoryHelper {
    private AxisRenderer secondaryAxis;
    private AxisRenderer primaryCrossAxis;
    /**
     * After construction this holds only the deepest-level category nodes, not the tree roots
     * built first.
     */
    private List<DataPoint> categories;
    private AxisRenderer secondaryCrossAxis;
    private List<DataPoint> secondaryCategories;
    private List<DataPoint> crossCategories;
    private WallRenderer sideWall;
    /**
     * One list per non-leaf depth of the primary category tree, index 0 being the roots. It is
     * null when the tree has fewer than two levels.
     */
    private List<DataPoint> [] categoryLevels;
    private List<DataPoint> [] secondaryCategoryLevels;
    private WallRenderer backWall;
    private WallRenderer frontWall;
    private WallRenderer floor;
    private boolean needsRefresh;
    private float layoutScale;
    private TextRenderer chartOptions;
    private AxisRenderer primaryAxis;
    private Shape3DRenderer renderer3D;
    private RenderContext2 renderContext;

    private List<SeriesRenderer> allSeries = new List<SeriesRenderer>();

    /**
     * The primary series with values on primary axis
     */
    private List<SeriesRenderer> primarySeries = new List<SeriesRenderer>();

    /**
     * The secondary series with values on secondary axis
     */
    private List<SeriesRenderer> secondarySeries = new List<SeriesRenderer>();

    /**
     * Starts as true and changes only through setDefaultLayout.
     */
    private boolean hasDefaultLayout = true;
    private Chart chart;
    private LegendEntries legendLayout;
    private DataTableLayout dataTableLayout;
    private TitleLayout titleLayout;
    private AxisRenderer seriesAxis;

    /**
     * Created in the constructor only when the chart has at least one series, so it stays null
     * otherwise.
     */
    ChartPointColorizer plotAreaFormatter;

    /**
     * Initializes a layout context for the specified chart.
     * 
     * @param chart
     *            The chart object
     * @param chartOptions
     *            Chart options
     * @param renderContext
     *            An according render context instance
     * 
     */
    CategoryHelper(Chart chart, TextRenderer chartOptions,
            RenderContext2 renderContext) {
        this.chart = chart;
        setChartOptions(chartOptions);

        setRenderContext(renderContext);

        // Retrieve all series from all groups
        for (IChartSeriesGroup isg : getChart().getChartData().getSeriesGroups()) {
            ChartSeriesGroup srg = (ChartSeriesGroup) isg;
            

            for (IChartSeries ics : srg.getSeries()) {
                ChartSeries sr = (ChartSeries) ics;
                // Every series gets its own renderer, kept in allSeries and in exactly one of the
                // primary or secondary lists.
                SeriesRenderer clonedSeries = new SeriesRenderer(sr, this);

                allSeries.addItem(clonedSeries);

                // Separate series based on axis
                if (!clonedSeries.getSeries().getPlotOnSecondAxis()) {
                    primarySeries.addItem(clonedSeries);
                } else {
                    secondarySeries.addItem(clonedSeries);
                }
            }
        }
        
        // With no series the constructor stops here, so the layouts, axes, walls, category lists
        // and plotAreaFormatter all stay null.
        if (primarySeries.size() == 0 && secondarySeries.size() == 0) {
            return;//There are no data series in a chart.
        }

        // For 3D charts the legend, data table and title layouts are created even when the chart
        // does not show them.
        if (this.chart.hasLegend() || ChartTypeCharacterizer.is3DChart(this.chart.getType()))  {
            legendLayout = new LegendEntries((Legend) this.chart.getLegend(), this);
        }

        if (this.chart.hasDataTable() || ChartTypeCharacterizer.is3DChart(this.chart.getType())) {
            dataTableLayout = new DataTableLayout((DataTable) this.chart.getChartDataTable(),this);
        }

        if (this.chart.hasTitle() || ChartTypeCharacterizer.is3DChart(this.chart.getType())) {
            titleLayout = new TitleLayout((ChartTitle) this.chart.getChartTitle(), this, true);
        }

        // The primary call runs first because the secondary call can assign the same axis fields
        // again, depending on the axes group of the first secondary series.
        createAxes(chart, primarySeries, false);
        createAxes(chart, secondarySeries, true);
        // The series axis is built for every chart with series, with axis kind 4.
        this.seriesAxis = new AxisRenderer((Axis)chart.getAxes().getSeriesAxis(), this, 4);

        if (ChartTypeCharacterizer.is3DChart(getChart().getType())) {
            setFrontWall(new WallRenderer(this,null));
            setFloor(new WallRenderer(this, this.chart.getFloor()));
            setSideWall(new WallRenderer(this, this.chart.getSideWall()));
            setBackWall(new WallRenderer(this, this.chart.getBackWall()));
        }

        // Fresh lists are needed before building because buildCategories only appends to the list
        // it is given.
        setCategories(new List<DataPoint>());
        setSecondaryCategories(new List<DataPoint>());
        setCrossCategories(new List<DataPoint>());
        plotAreaFormatter = new ChartPointColorizer((Format) getChart().getPlotArea().getFormat(), this, getChart().getPlotArea() );

        buildCategories(this.chart.getChartData().getCategories(), getCategories2(), getChart());

        // Without separate secondary categories, both fields point at one list. The leaf
        // replacement below then gives each field its own new list holding the same DataPoint
        // objects.
        if (!this.chart.getChartData().getUseSecondaryCategories()) {
            setSecondaryCategories(getCategories2());
        } else {
            buildCategories(this.chart.getChartData().getSecondaryCategories(), getSecondaryCategories2(), getChart());
        }

        // Levels must be split before the leaf replacement below, because that replacement
        // discards the list of tree roots. For example, roots 2020 and 2021, each with children Q1
        // and Q2, give one level [2020, 2021] and leaves [Q1, Q2, Q1, Q2].
        setCategoryLevels(splitIntoLevels(getCategories2()));
        setSecondaryCategoryLevels(splitIntoLevels(getSecondaryCategories2()));

        setCategories(getLeafCategories(getCategories2()));
        setSecondaryCategories(getLeafCategories(getSecondaryCategories2()));

        // Pad the categories with empty ones until every series point has a category
        if (primaryAxis != null && primaryAxis.getAxis() != null && primaryAxis.getAxis().getCategoryAxisType() != 1) {
            if (getCategories2().size() > 0) {
                for (SeriesRenderer cs : getPrimarySeries()) {
                    while (cs.getPoints().size() > getCategories2().size()) {
                        getCategories2().addItem(new DataPoint(null, ""));
                    }
                }

            }
        }

        if (secondaryAxis != null && secondaryAxis.getAxis() != null &&
                secondaryAxis.getAxis().getCategoryAxisType() != 1) {
            if (getSecondaryCategories2().size() > 0) {
                for (SeriesRenderer cs : getSecondarySeries()) {
                    while (cs.getPoints().size() > getSecondaryCategories2().size()) {
                        getSecondaryCategories2().addItem(new DataPoint(null, ""));
                    }
                }

            }
        }

        // Update value axis crossings
        if (!getChart().hasFixedCrossings()) {
            AxisUtils.updateCrossings(
                    getPrimarySeries(),
                    getFirstPrimarySeries(),
                    primaryAxis,
                    primaryCrossAxis);

            AxisUtils.updateCrossings(
                    getSecondarySeries(),
                    getFirstSecondarySeries(),
                    secondaryAxis,
                    secondaryCrossAxis);
        }

        // This runs last so that each axis sees the final leaf and padded category lists.
        updateCategoryAxisType(getPrimaryAxis());
        updateCategoryAxisType(secondaryAxis);
        updateCategoryAxisType(getPrimaryCrossAxis());
        updateCategoryAxisType(getSecondaryCrossAxis());
    }

    /**
     * Counts depth by following the first child of each first node from the first root. This
     * assumes every branch has the same depth. An empty list gives 0, and a root with one level of
     * children gives 2.
     */
    private static int computeLevelCount(List<DataPoint> categories) {
        if (categories.size() == 0) {
            return 0;
        }
        int result = 0;
        DataPoint node = categories.get_Item(0);

        do {
            ++result;

            if (node.getChildren().size() > 0) {
                node = (DataPoint)node.getChildren().get_Item(0);
            } else {
                break;
            }
        } while (true);

        return result;
    }

    /**
     * Picks the axes for the axes group of the first series' type. The numbers 0 to 3 passed as
     * the last argument are the axis kinds that updateCategoryAxisType reads. An empty series list
     * leaves all axis fields untouched, and an unknown group throws.
     */
    private void createAxes(Chart chart, List<SeriesRenderer> series0, boolean secondary) {
        if (series0.size() == 0) {
            return;
        }

        switch (ChartTypeCharacterizer.getAxesGroup(series0.get_Item(0).getSeries().getType())) {
            case 1:
                if (!secondary) {
                    primaryAxis = new AxisRenderer((Axis)chart.getAxes().getVerticalAxis(), this, 0);
                    primaryCrossAxis = new AxisRenderer((Axis)chart.getAxes().getHorizontalAxis(), this, 2);
                }
                break;
            case 0:
                if (!secondary) {
                    // Group 0 gets renderers without an underlying axis, so the checks in the
                    // constructor and in updateCategoryAxisType skip them.
                    primaryAxis = new AxisRenderer(null, this, 0);
                    primaryCrossAxis = new AxisRenderer(null, this, 2);
                }
                secondaryAxis = new AxisRenderer(null, this, 1);
                secondaryCrossAxis = new AxisRenderer(null, this, 3);
                break;
            case 8:
                // Group 8 makes these assignments in both the primary and the secondary call, and
                // creates no primary cross axis or secondary axis.
                primaryAxis = new AxisRenderer((Axis)chart.getAxes().getHorizontalAxis(), this, 0);
                secondaryCrossAxis = new AxisRenderer((Axis)chart.getAxes().getSecondaryVerticalAxis(), this, 3);
                break;
            case 7:
                if (!secondary) {
                    primaryAxis = new AxisRenderer((Axis)chart.getAxes().getHorizontalAxis(), this, 0);
                    primaryCrossAxis = new AxisRenderer((Axis)chart.getAxes().getVerticalAxis(), this, 2);
                }
                break;
            case 3:
            case 2:
            case 6:
            case 5:
                if (!secondary) {
                    // Revert horizontal and vertical axes for these types
                    primaryAxis = new AxisRenderer((Axis)chart.getAxes().getHorizontalAxis(), this, 0);
                    primaryCrossAxis = new AxisRenderer((Axis)chart.getAxes().getVerticalAxis(), this, 2);
                }

                secondaryAxis = new AxisRenderer((Axis)chart.getAxes().getSecondaryHorizontalAxis(), this, 1);
                secondaryCrossAxis = new AxisRenderer((Axis)chart.getAxes().getSecondaryVerticalAxis(), this, 3);
                break;
            case 4:
                if (!secondary) {
                    primaryAxis = new AxisRenderer((Axis)chart.getAxes().getVerticalAxis(), this, 0);
                    primaryCrossAxis = new AxisRenderer((Axis)chart.getAxes().getHorizontalAxis(), this, 2);
                }
                // Group 4 maps the vertical axis to kind 0 and kind 1, the reverse of groups 2, 3,
                // 5 and 6.
                secondaryAxis = new AxisRenderer((Axis)chart.getAxes().getSecondaryVerticalAxis(), this, 1);
                secondaryCrossAxis = new AxisRenderer((Axis)chart.getAxes().getSecondaryHorizontalAxis(), this, 3);
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception();
        }
    }

    /**
     * The first category decides the format for the whole collection. An empty collection adds
     * nothing.
     */
    private static void addCellCategories(ChartCategoryCollection categories, List<DataPoint> categoryPoints) {
        if (categories.size() == 0) {
            return;
        }

        ChartCategory c0 = (ChartCategory)categories.get_Item(0); // Retrieve any item for further type recognizing

        // Flat categories become one point each. A missing cached value gives an empty-text point
        // marked as subtotal.
        if (c0.getLevelSource().getLevelCount() == 0) {
            for (int ci = 0; ci < categories.size(); ci++) {
                if (((ChartCategory)categories.get_Item(ci)).getCachedValue() == null) {
                    DataPoint dp = new DataPoint(null, "");
                    categoryPoints.addItem(dp);
                    dp.setSubtotal(true);
                } else {
                    categoryPoints.addItem(new DataPoint(null,
                            ((ChartCategory)categories.get_Item(ci)).getCachedValue()));
                }
            }
            return;
        }

        int ls = 0;
        // Only the outermost source level, index levels - 1, is grouped here. Each point stores
        // the collection, level - 1, and the start and end indexes of its run.
        int levels = ((ChartCategory)categories.get_Item(0)).getLevelSource().getLevelCount();
        int level = levels - 1;

        Object lastValue = ((ChartCategory)categories.get_Item(0)).getLevelSource().getLevelValue(level);

        for (int c = 0; c < categories.size(); c++) {
            ChartCategory cat = (ChartCategory)categories.get_Item(c);
            Object value = cat.getLevelSource().getLevelValue(level);
            // A new run starts only at a non-null, non-empty value that differs from the previous
            // one as text. Null or empty values join the current run. For example, values A, A, B
            // add a point for 0 to 2 at index 2, and the call after the loop adds 2 to 3.
            if (value != null && (lastValue == null || !StringHelper.areEqual(lastValue.toString(), value.toString())) &&
                    !"".equals(value.toString())) {
                categoryPoints.addItem(new DataPoint(categories, null, level - 1, ls, c));

                lastValue = value;
                ls = c;
            }
        }
        // Closes the last run at the collection size, so even a single run yields one point.
        categoryPoints.addItem(new DataPoint(categories, null, level - 1, ls, categories.size()));
    }

    /**
     * Walks the tree depth-first and appends, in order, every node whose depth equals targetLevel.
     * A targetLevel below currentLevel never matches, so nothing is added.
     */
    private static void collectLeaves(List<DataPoint> categories, int targetLevel, int currentLevel,
            List<DataPoint> result) {
        if (targetLevel == currentLevel) {
            for (int q = 0; q < categories.size(); q++) {
                result.addItem(categories.get_Item(q));
            }
        } else {
            for (int q = 0; q < categories.size(); q++) {
                collectLeaves(categories.get_Item(q).getChildren(), targetLevel, currentLevel + 1, result);
            }
        }
    }

    /**
     * A null collection leaves categoryPoints unchanged.
     */
    static void buildCategories(IChartCategoryCollection categories, List<DataPoint> categoryPoints, Chart chart) {
        if (categories == null) {
            return;
        }

        // The cell-based path is used only when cells are in use and the source kind is not 2.
        // Every other case builds grouped trees.
        if (categories.getUseCells() && ((ChartData)chart.getChartData()).getSourceInfo().getSourceKind() != 2) {
            addCellCategories((ChartCategoryCollection)categories, categoryPoints);
            return;
        } else {
            addGroupedCategories(categories, categoryPoints, chart);
            return;
        }
    }

    /**
     * Acts only on axes whose category axis type is 1. If neither a number nor a non-empty string
     * is found, the type is left as it is.
     */
    private void updateCategoryAxisType(AxisRenderer axis) {
        List<DataPoint> pts;

        if (axis == null || axis.getAxis() == null || axis.getAxis() == null || axis.getAxis().getCategoryAxisType() != 1) {
            return;
        }

        // Kinds 0 and 2 read the primary categories, and every other kind reads the secondary
        // ones.
        if (axis.getAxisKind() == 0 || axis.getAxisKind() == 2) {
            pts = getCategories2();
        } else {
            pts = getSecondaryCategories2();
        }

        // A number keeps the axis type; a non-empty text found first switches it to type 0
        for (int i = 0; i < pts.size(); i++) {
            if (TypeHelper.isInstanceOf((pts.get_Item(i)).getValue(), Double.class)) {
                return;
            }

            if (TypeHelper.isInstanceOf((pts.get_Item(i)).getValue(), String.class) &&
                    !StringHelper.isNullOrEmpty((String)(pts.get_Item(i)).getValue())) {
                axis.getAxis().setCategoryAxisType(0);
                return;
            }
        }
    }

    /**
     * lastCategory holds the most recent node at each nesting level, and deeper nodes attach to
     * it. Grouping index count - 1 maps to nesting level 0, the roots.
     */
    private static void addGroupedCategories(IChartCategoryCollection categories,
            List<DataPoint> categoryPoints, Chart chart) {
        DataPoint[] lastCategory = new DataPoint[categories.getGroupingLevelCount()];

        for (int i = 0; i < categories.size(); i++) {
            for (int j = categories.getGroupingLevelCount() - 1; j >= 0; j--) {
                int nestingLevel = categories.getGroupingLevelCount() - 1 - j;
                Object value = null;
                String label = null;
                // Categories without grouping levels take their own value and, when cell-based,
                // the cell's display text as the label.
                if (categories.get_Item(i).getGroupingLevels() == null) {
                    ChartCategory category = (ChartCategory)categories.get_Item(i);
                    value = category.getValue();
                    label = category.getUseCell() ? ((ChartDataCell)category.getAsCell()).getDisplayText(true) : null;
                } else {
                    ChartDataCell cdc = (ChartDataCell)((ChartCategory)categories.get_Item(i)).getGroupingLevels().
                            get_Item(j);
                    // A missing cell for this grouping level adds nothing for this row.
                    if (cdc == null) {
                        continue;
                    }
                    value = cdc.getValue();
                    label = cdc.getDisplayText(true);
                }

                // Skip repeating categories
                if ((chart.getChartData().getSeries().get_Item(0).getType() == 74 ||
                        chart.getChartData().getSeries().get_Item(0).getType() == 75) &&
                        lastCategory[nestingLevel] != null &&
                        (value == null ? lastCategory[nestingLevel].getValue() == null
                                : value.equals(lastCategory[nestingLevel].getValue())) &&
                        nestingLevel != categories.getGroupingLevelCount() - 1) {
                    continue;
                }

                // A null non-leaf value after an existing node is skipped, so the row's deeper
                // levels continue under that previous node.
                if (lastCategory[nestingLevel] != null && value == null &&
                        (nestingLevel != categories.getGroupingLevelCount() - 1)) {
                    continue;
                }

                DataPoint dp;
                if (nestingLevel == 0) {
                    // Root values that are null are stored as empty text. Deeper nodes keep the
                    // null value.
                    dp = new DataPoint(null, value == null ? "" : value);
                    categoryPoints.addItem(dp);
                } else {
                    if (lastCategory[nestingLevel - 1] != null) {
                        dp = new DataPoint(lastCategory[nestingLevel - 1], value);
                        lastCategory[nestingLevel - 1].getChildren().addItem(dp);
                    } else {
                        // Thrown when a deeper level has no parent at the level above, for example
                        // when a row's first grouping cells are empty.
                        throw new InvalidOperationException(StringHelper.concat("Possibly the grouping level value has been " +
                                "used in place of category value: ", (value != null ? value.toString() : null), "."));
                    }
                }
                dp.setLabel(label);
                if (value == null) {
                    // Mark the category as subtotal
                    dp.setSubtotal(true);
                }
                // Clearing this level and all deeper ones makes the next deeper node in the same
                // row attach to the new node, not to an older one.
                for (int k = nestingLevel; k < categories.getGroupingLevelCount(); k++) {
                    // Clear rest categories
                    lastCategory[k] = null;
                }
                lastCategory[nestingLevel] = dp;
            }
        }
    }

    /**
     * Returns the largest point count across the series, or 0 for an empty list.
     */
    static int maxCategoryCount(List<SeriesRenderer> series) {
        int catCount = 0;
        for (SeriesRenderer s : series) {
            if (s.getPoints().size() > catCount) {
                catCount = s.getPoints().size();
            }
        }
        return catCount;
    }

    /**
     * Returns a new list of nodes at the deepest level. For an empty input, the target level is -1
     * and the result is empty.
     */
    static List<DataPoint> getLeafCategories(List<DataPoint> categories) {
        List<DataPoint> result = new List<DataPoint>();
        collectLeaves(categories, computeLevelCount(categories) - 1, 0, result);
        return result;
    }

    /**
     * Returns a copy of the default color, filled from style fill 1 when style + 1 is in 33 to 40,
     * and from style fill 0 when it is in 41 to 48. Every other style returns the unchanged
     * default copy.
     */
    private com.aspose.slides.internal.drawing.ColorValue createStyleBrush() {
        com.aspose.slides.internal.drawing.ColorValue grayBrush = com.aspose.slides.internal.drawing.ColorValue.DEFAULT.copy();

        if ((this.chart.getStyle() + 1) >= 33 && (this.chart.getStyle() + 1) <= 40) {
            Chart c = (Chart)this.chart;
            c.getStyleFill((byte)1).applyTo(grayBrush);
        } else if ((this.chart.getStyle() + 1) >= 41 && (this.chart.getStyle() + 1) <= 48) {
            Chart c = (Chart)this.chart;
            c.getStyleFill((byte)0).applyTo(grayBrush);
        } else {
            return grayBrush;
        }

        return grayBrush;
    }

    /**
     * Draws only the outline: the rounded path when the chart has rounded corners, otherwise the
     * chart bounds. No fill format is passed.
     */
    final void drawChartBorder() {
        com.aspose.slides.internal.drawing.GeometryMath r = new com.aspose.slides.internal.drawing.GeometryMath(chart.getX(), chart.getY(), chart.getWidth(), chart.getHeight());

        if (getChart().hasRoundedCorners()) {
            ChartFormatPainter.paintPath(com.aspose.slides.internal.drawing.ColorValue.DEFAULT.copy(), com.aspose.slides.internal.drawing.ColorValue.DEFAULT.copy(), this,
                    buildRoundedPath(), (LineFormat)chart.getLineFormat(), null, chart.getEffectFormat());
        } else {
            ChartFormatPainter.paintRectangle(com.aspose.slides.internal.drawing.ColorValue.DEFAULT.copy(), com.aspose.slides.internal.drawing.ColorValue.DEFAULT.copy(), this, r.toBounds(),
                    (LineFormat)chart.getLineFormat(),null, chart.getEffectFormat());
        }
    }

    /**
     * Masking with 0xFFFF keeps the result between 0 and 65535, so -1 becomes 65535. Bar types are
     * capped at 44: 30 stays 30, and 60 or a masked negative value gives 44. Charts that ignore
     * rotation always give 0.
     */
    final int getClampedRotationY() {
        if (ChartViewHelper.isRotationIgnored(chart)) {
            return 0;
        } else {
            if (ChartTypeCharacterizer.isChartTypeBar(chart.getType())) {
                if ((chart.getRotation3D().getRotationY() & 0xFFFF) < 0) {
                    return 0;
                }

                if ((chart.getRotation3D().getRotationY() & 0xFFFF) > 44) {
                    return 44;
                }
            }

            return chart.getRotation3D().getRotationY() & 0xFFFF;
        }
    }

    final SeriesRenderer getFirstPrimarySeries() {
        return primarySeries.size() > 0 ? primarySeries.get_Item(0) : null;
    }

    /**
     * Throws until createRenderer3D has run, and again after disposeRenderer has cleared the
     * field.
     */
    final Shape3DRenderer getRenderer3D() {
        if (renderer3D == null) {
            throw new InvalidOperationException("3D Renderer for Charts is not initialized");
        }
        return renderer3D;
    }

    final LegendEntries getLegendLayout() {
        return legendLayout;
    }

    final SeriesRenderer getFirstSecondarySeries() {
        return (secondarySeries.size() > 0) ? secondarySeries.get_Item(0) : null;
    }

    final DataTableLayout getDataTableLayout() {
        return dataTableLayout;
    }

    final AxisRenderer getPrimaryAxis() {
        return primaryAxis;
    }

    final AxisRenderer getSecondaryAxis() {
        return secondaryAxis;
    }

    /**
     * A new style brush is created for each paint call. For square corners the fill is painted
     * before the outline, so the outline lies on top.
     */
    final void drawBackground() {

        if (getChart().hasRoundedCorners()) {

            ChartFormatPainter.paintPath(com.aspose.slides.internal.drawing.ColorValue.DEFAULT.copy(), createStyleBrush().copy(), this,
                    buildRoundedPath(), (LineFormat)chart.getLineFormat(), (FillFormat)chart.getFillFormat(),
                    chart.getEffectFormat());
        } else {

            com.aspose.slides.internal.drawing.GeometryMath r = new com.aspose.slides.internal.drawing.GeometryMath(chart.getX(), chart.getY(), chart.getWidth(), chart.getHeight());
            ChartFormatPainter.paintRectangleFill(com.aspose.slides.internal.drawing.ColorValue.DEFAULT.copy(), createStyleBrush().copy(), this, r.toBounds(), (LineFormat)
                    chart.getLineFormat(),(FillFormat) chart.getFillFormat(), chart.getEffectFormat());
            ChartFormatPainter.paintRectangle(com.aspose.slides.internal.drawing.ColorValue.DEFAULT.copy(), createStyleBrush().copy(), this, r.toBounds(), (LineFormat)
                    chart.getLineFormat(), (FillFormat)chart.getFillFormat(), chart.getEffectFormat());
        }
    }

    final WallRenderer getSideWall() {
        return sideWall;
    }

    final void setLayoutScale(float value) {
        layoutScale = value;
    }

    public final void setCategories(List<DataPoint> value) {
        categories = value;
    }

    public final void setRenderContext(RenderContext2 value) {
        renderContext = value;
    }

    public final void setChartOptions(TextRenderer value) {
        chartOptions = value;
    }

    final void setSideWall(WallRenderer value) {
        sideWall = value;
    }

    final void setDefaultLayout(boolean value) {
        hasDefaultLayout = value;
    }

    final void setCategoryLevels(List<DataPoint> [] value) {
        categoryLevels = value;
    }

    // Moves the first rectangle back inside the chart bounds
    final void clampRectangles(com.aspose.slides.internal.drawing.GeometryMath [] rects) {
        if (rects[0].getLeft() < getChartX()) {
            rects[0].setX(getChartX());
        }

        if (rects[0].getTop() < getChartY()) {
            rects[0].setY(getChartY());
        }

        if (rects[0].getRight() > getChartX() + this.getChartWidth()) {
            rects[0].setX(getChartX() + this.getChartWidth() - rects[0].getWidth());
        }

        if (rects[0].getBottom() > getChartY() + this.getChartHeight()) {
            rects[0].setY(getChartY() + this.getChartHeight() - rects[0].getHeight());
        }
    }

    final boolean isDefaultLayout() {
        return hasDefaultLayout;
    }

    final float getLayoutScale() {
        return layoutScale;
    }

    final TitleLayout getTitleLayout() {
        return titleLayout;
    }

    final WallRenderer getBackWall() {
        return backWall;
    }

    final AxisRenderer getPrimaryCrossAxis() {
        return primaryCrossAxis;
    }

    final WallRenderer getFrontWall() {
        return frontWall;
    }

    final AxisRenderer getSecondaryCrossAxis() {
        return secondaryCrossAxis;
    }

    public final List<DataPoint> getSecondaryCategories2() {
        return secondaryCategories;
    }

    public final void setCrossCategories(List<DataPoint> value) {
        crossCategories = value;
    }

    final void setFrontWall(WallRenderer value) {
        frontWall = value;
    }

    final void setNeedsRefresh(boolean value) {
        needsRefresh = value;
    }

    final Chart getChart() {
        return chart;
    }

    public final List<DataPoint> getCategories2() {
        return categories;
    }

    public final void setSecondaryCategories(List<DataPoint> value) {
        secondaryCategories = value;
    }

    final void setBackWall(WallRenderer value) {
        backWall = value;
    }

    /**
     * Each call replaces any existing renderer, with a fixed scale of 1.0.
     */
    final void createRenderer3D(boolean drawBreadthShadows) {
        renderer3D = new Shape3DRenderer(this, 1.0F, drawBreadthShadows);
    }

    final void setSecondaryCategoryLevels(List<DataPoint> [] value) {
        secondaryCategoryLevels = value;
    }

    public final float getChartWidth() {
        return getChart().getWidth();
    }

    final void setFloor(WallRenderer value) {
        floor = value;
    }

    final List<DataPoint> [] getCategoryLevels() {
        return categoryLevels;
    }

    final List<SeriesRenderer> getAllSeries() {
        return allSeries;
    }

    public final float getChartHeight() {
        return getChart().getHeight();
    }

    final List<DataPoint> [] getSecondaryCategoryLevels() {
        return secondaryCategoryLevels;
    }

    /**
     * Returns null when the tree has fewer than two levels. Otherwise it returns levelCount - 1
     * lists, one per depth from the roots down, leaving out the leaf level. For a three-level
     * tree, index 0 holds the roots and index 1 the middle nodes.
     */
    final List<DataPoint> [] splitIntoLevels(List<DataPoint> rootCategories) {
        int levelCount = computeLevelCount(rootCategories);
        List<DataPoint> [] levels = null;

        if (levelCount > 1) {
            levels = new List[levelCount - 1];

            for (int L = 0; L < levels.length; L++) {
                levels[L] = new List <DataPoint>();

                collectLeaves(rootCategories, L, 0, levels[L]);
            }
        }

        return levels;
    }

    final WallRenderer getFloor() {
        return floor;
    }

    final void drawChartArea() {
        drawBackground();
    }

    public final float getChartX() {
        return chart.getX();
    }

    public final float getChartY() {
        return chart.getY();
    }

    final AxisRenderer getSeriesAxis2() {
        return seriesAxis;
    }

    public final TextRenderer getChartOptions() {
        return chartOptions;
    }

    /**
     * Traces the top, right, bottom and left edges in that order, with a 90-degree arc in a 26 by
     * 26 box at each corner. The 13-unit margin sets where the top and left edges begin.
     * closeFigure joins the last arc back to the start of the top edge.
     */
    final com.aspose.slides.internal.drawing2d.FigurePath buildRoundedPath() {
        float x = chart.getX();
        float y = chart.getY();
        float width = chart.getWidth();
        float height = chart.getHeight();

        com.aspose.slides.internal.drawing2d.FigurePath gp = new com.aspose.slides.internal.drawing2d.FigurePath();

        float margin = 13.0f;
        float arcSide = 26.0f;

        gp.addLine(x + margin, y, x + width - arcSide, y);
        gp.addArc(x + width - arcSide, y, arcSide, arcSide, 270.0f, 90.0f);
        gp.addLine(x + width, y + margin, x + width, y + height - arcSide);
        gp.addArc(x + width - arcSide, y + height - arcSide, arcSide, arcSide, 0.0f, 90.0f);
        gp.addLine(x + width - arcSide, y + height, x + margin, y + height);
        gp.addArc(x, y + height - arcSide, arcSide, arcSide, 90.0f, 90.0f);
        gp.addLine(x, y + height - arcSide, x, y + margin);
        gp.addArc(x, y, arcSide, arcSide, 180.0f, 90.0f);
        gp.closeFigure();

        return gp;
    }

    final boolean isNeedsRefresh() {
        return needsRefresh;
    }

    public final RenderContext2 getRenderContext() {
        return renderContext;
    }

    final List<SeriesRenderer> getPrimarySeries() {
        return primarySeries;
    }

    /**
     * Always 100, the same constant as getMaxPercent.
     */
    public final int getFullScale() {
        return 100;
    }

    /**
     * Unlike the Y rotation, the value is not masked. Bar types are clamped to 0 to 44, so -5
     * gives 0 and 50 gives 44. Other types pass the stored value through, and charts that ignore
     * rotation give 0.
     */
    final int getClampedRotationX() {
        if (ChartViewHelper.isRotationIgnored(chart)) {
            return 0;
        } else {
            if (ChartTypeCharacterizer.isChartTypeBar(chart.getType())) {
                if (chart.getRotation3D().getRotationX() < 0) {
                    return 0;
                }

                if (chart.getRotation3D().getRotationX() > 44) {
                    return 44;
                }
            }

            return chart.getRotation3D().getRotationX();
        }
    }

    /**
     * Disposes internal 3D chart's renderer
     */
    public final void disposeRenderer() {
        // Requires createRenderer3D to have run, because the shadow flag is read before any null
        // check. When shadows are off, the renderer is neither painted nor disposed and stays
        // available.
        if (renderer3D.isShadowEnabled()) {
            // The bitmap is painted before dispose, since the renderer cannot be used after it is
            // released.
            renderer3D.paintBitmap();

            if (renderer3D != null) {
                renderer3D.dispose();
            }

            renderer3D = null;
        }
    }

    final List<SeriesRenderer> getSecondarySeries() {
        return secondarySeries;
    }

    public final int getMaxPercent() {
        return 100;
    }
}
