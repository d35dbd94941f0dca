/*
 * Builds and places one cell for each label of a chart axis, as a strip of a data table. doMeasure
 * rebuilds the cells from the axis labels and measures each at an equal share of the available
 * width. It adds font-based padding to each cell and takes the tallest cell as this node's height.
 * arrangeRows then centers each cell in its column, and drawBorders draws the outline and column
 * separators chosen on the chart's data table. Both later steps divide by the cell count built
 * while measuring, so measuring has to run first.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.fn.FloatSize;
import com.aspose.slides.internal.fn.Span;

public class ChartDataTableLayout extends LayoutNode2 {
    /**
     * Cells built by the last measure, in axis label order; arrangeRows and drawBorders take the
     * column count from this list.
     */
    private List<NamedProvider> rows = new List<NamedProvider>();
    /**
     * Supplies the font size used for padding, plus the render context, chart and bounds used when
     * drawing borders.
     */
    private DataTableLayout context;
    private AxisElementBase axisElement;

    ChartDataTableLayout(DataTableLayout ctx, AxisElementBase axis) {
        context = ctx;
        axisElement = axis;
    }

    @Override
    protected void doMeasure(SizeF2 layoutSize) {
        // Children and the row list are cleared first, so measuring again does not stack duplicate
        // cells.
        clearChildren();
        rows.clear();
        for (AxisLabelElement labelItem : axisElement.labelItems) {
            final String label = labelItem.getDisplayText();
            NamedProvider node = new NamedProvider(label, context);
            rows.addItem(node);
            addChild(node);
        }

        float maxHeight = 0;
        // Every cell gets an equal column width and the full height: a 300-wide area with three
        // labels gives 100 per cell.
        final float rowWidth = layoutSize.getWidth() / rows.size();
        for (NamedProvider row : rows) {
            final FloatSize measured = row.createLayout(new SizeF2(rowWidth, layoutSize.getHeight())).getLayoutSize();
            // Padding is added after measuring, so both the stored cell size and the strip height
            // include it.
            measured.setHeight(measured.getHeight() + computePadding());
            
            row.setLayoutSize(new SizeF2(measured.toSizeF()));

            if (measured.getHeight() > maxHeight) {
                maxHeight = measured.getHeight();
            }
        }

        setLayoutWidth(layoutSize.getWidth());
        setLayoutHeight(maxHeight);
    }

    @Override
    protected void skipMeasure(SizeF2 layoutSize) {

    }
    
    @Override
    protected void drawBorders() {
        super.drawBorders();
        final ChartRenderContext2 renderContext = context.getRenderContext();
        final DataTable dataTable = (DataTable)context.getRenderContext().getChart().getChartDataTable();

        // Only the top, left and right edges are drawn here, each starting from this node's
        // absolute origin and using its offset size as width and height.
        if (dataTable.hasBorderOutline()) {
            //top
            LineDrawer.drawLine(
                    new Span(getAbsoluteX() + 0, getAbsoluteY() + 0),
                    new Span(getAbsoluteX() + getOffsetX(), getAbsoluteY() + 0),
                    context.getLayoutOptions().getBounds(),
                    (LineFormat)dataTable.getFormat().getLine(),
                    renderContext);
            //left
            LineDrawer.drawLine(
                    new Span(getAbsoluteX() + 0, getAbsoluteY() + 0),
                    new Span(getAbsoluteX() + 0, getAbsoluteY() + getOffsetY()),
                    context.getLayoutOptions().getBounds(),
                    (LineFormat)dataTable.getFormat().getLine(),
                    renderContext);
            //right
            LineDrawer.drawLine(
                    new Span(getAbsoluteX() + getOffsetX(), getAbsoluteY() + 0),
                    new Span(getAbsoluteX() + getOffsetX(), getAbsoluteY() + getOffsetY()),
                    context.getLayoutOptions().getBounds(),
                    (LineFormat)dataTable.getFormat().getLine(),
                    renderContext);
        }

        if (dataTable.hasBorderVertical()) {
            // Separators sit at each column's left edge: for width 300 and three cells, x is the
            // origin plus 0, 100 and 200, so the first one lies on the left outline.
            final float rowWidth = getOffsetX() / rows.size();

            for (int i = 0; i < rows.size(); i++) {
                float x = getAbsoluteX() + i * rowWidth;
                LineDrawer.drawLine(
                        new Span(x, getAbsoluteY()),
                        new Span(x, getAbsoluteY() + getOffsetY()),
                        context.getLayoutOptions().getBounds(),
                        (LineFormat)dataTable.getFormat().getLine(),
                        renderContext);
            }
        }
    }

    @Override
    protected void arrangeRows(SizeF2 size) {
        float rowWidth = size.getWidth() / rows.size();

        for (int i = 0; i < rows.size(); i++) {
            NamedProvider row = rows.get_Item(i);
            
            // Centers the cell in its column: with column width 100 and a 40-wide cell, cell 1
            // starts at 100 + 50 - 20 = 130; vertically it is centered in this node's height.
            row.setRelativeX(i * rowWidth + rowWidth / 2 - row.getOffsetX() / 2);
            row.setRelativeY(getOffsetY() / 2 - row.getOffsetY() / 2);
            row.markDirty();
        }
    }
    
    /**
     * Padding is 15 percent of the data table's font size, so 12 pt text gives 1.8.
     */
    final float computePadding() {
        return context.getStyle().getFontSize() * 0.15f;
    }
}
