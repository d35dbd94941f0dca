/*
 * Lays out a chart data table as a vertical stack of LegendLayout entries, one per series in the
 * render context, and draws the table's outline and separator lines. The constructor builds the
 * entries and may reverse their list order. arrangeContent sizes each entry and records the
 * totals. positionChildren gives each entry a running offset. prepareLayout draws borders between
 * a format override and its restore. Separators and offsets both follow the order of the
 * columnLayouts list, so the reversal in the constructor also reverses the stack.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.drawing.GeometryMath;
import com.aspose.slides.internal.drawing.Span;
import com.aspose.slides.ms.System.IDisposable;

public class ChartColumnLayout extends LayoutNode2 {
    @Override
    protected void arrangeContent(ChartBounds bounds) {
        // Sizes every entry against 35% of the available width and the full height: bounds of 400
        // by 120 give each entry 140 by 120. Each entry's getOffsetY is added to the total width,
        // and the largest getOffsetX becomes the maximum item height.
        List.Enumerator<LegendLayout> enumerator = columnLayouts.iterator();
        float totalWidth = 0;
        float maxHeight = 0;
        try {
            while (enumerator.hasNext()) {
                final LayoutNode2 column = enumerator.next();
                column.setBounds(new ChartBounds(bounds.getWidth() * 0.35f, bounds.getHeight()));
                totalWidth += column.getOffsetY();
                if (column.getOffsetX() > maxHeight) {
                    maxHeight = column.getOffsetX();
                }
            }
        } finally {
            // The enumerator is disposed in finally only when it implements IDisposable, so
            // cleanup still runs if sizing throws.
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
        this.setTotalWidth(totalWidth);
        this.setMaxItemHeight(maxHeight);
    }

    @Override
    protected void prepareLayout() {
        // The override is applied to the parent's rectangle before super.prepareLayout and the
        // drawing run. The finally block restores it even if drawing throws, so later layout sees
        // the original format.
        final GeometryMath area = new GeometryMath(this.getParentNode().getAbsoluteX(), this.getParentNode().getAbsoluteY(),
                this.getParentNode().getOffsetX(), this.getParentNode().getOffsetY());
        final FormatOverrideApplier formatOverride = new FormatOverrideApplier(chartData.getRenderContext());
        formatOverride.overrideFormat(area.getRect());
        try {
            super.prepareLayout();
            final IChartRenderContext ctx = chartData.getRenderContext();
            final DataTable dataTable = (DataTable) chartData.getRenderContext().getChart().getChartDataTable();
            // Draws three outline segments with the data table's line format: the top edge, the
            // left edge and the bottom edge. Each is computed from this node's absolute position
            // and its offsets.
            if (dataTable.hasBorderOutline()) {
                LineDrawer.drawLine(new Span(this.getAbsoluteX(), this.getAbsoluteY()),
                        new Span(this.getAbsoluteX() + this.getOffsetX(), this.getAbsoluteY()),
                        chartData.getLayoutContext().getPalette(), (LineFormat) dataTable.getFormat().getLine(), ctx);
                LineDrawer.drawLine(new Span(this.getAbsoluteX(), this.getAbsoluteY()),
                        new Span(this.getAbsoluteX(), this.getAbsoluteY() + this.getOffsetY()),
                        chartData.getLayoutContext().getPalette(), (LineFormat) dataTable.getFormat().getLine(), ctx);
                LineDrawer.drawLine(new Span(this.getAbsoluteX(), this.getAbsoluteY() + this.getOffsetY()),
                        new Span(this.getAbsoluteX() + this.getOffsetX(),
                                this.getAbsoluteY() + this.getOffsetY()),
                        chartData.getLayoutContext().getPalette(), (LineFormat) dataTable.getFormat().getLine(), ctx);
            }
            if (dataTable.hasBorderHorizontal()) {
                float offset = 0;
                // Separators go only between entries, so n entries give n-1 lines. With entry
                // heights 20, 30 and 25, the lines sit 20 and 50 below the top.
                for (int i = 0; i < columnLayouts.size() - 1; i++) {
                    offset += columnLayouts.get_Item(i).getOffsetY();
                    LineDrawer.drawLine(new Span(this.getAbsoluteX(), this.getAbsoluteY() + offset),
                            new Span(this.getAbsoluteX() + this.getOffsetX(),
                                    this.getAbsoluteY() + offset),
                            chartData.getLayoutContext().getPalette(), (LineFormat) dataTable.getFormat().getLine(), ctx);
                }
            }
        } finally {
            formatOverride.restoreFormat();
        }
    }

    @Override
    protected void clearLayout(ChartBounds newBounds) {
        // do nothing
    }

    @Override
    protected void positionChildren(ChartBounds bounds) {
        // Each entry's offset is the sum of the getOffsetY values of the entries before it, so
        // heights 20, 30 and 25 give offsets 0, 20 and 50. markDirty flags each entry once its
        // offset is set.
        float offset = 0;
        for (int i = 0; i < columnLayouts.size(); i++) {
            columnLayouts.get_Item(i).setOffset(offset);
            offset += columnLayouts.get_Item(i).getOffsetY();
            columnLayouts.get_Item(i).markDirty();
        }
    }

    public final List<LegendLayout> getColumnLayouts() {
        return columnLayouts;
    }

    private DataTableLayout chartData;
    private List<LegendLayout> columnLayouts = new List<LegendLayout>();

    /**
     * Adds one LegendLayout per series, both as a child node and to columnLayouts, in series
     * order.
     */
    ChartColumnLayout(DataTableLayout dataTableLayout) {
        final IChartRenderContext ctx = dataTableLayout.getRenderContext();
        chartData = dataTableLayout;
        List.Enumerator<ChartSeries> enumerator = ctx.getAllSeries().iterator();
        try {
            while (enumerator.hasNext()) {
                ChartSeries cht = enumerator.next();
                LegendLayout column = new LegendLayout(cht);
                this.addChild(column);
                columnLayouts.addItem(column);
            }
        } finally {
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
        // Stacked column charts list their series in reverse order
        if (ChartTypeCharacterizer.isChartTypeColumn(((ChartSeries) chartData.getRenderContext().getAllSeries().get_Item(0)).getSeries().getType())
                && (ChartTypeCharacterizer.isStacked(
                ((ChartSeries) chartData.getRenderContext().getAllSeries().get_Item(0)).getSeries().getType())
                || ChartTypeCharacterizer.isPercentStacked(
                ((ChartSeries) chartData.getRenderContext().getAllSeries().get_Item(0)).getSeries().getType()))) {
            // Only columnLayouts is reversed; the child order from addChild stays in series order.
            // The test reads the first series, so the constructor expects the render context to
            // hold at least one series.
            columnLayouts.reverse();
        }
    }

    /**
     * Returns 2 as soon as any entry reports level 2, otherwise 1 if some entry reports 1,
     * otherwise 0. For entry levels 0, 1 and 0 the result is 1.
     */
    final int getMaxNestingLevel() {
        List.Enumerator<LegendLayout> enumerator = this.getColumnLayouts().iterator();
        int level = 0;
        try {
            while (enumerator.hasNext()) {
                int entryLevel = enumerator.next().getColumnLayouts().getMaxNestingLevel();
                if (entryLevel == 2) {
                    return 2;
                }
                if (entryLevel == 1 && level != 1) {
                    level = 1;
                }
            }
            return level;
        } finally {
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
    }
}
