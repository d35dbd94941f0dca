/*
 * Lays out and draws the value cells of a chart data table. The constructor builds one list per
 * series with one NamedProvider per data point, each holding the formatted value, and adds each
 * cell as a child node. arrangeItems sizes every cell, and arrangeGroups places the cells row by
 * row using the row heights from the ChartColumnLayout. drawBorders draws the outline and grid
 * lines that the chart's DataTable turns on.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.GeometryMath;
import com.aspose.slides.internal.drawing.ISizeD;
import com.aspose.slides.internal.drawing.Span;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;

public class ChartSeriesLayout2 extends LayoutNode2
{
    private DataTableLayout chartContext;
    /**
     * One inner list per series, in the category helper's series order unless reversed below;
     * arrangeGroups and the vertical border code index it in step with the column layout's rows.
     */
    private List<List<NamedProvider>> seriesGroups = new List<List<NamedProvider>>();

    private ChartColumnLayout seriesCollection;

    ChartSeriesLayout2(DataTableLayout chartContext, ChartColumnLayout series)
    {
        CategoryHelper helper = chartContext.getCategoryHelper();
        this.chartContext = chartContext;
        seriesCollection = series;
        List.Enumerator<ChartSeries> tempVar = helper.getAllSeries().iterator();
        try
        {
            while (tempVar.hasNext())
            {
                ChartSeries ser = tempVar.next();
                List<NamedProvider> subItems = new List<NamedProvider>();
                seriesGroups.addItem(subItems);

                List.Enumerator<DataPointFormatter> tempVar2 = ser.getPoints().iterator();
                try
                {
                    while (tempVar2.hasNext())
                    {
                        DataPointFormatter point = tempVar2.next();
                        String sText = ChartLabelLayout.formatValue(point.getEffectiveValue(), point.getValueFormat(), false);
                        NamedProvider subGroup = new NamedProvider(sText, chartContext);
                        // An empty point still gets a cell, so each list keeps one entry per
                        // point, but that cell is hidden.
                        subGroup.setVisible(!point.isEmptyPoint());
                        subItems.addItem(subGroup);
                        addChild(subGroup);
                    }
                }
                finally
                {
                    if (TypeHelper.canCast(tempVar2, IDisposable.class))
                    {
                        tempVar2.dispose();
                    }
                }
            }
        }
        finally
        {
            if (TypeHelper.canCast(tempVar, IDisposable.class))
            {
                tempVar.dispose();
            }
        }

        // For these column chart types the rows are listed in reverse order
        if (ChartTypeCharacterizer.isChartTypeColumn(chartContext.getCategoryHelper().getAllSeries().get_Item(0)
            .getSeries().getType()))
        {
            // The type is read from the first series only, so at least one series must exist; the
            // group order is flipped when that type is a reversed group type or subtype.
            if (ChartTypeCharacterizer.isReversedGroupType(chartContext.getCategoryHelper()
                .getAllSeries().get_Item(0).getSeries().getType()) ||
                ChartTypeCharacterizer.isReversedGroupSubtype(chartContext.getCategoryHelper().getAllSeries().get_Item(0).getSeries().getType()))
            {
                seriesGroups.reverse();
            }
        }
    }

    @Override
    protected void arrangeItems(ChartBounds pos)
    {
        // First pass measures each cell against the given bounds, widens it by computeGap and
        // fixes its bounds; only then are the children laid out to the full width and the height
        // set to the full height.
        List.Enumerator<List<NamedProvider>> tempVar = seriesGroups.iterator();
        try
        {
            while (tempVar.hasNext())
            {
                List<NamedProvider> ls = tempVar.next();

                List.Enumerator<NamedProvider> tempVar2 = ls.iterator();
                try
                {
                    while (tempVar2.hasNext())
                    {
                        NamedProvider layout = tempVar2.next();
                        ISizeD pair = layout.createLayout(pos).getSize();
                        pair.setWidth(pair.getWidth() + computeGap());
                        layout.setBounds(new ChartBounds(pair.toSize()));
                    }
                }
                finally
                {
                    if (TypeHelper.canCast(tempVar2, IDisposable.class))
                    {
                        tempVar2.dispose();
                    }
                }
            }
        }
        finally
        {
            if (TypeHelper.canCast(tempVar, IDisposable.class))
            {
                tempVar.dispose();
            }
        }

        layoutChildren(pos.getWidth());
        setLayoutHeight(pos.getHeight());
    }

    @Override
    protected void drawBorders()
    {
        // The override covers the rectangle of the axis info node, and applyFormat runs in the
        // finally block so it happens even when drawing throws.
        GeometryMath path = new GeometryMath(findAxisInfo().getAbsoluteX(),
            findAxisInfo().getAbsoluteY(), findAxisInfo().getOffsetX(), findAxisInfo().getOffsetY());

        FormatOverrideApplier applier = new FormatOverrideApplier(chartContext.getCategoryHelper());
        applier.overrideFormat(path.toRectangle());
        try
        {
            super.drawBorders();

            CategoryHelper chart = chartContext.getCategoryHelper();
            DataTable dataTable = (DataTable) chartContext.getCategoryHelper().getChart().getChartDataTable();

            if (dataTable.hasBorderOutline())
            {
                // Outline drawn as the top, left, bottom and right edges of this node's box, in
                // that order.
                LineDrawer.drawLine(new Span(getAbsoluteX(), getAbsoluteY()),
                    new Span(getAbsoluteX() + getOffsetX(), getAbsoluteY()),
                    chartContext.getRenderContext().getGraphics(),
                    (LineFormat) dataTable.getFormat().getLine(), chart
                );

                LineDrawer.drawLine(new Span(getAbsoluteX(), getAbsoluteY()),
                    new Span(getAbsoluteX(), getAbsoluteY() + getOffsetY()),
                    chartContext.getRenderContext().getGraphics(),
                    (LineFormat) dataTable.getFormat().getLine(), chart
                );

                LineDrawer.drawLine(new Span(getAbsoluteX(), getAbsoluteY() + getOffsetY()),
                    new Span(getAbsoluteX() + getOffsetX(), getAbsoluteY() + getOffsetY()),
                    chartContext.getRenderContext().getGraphics(),
                    (LineFormat) dataTable.getFormat().getLine(), chart
                );

                LineDrawer.drawLine(new Span(getAbsoluteX() + getOffsetX(), getAbsoluteY()),
                    new Span(getAbsoluteX() + getOffsetX(), getAbsoluteY() + getOffsetY()),
                    chartContext.getRenderContext().getGraphics(),
                    (LineFormat) dataTable.getFormat().getLine(), chart
                );
            }

            if (dataTable.hasBorderHorizontal())
            {
                // Separators sit at the running sum of row heights, one fewer than the rows:
                // heights 10, 12 and 14 give lines at 10 and 22 below the top.
                float ddy = 0.0f;
                for (int i = 0; i < seriesCollection.getRows().size() - 1; i++)
                {
                    ddy += ((LegendLayout) seriesCollection.getRows().get_Item(i)).getRowHeight();
                    LineDrawer.drawLine(new Span(getAbsoluteX(), getAbsoluteY() + ddy),
                        new Span(getAbsoluteX() + getOffsetX(), getAbsoluteY() + ddy),
                        chartContext.getRenderContext().getGraphics(),
                        (LineFormat) dataTable.getFormat().getLine(), chart
                    );
                }
            }

            if (dataTable.hasBorderVertical())
            {
                // Column width is the full width divided by the first series' cell count, and
                // lines start at i = 0, so a width of 300 with 3 cells draws lines at x, x+100 and
                // x+200.
                float ddy = getOffsetX() / (float) (seriesGroups.get_Item(0).size());
                for (int i = 0; i < seriesGroups.get_Item(0).size(); i++)
                {
                    float xdel = getAbsoluteX() + i * ddy;
                    LineDrawer.drawLine(new Span(xdel, getAbsoluteY()),
                        new Span(xdel, getAbsoluteY() + getOffsetY()),
                        chartContext.getRenderContext().getGraphics(),
                        (LineFormat) dataTable.getFormat().getLine(), chart
                    );
                }
            }
        }
        finally
        {
            applier.applyFormat();
        }
    }

    @Override
    protected void arrangeGroups(ChartBounds pos)
    {
        float top = 0.0f;
        // Row i must have a matching list in seriesGroups, since both are read with the same
        // index.
        for (int i = 0; i < seriesCollection.getRows().size(); i++)
        {
            // Vertical center of row i: the heights of the rows before it plus half of its own
            // height.
            float mid = ((LegendLayout) seriesCollection.getRows().get_Item(i)).getRowHeight() / 2.0f + top;

            float gap = pos.getWidth() / (float) (seriesGroups.get_Item(i).size());
            for (int j = 0; j < seriesGroups.get_Item(i).size(); j++)
            {
                NamedProvider layout = seriesGroups.get_Item(i).get_Item(j);
                // Centers the cell in its column: with width 300, 3 cells and a cell 40 wide, cell
                // 1 sits at 100 + 50 - 20 = 130.
                layout.setRelativeX(j * gap + gap / 2.0f - layout.getOffsetX() / 2.0f);
                layout.setRelativeY(mid - layout.getOffsetY() / 2.0f);

                // Called after both offsets are set, so the moved cell is flagged.
                layout.markDirty();
            }

            top += ((LegendLayout) seriesCollection.getRows().get_Item(i)).getRowHeight();
        }
    }

    /**
     * Padding added to each cell's width: 15 percent of the chart font size, so a size of 10 gives
     * 1.5.
     */
    final float computeGap()
    {
        return chartContext.getFont().getSize() * 0.15f;
    }

    /**
     * Adds no step after layout; cell positions come only from arrangeGroups.
     */
    @Override
    protected void postLayout(ChartBounds pos)
    {
    }
}
