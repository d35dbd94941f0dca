/*
 * Splits a chart's series into groups keyed by chart type, builds one chart-specific layout child
 * per group, and coordinates their sizing and drawing inside the plot area. The constructor groups
 * series not on the second axis first and second-axis series after, so element order follows that
 * split. During layout, pie and doughnut label space may shrink the size passed to every child,
 * offsetElements moves the children by that same shrink, and computeAxisExtent merges the ranges
 * of all groups tied to one axis. Each created element is both kept in elements and registered as
 * a child.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.DrawingColor;
import com.aspose.slides.internal.drawing.GeometryMath;
import com.aspose.slides.ms.System.MathExtensions;
import com.aspose.slides.ms.System.ObjectExt;

/**
 * Lays out the series of a chart inside its plot area, with one layout child for each group of series that share a
 * chart type.
 */
public class SeriesGroupLayout extends LayoutNode2 {
    /**
     * Source of the series and of the chart whose plot area is written back and drawn.
     */
    private final CategoryHelper chart;
    private final AxisGroup context;
    /**
     * Group layouts in creation order; only non-null results of createElement are kept.
     */
    private final List<LayoutNode2> elements;

    /**
     * Groups the series by chart type and axis and adds a layout child for each group.
     */
    public SeriesGroupLayout(CategoryHelper chart, AxisGroup context) {
        this.chart = chart;
        this.context = context;
        this.elements = new List<>();

        // The flag true selects series not plotted on the second axis, because groupSeriesByType
        // keeps a series when its second-axis flag differs from the argument; false selects the
        // second-axis series.
        List<KeyValuePair<Integer, List<SeriesContext>>> primaryGroups = groupSeriesByType(chart.getAllSeries(), true);
        List<KeyValuePair<Integer, List<SeriesContext>>> secondaryGroups = groupSeriesByType(chart.getAllSeries(), false);

        // These groups are added first, so the first element, which drawPlotAreaFormat uses for
        // the plot area rectangle, comes from them whenever one of them produced a layout.
        addGroupElements(primaryGroups);

        addGroupElements(secondaryGroups);
    }

    // Chart types that share a layout with another type are mapped onto that type.
    private static int mapChartType(int type) {
        // For example, series of types 22 and 19 both map to 19, so they land in one group and one
        // LineChartLayout.
        switch (type) {
            case 22:
                return 19;
            case 23:
                return 20;
            case 24:
                return 21;
            case 29:
                return 26;
            case 67:
                return 66;
            default:
                return type;
        }
    }

    /**
     * Matches by reference on either axis, so a group is returned once even when both its axes
     * equal the given one; children that are not ChartGroupBase are ignored.
     */
    private List<ChartGroupBase> getElementsForAxis(AxisElementBase axis) {
        List<ChartGroupBase> result = new List<ChartGroupBase>();
        for (LayoutNode2 element : this.elements) {
            if (element instanceof ChartGroupBase) {
                ChartGroupBase group = (ChartGroupBase)element;
                if (group.primaryAxis == axis || group.secondaryAxis == axis) {
                    result.addItem(group);
                }
            }
        }
        return result;
    }

    /**
     * Keeps a series when its second-axis flag XOR secondAxis is true. The dictionary finds an
     * existing group while the list keeps groups in first-seen order: for types 19, 0, 22 in that
     * order the result is 19 holding the first and third series, then 0 holding the second. Every
     * group holds at least one series.
     */
    private static List<KeyValuePair<Integer, List<SeriesContext>>> groupSeriesByType(IGenericEnumerable<SeriesContext> enumerable, boolean secondAxis) {
        Dictionary<Integer, List<SeriesContext>> dictionary = new Dictionary<Integer, List<SeriesContext>>();
        List<KeyValuePair<Integer, List<SeriesContext>>> groups = new List<KeyValuePair<Integer, List<SeriesContext>>>();
        for (SeriesContext series : enumerable) {
            if (series.getSeries().getPlotOnSecondAxis() ^ secondAxis) {
                int mappedType = mapChartType(series.getSeries().getType());
                List<SeriesContext> group;
                if (dictionary.containsKey(mappedType)) {
                    group = dictionary.get_Item(mappedType);
                } else {
                    group = new List<SeriesContext>();
                    dictionary.addItem(mappedType, group);
                    groups.addItem(new KeyValuePair<Integer, List<SeriesContext>>(mappedType, group));
                }
                group.addItem(series);
            }
        }
        return groups;
    }

    private OffsetPoint adjustForPieLabels(ChartSeries series, OffsetPoint size) {
        // Only pie and doughnut series can shrink the size; all others return it unchanged.
        if (!ChartTypeCharacterizer.isChartTypePie(series.getType()) && !ChartTypeCharacterizer.isChartTypeDoughnut(series.getType())) {
            return size;
        }
        return computeLabelInset(series, size);
    }

    private OffsetPoint expandPlotAreaForLabels(OffsetPoint size) {
        // Only an autocalculated plot area is changed; a manually placed one keeps its size. The
        // smallest width and height asked for by any series are passed to centerAt on the original
        // size; with no series the original width and height are passed.
        if (((ChartPlotArea)this.chart.getChart().getPlotArea()).isLocationAutocalculated()) {
            float width = size.getWidth();
            float height = size.getHeight();
            for (SeriesContext series : this.chart.getAllSeries()) {
                ChartBounds bounds = adjustForPieLabels(series.getSeries(), size);
                width = MathExtensions.min(width, bounds.getWidth());
                height = MathExtensions.min(height, bounds.getHeight());
            }
            return size.centerAt(width, height);
        }
        return size;
    }

    private LayoutNode2 createElement(int chartType, SeriesContext[] seriesArray) {
        // The first series decides radar handling and axis side for the whole group; every series
        // in a group shares the mapped type and the second-axis flag.
        boolean chartTypeRadar = ChartTypeCharacterizer.isChartTypeRadar(seriesArray[0].getSeries().getType());
        AxisElementBase valueAxis;
        AxisElementBase categoryAxis;
        if (seriesArray[0].getSeries().getPlotOnSecondAxis()) {
            valueAxis = this.context.getSecondaryValueAxis();
            categoryAxis = this.context.getSecondaryCategoryAxis();
            // A second-axis group falls back to the primary value axis when the secondary one is
            // missing or hidden, provided a primary one exists.
            if ((this.context.getSecondaryValueAxis() == null || this.context.getSecondaryValueAxis().getAxisData().getAxis().isVisible() == false) && this.context.getPrimaryValueAxis() != null) {
                valueAxis = this.context.getPrimaryValueAxis();
            }
            // The category axis falls back to the primary one when no secondary exists, or when
            // the secondary is hidden and a primary of the same runtime class exists.
            if (this.context.getSecondaryCategoryAxis() == null || (this.context.getPrimaryCategoryAxis() != null && this.context.getSecondaryCategoryAxis().getAxisData().getAxis().isVisible() == false
                    && ObjectExt.typeOf(this.context.getSecondaryCategoryAxis()) == ObjectExt.typeOf(this.context.getPrimaryCategoryAxis()))) {
                categoryAxis = this.context.getPrimaryCategoryAxis();
            }
            // Radar groups discard the choices above and use the radar axes.
            if (chartTypeRadar) {
                valueAxis = this.context.getRadarValueAxis();
                categoryAxis = this.context.getSecondaryRadarCategoryAxis();
            }
        } else {
            valueAxis = this.context.getPrimaryValueAxis();
            categoryAxis = this.context.getPrimaryCategoryAxis();
            // A primary group borrows the secondary value axis only if that axis exists and is
            // visible, unlike the category axis below, which is borrowed even when hidden.
            if ((this.context.getPrimaryValueAxis() == null || this.context.getPrimaryValueAxis().getAxisData().getAxis().isVisible() == false) && this.context.getSecondaryValueAxis() != null && this.context.getSecondaryValueAxis().getAxisData().getAxis().isVisible()) {
                valueAxis = this.context.getSecondaryValueAxis();
            }
            if ((this.context.getPrimaryCategoryAxis() == null || this.context.getPrimaryCategoryAxis().getAxisData().getAxis().isVisible() == false) && this.context.getSecondaryCategoryAxis() != null) {
                categoryAxis = this.context.getSecondaryCategoryAxis();
            }
            if (chartTypeRadar) {
                valueAxis = this.context.getRadarValueAxis();
                categoryAxis = this.context.getPrimaryRadarCategoryAxis();
            }
        }
        // Undoes the category borrowing for a non-radar primary group that has neither a visible
        // primary category axis nor a visible secondary value axis; the primary category axis used
        // again may be null.
        if (!chartTypeRadar && (this.context.getPrimaryCategoryAxis() == null || this.context.getPrimaryCategoryAxis().getAxisData().getAxis().isVisible() == false) && (this.context.getSecondaryValueAxis() == null || this.context.getSecondaryValueAxis().getAxisData().getAxis().isVisible() == false) && !seriesArray[0].getSeries().getPlotOnSecondAxis()) {
            categoryAxis = this.context.getPrimaryCategoryAxis();
        }
        // Dispatches on the mapped type; any type not listed yields null, which addGroupElements
        // skips. Layouts built from seriesArray[0] alone, such as PieChartLayout or
        // TreemapChartLayout, see only the first series of the group.
        switch (chartType) {
            case 0:
            case 1:
            case 2:
                return new ColumnChartLayout(seriesArray, categoryAxis, valueAxis);
            case 26:
            case 29:
                return new PieChartLayout(seriesArray[0]);
            case 28:
                return new PieOfPieChartLayout(seriesArray[0]);
            case 31:
                return new BarOfPieChartLayout(seriesArray[0]);
            case 32:
            case 34:
            case 35:
                return new BarChartLayout(seriesArray, categoryAxis, valueAxis);
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
                return new LineChartLayout(seriesArray, categoryAxis, valueAxis);
            case 47:
            case 48:
            case 49:
                return new AreaChartLayout(seriesArray, categoryAxis, valueAxis);
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
                return new ScatterChartLayout(seriesArray, categoryAxis, valueAxis);
            case 58:
            case 59:
            case 60:
            case 61:
                return new SurfaceChartLayout(seriesArray, categoryAxis, valueAxis);
            case 66:
            case 67:
                return new DoughnutChartLayout(seriesArray);
            case 68:
            case 69:
                return new BubbleChartLayout(seriesArray, categoryAxis, valueAxis);
            case 70:
            case 71:
            case 72:
                return new RadarChartLayout(seriesArray, categoryAxis, valueAxis);
            case 74:
                return new TreemapChartLayout(seriesArray[0]);
            case 75:
                return new SunburstChartLayout(seriesArray[0]);
            case 76:
                return new HistogramChartLayout(seriesArray, categoryAxis, valueAxis);
            case 77:
                return new ParetoChartLayout(seriesArray, categoryAxis, valueAxis);
            case 78:
                return new BoxAndWhiskerChartLayout(seriesArray, categoryAxis, valueAxis);
            case 79:
                return new WaterfallChartLayout(seriesArray, categoryAxis, valueAxis);
            case 80:
                return new FunnelChartLayout(seriesArray[0], categoryAxis);
            default:
                return null;
        }
    }

    private void addGroupElements(List<KeyValuePair<Integer, List<SeriesContext>>> groups) {
        for (KeyValuePair<Integer, List<SeriesContext>> pair : groups) {
            // The array is never empty, since groupSeriesByType creates a group only while adding
            // a series to it.
            LayoutNode2 element = createElement(pair.getKey(), pair.getValue().toArray(new SeriesContext[0]));
            if (element != null) {
                this.elements.addItem(element);
                this.addChild(element);
            }
        }
    }

    private OffsetPoint computeLabelInset(ChartSeries series, OffsetPoint size) {
        float width = size.getWidth();
        float height = size.getHeight();
        IDataLabelCollection labels = series.getLabels();
        // The inset applies only when labels are visible and the series is type 66 or 67 or the
        // default label position is 6, 1 or -1.
        boolean applyInset = labels.isVisible() && (series.getType() == 66 || series.getType() == 67 ||
            labels.getDefaultDataLabelFormat().getPosition() == 6 ||
            labels.getDefaultDataLabelFormat().getPosition() == 1 ||
            labels.getDefaultDataLabelFormat().getPosition() == -1);
        if (applyInset) {
            // Removes 6.4% from each side, 12.8% in total: a 500 by 300 size becomes 436 by 261.6.
            width -= 2 * width * 0.064f;
            height -= 2 * height * 0.064f;
        }
        // Clamps each side to at least 4 so a small plot area never reaches zero or a negative
        // size.
        width = width < 4 ? 4 : width;
        height = height < 4 ? 4 : height;
        OffsetPoint adjusted = size.centerAt(width, height);
        // Types 28 and 31, which createElement turns into PieOfPieChartLayout and
        // BarOfPieChartLayout, keep their shape; every other pie or doughnut series is passed
        // through toSquare.
        if (series.getType() != 28 && series.getType() != 31) {
            return adjusted.toSquare();
        }
        return adjusted;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    /**
     * Writes the plot area's position relative to the parent node, and its size from this node's
     * offsets, back to the chart's plot area; getParent must return a node.
     */
    @Override
    protected void applyPlotAreaInsets() {
        ((ChartPlotArea)this.chart.getChart().getPlotArea()).setActualX(this.getAbsoluteX() - this.getParent().getAbsoluteX());
        ((ChartPlotArea)this.chart.getChart().getPlotArea()).setActualY(this.getAbsoluteY() - this.getParent().getAbsoluteY());
        ((ChartPlotArea)this.chart.getChart().getPlotArea()).setActualWidth(this.getOffsetX());
        ((ChartPlotArea)this.chart.getChart().getPlotArea()).setActualHeight(this.getOffsetY());
    }

    /**
     * Returns results through single-element arrays: afterwards min[0] and max[0] hold the union
     * of the ranges of all groups using the axis, or 0 and 0 when none does.
     */
    final void computeAxisExtent(AxisElementBase axis, double[] min, double[] max) {
        List<ChartGroupBase> groups = getElementsForAxis(axis);
        double[] par_min = min;
        double[] par_max = max;
        double int_min = 0;
        double int_max = 0;
        if (groups.size() == 0) {
            par_min[0] = 0;
            par_max[0] = 0;
            return;
        }
        // A group whose primary axis is this one reports through computeRange; otherwise the axis
        // is its secondary and computeBounds is used.
        if (groups.get_Item(0).primaryAxis == axis) {
            groups.get_Item(0).computeRange(par_min, par_max);
        } else {
            groups.get_Item(0).computeBounds(par_min, par_max);
        }
        if (groups.size() > 1) {
            for (int i = 1; i < groups.size(); i++) {
                if (groups.get_Item(i).primaryAxis == axis) {
                    // int_min and int_max carry the previous group's result in as the starting
                    // values of the next call.
                    double[] v1 = new double[]{int_min};
                    double[] v2 = new double[]{int_max};
                    groups.get_Item(i).computeRange(v1, v2);
                    int_min = v1[0];
                    int_max = v2[0];
                } else {
                    double[] v1 = new double[]{int_min};
                    double[] v2 = new double[]{int_max};
                    groups.get_Item(i).computeBounds(v1, v2);
                    int_min = v1[0];
                    int_max = v2[0];
                }
                // Widens the running result: groups giving 0 to 10 and then -5 to 8 yield -5 to
                // 10.
                if (int_min < par_min[0]) {
                    par_min[0] = int_min;
                }
                if (int_max > par_max[0]) {
                    par_max[0] = int_max;
                }
            }
        }
    }

    @Override
    protected void applyLayout(ChartBounds bounds) {
        // bounds must be an OffsetPoint, or the cast throws ClassCastException.
        OffsetPoint size = (OffsetPoint)bounds;
        size = this.expandPlotAreaForLabels(size);
        for (LayoutNode2 element : this.elements) {
            // Every element is laid out with the same, possibly label-shrunk, size.
            element.layout(size);
        }
    }

    @Override
    protected void drawPlotAreaFormat() {
        if (this.elements.size() > 0) {
            LayoutNode2 firstElement = this.elements.get_Item(0);
            // Nothing is drawn while the first element has zero width and zero height.
            if (firstElement.getOffsetX() != 0 || firstElement.getOffsetY() != 0) {
                // Pie and doughnut charts draw the plot area background and then its outline
                // directly on the first element's rectangle with empty colors; other charts pass
                // that rectangle to the plot area formatter and render it.
                if (ChartTypeCharacterizer.isChartTypePie(this.chart.getChart().getType()) || ChartTypeCharacterizer.isChartTypeDoughnut(this.chart.getChart().getType())) {
                    GeometryMath bounds = new GeometryMath(firstElement.getAbsoluteX(), firstElement.getAbsoluteY(), firstElement.getOffsetX(), firstElement.getOffsetY());
                    ChartPlotArea plotArea = (ChartPlotArea)this.chart.getChart().getPlotArea();
                    LineDrawer.drawBackground(DrawingColor.EMPTY.copy(), DrawingColor.EMPTY.copy(), this.chart, bounds.toRectangle(), (LineFormat)plotArea.getFormat().getLine(), (FillFormat)plotArea.getFormat().getFill(), plotArea.getFormat().getEffect());
                    LineDrawer.drawOutline(DrawingColor.EMPTY.copy(), DrawingColor.EMPTY.copy(), this.chart, bounds.toRectangle(), (LineFormat)plotArea.getFormat().getLine(), (FillFormat)plotArea.getFormat().getFill(), plotArea.getFormat().getEffect());
                } else {
                    this.chart.plotAreaFormatter.bounds = new GeometryMath(firstElement.getAbsoluteX(), firstElement.getAbsoluteY(), firstElement.getOffsetX(), firstElement.getOffsetY());
                    this.chart.plotAreaFormatter.render();
                }
            }
        }
    }

    @Override
    protected void offsetElements(ChartBounds bounds) {
        OffsetPoint baseSize = (OffsetPoint)bounds;
        OffsetPoint adjusted = this.expandPlotAreaForLabels(baseSize);
        for (LayoutNode2 element : this.elements) {
            // The shift is the difference between the adjusted and original offsets, 0 when the
            // plot area is not shrunk.
            element.setRelativeX(adjusted.getOffsetX() - baseSize.getOffsetX());
            element.setRelativeY(adjusted.getOffsetY() - baseSize.getOffsetY());
            element.markDirty();
        }
        // Also marks every child node dirty, not only those listed in elements.
        for (LayoutNode2 node : this.toChildArray()) {
            node.markDirty();
        }
    }

    /**
     * Exposes the axis group from which createElement picks axes.
     */
    final AxisGroup getContext() {
        return this.context;
    }
}
