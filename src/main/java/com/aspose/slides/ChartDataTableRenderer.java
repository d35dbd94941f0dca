/*
 * Renders a chart's data table, or lays it out when measureOnly is true, as a grid. The grid has
 * one column per category and one row per series in legend order. Category text runs along the top
 * strip, series names sit in a row header left of x, and each point's formatted value is centred
 * in its cell. renderDataTable derives the geometry from the shared ChartRenderContext2, then
 * draws the outline, horizontal separators, column lines with category text, and finally each
 * series row. drawLegendKey picks the key glyph from the entry type and the series chart type.
 * Each drawing block opens its own Graphics and disposes it in a finally.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.runtime.AnyElementData;
import com.aspose.slides.internal.fn.Brush;
import com.aspose.slides.internal.fn.GeometryMath;
import com.aspose.slides.internal.fn.Measure;
import com.aspose.slides.internal.fn.Rectangle;
import com.aspose.slides.internal.fn.SizeF2;
import com.aspose.slides.internal.fn.Span;
import com.aspose.slides.internal.fo.Graphics;
import com.aspose.slides.ms.System.StringUtil;

public class ChartDataTableRenderer {

    /**
     * Returns without drawing when the X rotation is negative or the chart has no data table.
     * Otherwise measureOnly picks the call used for each element. When it is false, LabelDrawer
     * and drawLegendKey are called with barOffset. When it is true, LineDrawer,
     * TextDrawer.drawTextLayout and LegendLayout2.layoutSeriesGraphic are called instead, without
     * barOffset.
     */
    static void renderDataTable(int x, int y, int width, boolean measureOnly, ChartRenderContext2 context) {
        if (context.getChart().getRotation3D().getRotationX() < 0)
            return;

        if (!context.getChart().hasDataTable())
            return;

        final IRotation3D rotation3d = context.getChart().getRotation3D();
        // Depth percent and gap depth are masked with 0xffff and divided by 100. For example, a
        // base depth of 20 with depth 100 gives 20, and a gap depth of 150 then gives barOffset 20
        // + 1.5 * 20 = 50. The gap depth is read from series 0's group, so the chart must have at
        // least one series.
        final float depth = context.getFrontWall().getBaseDepth()
                * ((float) (rotation3d.getDepthPercents() & 0xffff) / 100.0f);
        final float barOffset = depth
                + (float) (context.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup()
                .getGapDepth() & 0xffff) / 100.0f * depth;

        DataTable truncatedDataTable = ((DataTable) context.getChart().getChartDataTable());

        // Integer arithmetic: the height of "a" scaled by resolution/300 and truncated. For
        // example, height 12 at resolution 150 gives 6, which pushes the category text down from
        // y.
        int dataTableOffsetFix = TextDrawer.measureString("a", context.getDataTableLayout().getFont()).getBounds()
                .getHeight() * context.getPrimaryAxis().getResolution() / 300;

        // The Measure's width is used as the table's vertical extent and its offset as the
        // row-header width left of x. dataTableHeight adds the layout's top offset to that extent.
        Measure tableSize = context.getDataTableLayout().getRowHeader().getSize();
        int dataTableHeight = tableSize.getWidth() + context.getDataTableLayout().getTopOffset();

        int i;

        SizeF2 legendKeySize = LegendLayout2.measureEntryBounds(context).getSize();

        // The order of this list fixes the row order. Row i shows orderedEntries[i].
        List<LegendEntry2> orderedEntries = LegendLayout2.orderSeriesForLegend(true, measureOnly,
                context.getDataTableLayout().getLegend(), context);

        Rectangle plotRect = new Rectangle(x, y, width, dataTableHeight);

        // tableRect widens the plot column area to the left by the header width. For example, x
        // 100, offset 40 and width 300 give a rect from 60 spanning 340, starting topOffset below
        // y.
        Rectangle tableRect = new Rectangle(
                x - tableSize.getOffset(),
                context.getDataTableLayout().getTopOffset() + y,
                tableSize.getOffset() + width,
                tableSize.getWidth());

        // plotRect's left, bottom and right edges are drawn, with no top edge. Clipping to
        // tableRect happens only after these three lines.
        if (truncatedDataTable.hasBorderOutline()) {
            Graphics graphics = new Graphics();
            try {
                // left line
                graphics.drawLine(
                        plotRect.getLeft(), plotRect.getTop(),
                        plotRect.getLeft(), plotRect.getBottom());
                // bottom line
                graphics.drawLine(
                        plotRect.getLeft(), plotRect.getBottom(),
                        plotRect.getRight(), plotRect.getBottom());
                // right line
                graphics.drawLine(
                        plotRect.getRight(), plotRect.getBottom(),
                        plotRect.getRight(), plotRect.getTop());

                graphics.setClip(tableRect.toRectangle());
                Brush brush = context.getDataTableLayout().getBorderBrush().getBrush();
                if (!measureOnly)
                    LabelDrawer.drawLabel(brush.getBrush(), Brush.DEFAULT.getBrush(), context, graphics, (LineFormat) truncatedDataTable.getFormat().getLine(), (FillFormat) truncatedDataTable.getFormat().getFill(), 1, barOffset);
                else {
                    // In the measure path both rectangles are passed to LineDrawer, while the
                    // other path makes a single drawLabel call.
                    LineDrawer.drawLines(brush.getBrush(), Brush.DEFAULT.getBrush(), context, GeometryMath.fromRectangle(plotRect).toRectangle(), (Format) truncatedDataTable.getFormat());
                    LineDrawer.drawLines(brush.getBrush(), Brush.DEFAULT.getBrush(), context, GeometryMath.fromRectangle(tableRect).toRectangle(), (Format) truncatedDataTable.getFormat());
                }
            } finally {
                graphics.dispose();
            }
        }

        //horizontal
        float rowHeight = ((float) tableSize.getWidth()) / orderedEntries.size();//each series row height
        if (truncatedDataTable.hasBorderHorizontal()) {
            Graphics graphics = new Graphics();
            try {
                // Starts at 1 so only separators between rows are drawn. With 3 rows they fall at
                // 20 and 40 below tableRect's top, and the outline supplies the outer edges.
                for (i = 1; i < orderedEntries.size(); i++) {
                    float lineStartX = tableRect.getX();
                    float lineStartY = tableRect.getY() + i * rowHeight;
                    float lineEndX = tableRect.getRight();
                    float lineEndY = tableRect.getY() + i * rowHeight;
                    graphics.drawLineSegment(lineStartX, lineStartY, lineEndX, lineEndY);
                    graphics.flush();
                }

                Brush brush = context.getDataTableLayout().getBorderBrush().getBrush();

                if (!measureOnly)
                    LabelDrawer.drawLabel(brush.getBrush(), Brush.DEFAULT.getBrush(), context, graphics, (LineFormat) truncatedDataTable.getFormat().getLine(), (FillFormat) truncatedDataTable.getFormat().getFill(), 1, barOffset);
                else
                    LineDrawer.drawLineFill(brush.getBrush(), context, graphics, (LineFormat) truncatedDataTable.getFormat().getLine(), null);
            } finally {
                graphics.dispose();
            }
        }

        int categoryCount = ChartRenderContext2.maxCategoryCount(context.getAllSeries());
        int currentSeries;
        int currentCategory;
        AnyElementData labelFormat = context.getDataTableLayout().getTextFormat();
        // Float division. With zero categories it is Infinity, and the category loop does not run.
        float singleCategoryWidth = ((float) width) / (float) categoryCount; //each category width

        //render text

        List<DataPoint> dataPoints = context.getCategories2();
        List<DataPoint>[] seriesPointArray = context.getCategoryLevels();

        // useValueFormatting switches category text from axis category formatting to number
        // formatting. It is true when the axis shows category labels, or when category levels
        // exist, though the latter case ends in the exception below.
        boolean shouldRenderCategoryLabel = context.getPrimaryAxis().hasCategoryLabels() && dataPoints.size() > 0;
        boolean useValueFormatting = seriesPointArray != null && seriesPointArray.length > 0 && dataPoints.size() > 0
                || shouldRenderCategoryLabel;

        for (currentCategory = 0; currentCategory < categoryCount; currentCategory++) {
            // Draws a line at the left edge of each column, including column 0, from plotRect's
            // top down the layout height. The lines between cells inside series rows are drawn
            // separately in the point loop.
            if (truncatedDataTable.hasBorderVertical()) {
                Graphics graphics = new Graphics();
                try {

                    float lineStartX = (float) x + currentCategory * singleCategoryWidth;
                    float lineStartY = (float) plotRect.getY();
                    float lineEndX = (float) x + currentCategory * singleCategoryWidth;
                    float lineEndY = (float) plotRect.getY() + context.getDataTableLayout().getHeight();
                    graphics.drawLineSegment(lineStartX, lineStartY, lineEndX, lineEndY);
                    Brush brush = context.getDataTableLayout().getBorderBrush().getBrush();

                    if (!measureOnly)
                        LabelDrawer.drawLabel(brush.getBrush(), Brush.DEFAULT.getBrush(), context, graphics, (LineFormat) truncatedDataTable.getFormat().getLine(), (FillFormat) truncatedDataTable.getFormat().getFill(), 1, barOffset);
                    else
                        LineDrawer.drawLineFill(brush.getBrush(), context, graphics, (LineFormat) truncatedDataTable.getFormat().getLine(), null);
                } finally {
                    graphics.dispose();
                }
            }

            // Reversed plot order maps column c to point n-c-1. For example, with 4 categories,
            // column 0 shows point 3.
            int pointIndex = context.getPrimaryAxis().getAxis().isPlotOrderReversed() ? categoryCount - currentCategory - 1 : currentCategory;
            String pointText = StringUtil.EMPTY;
            // A column past the end of the category list keeps empty text. This happens when
            // another series supplies more categories than getCategories2 holds.
            if (pointIndex <= context.getCategories2().size() - 1) {
                DataPoint dataPoint = dataPoints.get_Item(pointIndex);
                if (useValueFormatting == false)
                    pointText = AxisMeasurer.formatCategoryText(dataPoint.getValue(), context.getPrimaryAxis());
                else {
                    String first = pointIndex < dataPoints.size() ? dataPoint.getValueFormat() : StringUtil.EMPTY;
                    boolean third = pointIndex < dataPoints.size() && dataPoint.isSourceLinked();
                    pointText = ChartLabelLayout.formatValue(dataPoint.getValue(), first, third);
                }
            }

            // The text cell spans one category width and starts dataTableOffsetFix below y,
            // shrinking by the same amount so its bottom stays at the layout height.
            GeometryMath textRect = new GeometryMath(
                    (float) x + currentCategory * singleCategoryWidth,
                    (float) y + dataTableOffsetFix,
                    singleCategoryWidth,
                    context.getDataTableLayout().getHeight() - dataTableOffsetFix);

            if (!measureOnly)
                LabelDrawer.drawText(textRect.toRectangle(), pointText, 0, context.getDataTableLayout().getTextFormat(), context.getDataTableLayout().getTextBrush().getBrush(), 1, 2, context, barOffset);
            else
                TextDrawer.drawTextLayout(textRect.toRectangle(), pointText, 0, context.getDataTableLayout().getTextFormat(), context.getDataTableLayout().getTextBrush().getBrush(), 1, 2, context);

        }

        // This check runs only after the whole category strip has been drawn, so that output is
        // already issued when the exception is thrown.
        if (seriesPointArray != null && seriesPointArray.length > 0 && context.getCategories2().size() > 0) {
            // parent category labels are not supported
            throw new NotImplementedException("RenderParentCategoryLabel");
        }

        String legendText;
        for (currentSeries = 0; currentSeries < orderedEntries.size(); ++currentSeries) {
            LegendEntry2 legendEntry = orderedEntries.get_Item(currentSeries);
            SeriesRenderer series = legendEntry.getSeries();
            // Rows start at tableRect's top, which already includes the layout top offset. For
            // example, rowHeight 20 puts row 2 at top + 40.
            float rowY = tableRect.getY() + (float) currentSeries * rowHeight;

            float keySpan = 0;
            if (truncatedDataTable.getShowLegendKey()) {
                float keyY = rowY;

                // The key box starts legendPadding inside the table's left edge. It is as wide as
                // the measured legend entry and as tall as the row.
                GeometryMath legendKeyRect = new GeometryMath(
                        (float) tableRect.getX() + LegendLayout2.legendPadding,
                        keyY,
                        legendKeySize.getWidth(),
                        rowHeight).toRectangle();

                if (!measureOnly)
                    drawLegendKey(legendKeyRect, legendEntry, context, barOffset);
                else
                    LegendLayout2.layoutSeriesGraphic(legendKeyRect, legendEntry, context);

                // keySpan shifts the series name right past the key. It stays 0 when legend keys
                // are hidden, so the name then starts at the header's left edge.
                keySpan = LegendLayout2.legendPadding + legendKeySize.getWidth();
            }

            legendText = series.getSeriesName();
            SizeF2 textSize = TextDrawer.measureText(legendText, context.getDataTableLayout().getFont()).getSize();
            // The series name is centred vertically in its row. For example, rowY 60, rowHeight 20
            // and text height 10 give labelY 65.
            float legendCenterY = rowY + rowHeight / 2;
            float labelY = legendCenterY - textSize.getHeight() / 2;
            float labelX = (float) x - tableSize.getOffset() + keySpan;

            Span legendPos = new Span(labelX, labelY);
            if (!measureOnly)
                LabelDrawer.drawText(new GeometryMath(legendPos.toPoint(), textSize.getSize()), legendText, 0, labelFormat, context.getDataTableLayout().getTextBrush().getBrush(), 2, 2, context, barOffset);
            else
                TextDrawer.drawTextLayout(new GeometryMath(legendPos.toPoint(), textSize.getSize()), legendText, 0, labelFormat, context.getDataTableLayout().getTextBrush().getBrush(), 1, 2, context);

            for (int pointIndex = 0; pointIndex < series.getPoints().size(); pointIndex++) {
                // A line is drawn at the right edge of each cell except the last, limited to this
                // row's height. It is drawn before the empty-point check, so empty cells still get
                // their separator.
                if (truncatedDataTable.hasBorderVertical())
                    if (pointIndex < series.getPoints().size() - 1) {
                        Graphics graphics = new Graphics();
                        try {

                            float lineStartX = (float) x + (pointIndex + 1) * singleCategoryWidth;

                            float lineStartY = rowY;

                            float lineEndX = (float) x + (pointIndex + 1) * singleCategoryWidth;
                            float lineEndY = rowY + rowHeight;

                            graphics.drawLineSegment(lineStartX, lineStartY, lineEndX, lineEndY);

                            Brush brush = context.getDataTableLayout().getBorderBrush().getBrush();
                            if (!measureOnly)
                                LabelDrawer.drawLabel(brush.getBrush(), Brush.DEFAULT.getBrush(), context, graphics, (LineFormat) truncatedDataTable.getFormat().getLine(), (FillFormat) truncatedDataTable.getFormat().getFill(), 1, barOffset);
                            else
                                LineDrawer.drawLineFill(brush.getBrush(), context, graphics, (LineFormat) truncatedDataTable.getFormat().getLine(), null);
                        } finally {
                            graphics.dispose();
                        }
                    }
                // The category index is reversed against the series' own point count, so reversal
                // here depends on how many points this series has.
                int categoryIndex = context.getPrimaryAxis().getAxis().isPlotOrderReversed() ? series.getPoints().size() - pointIndex - 1 : pointIndex;

                DataPointFormatter point2 = (DataPointFormatter) series.getPoints().get_Item(categoryIndex);
                // Empty points leave their cell blank but keep the row going.
                if (point2.isEmptyPoint())
                    continue;

                String format = point2.getValueFormat();
                // The value is formatted without source linking, using only the point's own format
                // string.
                legendText = ChartLabelLayout.formatValue(point2.getEffectiveValue(), format, false);

                // the measured size of the value replaces the series name size
                TextDrawer.measureText(legendText, context.getDataTableLayout().getFont()).copySizeTo(textSize);

                // Reversal is applied again against categoryCount, so a reversed index maps back
                // to its displayed column. For example, with 4 categories and 4 points, pointIndex
                // 0 becomes categoryIndex 3 and then column 0. The text is centred: with column 1,
                // width 50 and text width 20, it starts at x + 50 + 25 - 10 = x + 65.
                float x1 = (float) x + (context.getPrimaryAxis().getAxis().isPlotOrderReversed() ? categoryCount - categoryIndex - 1 : categoryIndex) * singleCategoryWidth + singleCategoryWidth / 2 - textSize.getWidth() / 2;
                // The text height here is the value's measured height, centred on the same row
                // centre as the series name.
                float y1 = legendCenterY - textSize.getHeight() / 2;

                Span valuePos = new Span(x1, y1);

                if (!measureOnly)
                    LabelDrawer.drawText(
                            new GeometryMath(valuePos.toPoint(), textSize.getSize()),
                            legendText, 0, labelFormat,
                            context.getDataTableLayout().getTextBrush().getBrush(),
                            1, 2, context, barOffset);
                else
                    TextDrawer.drawTextLayout(new GeometryMath(valuePos.toPoint(), textSize.getSize()), legendText, 0, labelFormat, context.getDataTableLayout().getTextBrush().getBrush(), 1, 2, context);
            }
        }
    }

    /**
     * Entry type 2 gets a data-point line, type 1 gets a glyph chosen by series chart type, and
     * any other type draws nothing. depthOffset is passed through to every drawLabel and series
     * draw call.
     */
    private static void drawLegendKey(GeometryMath rect,
                                      LegendEntry2 entry,
                                      ChartRenderContext2 context,
                                      float depthOffset) {

        // data point entry
        if (entry.getType() == 2) {
            // Both ends sit on the box's vertical centre line, so the key is a horizontal stroke
            // across the full box width. It uses the point's own line and fill formats.
            Span start = new Span(rect.getX(), rect.getY() + rect.getHeight() / 2);
            Span end = new Span(rect.getRight(), rect.getY() + rect.getHeight() / 2);
            Graphics graphics = new Graphics();
            try {
                graphics.setPath(start.toPoint(), end.toPoint());
                Brush brush = entry.getDataPoint().getPoint().getBrush();

                LabelDrawer.drawLabel(
                        brush.getBrush(), Brush.DEFAULT.getBrush(), context, graphics, (LineFormat) entry.getDataPoint().getDataPoint().getFormat().getLine(), (FillFormat) entry.getDataPoint().getDataPoint().getFormat().getFill(), 1, depthOffset);
            } finally {
                graphics.dispose();
            }
        // series entry
        } else if (entry.getType() == 1) {
            Graphics graphics;
            SeriesRenderer series = entry.getSeries();
            SeriesRenderer markerSeries = entry.getSeries();
            if (ChartTypeCharacterizer.isChartTypeBubble(series.getSeries().getType())) {
                // The bubble key is a square of the legend key size. It is placed at the box's
                // left and centred vertically.
                float circleSideSize = context.getLegendSettings().getKeySize();

                GeometryMath bounds = new GeometryMath(
                        rect.getX(),
                        rect.getY() + (rect.getHeight() - circleSideSize) / 2,
                        circleSideSize, circleSideSize);

                graphics = new Graphics();

                try {
                    graphics.setBounds(bounds.toRectangle());

                    series.drawFilledArea(graphics, depthOffset);
                    series.drawPattern(graphics, depthOffset);
                } finally {
                    graphics.dispose();
                }
            } else if (ChartTypeCharacterizer.isLineLikeChartType(series.getSeries().getType())) {
                if (series.getSeries().getFormat().getLine().getFillFormat().getFillType() != 0 || series.getSeries().getFormat().getLine().getFillFormat().getFillType() != -1) {
                    graphics = new Graphics();
                    try {
                        graphics.drawLineSegment(rect.getX(), rect.getY() + rect.getHeight() / 2,
                                rect.getX() + rect.getWidth(), rect.getY() + rect.getHeight() / 2);
                        series.drawPattern(graphics, depthOffset);

                    } finally {
                        graphics.dispose();
                    }
                }

                // A marker is drawn unless the symbol code is 4.
                if (markerSeries.getSeries().getMarker().getSymbol() != 4) {
                    float x = rect.getX() + rect.getWidth() / 2;
                    float y = rect.getY() + rect.getHeight() / 2;
                    // The marker's own size is used only when it is non-zero and no larger than
                    // rowHeight times defaultGapRatio. Otherwise that product is used, which keeps
                    // markers from overflowing the row.
                    float size = markerSeries.getSeries().getMarker().getSize() == 0 || !(markerSeries.getSeries().getMarker().getSize() <= rect.getHeight() * ChartLayoutConstants.defaultGapRatio) ? rect.getHeight() * ChartLayoutConstants.defaultGapRatio : markerSeries.getSeries().getMarker().getSize();
                    markerSeries.getMarkers().drawMarker(x, y, size);
                }
            } else if (ChartTypeCharacterizer.isChartTypeStock(series.getSeries().getType())) {
                // stock series get no legend key
            } else {
                // Other chart types get a rectangle as wide as the key box and as tall as the
                // legend key size, centred vertically on the box.
                float width = rect.getWidth();
                float height = context.getLegendSettings().getKeySize();

                GeometryMath barRect = new GeometryMath(
                        rect.getX() - width / 2,
                        rect.getY() + rect.getHeight() / 2 - height / 2,
                        width, height);

                graphics = new Graphics();

                try {
                    // The bar area is set as fill bounds, then the series fill is drawn followed
                    // by its pattern, so the pattern lies on top.
                    graphics.setFillBounds(barRect.toRectangle());

                    series.drawFilledArea(graphics, depthOffset);
                    series.drawPattern(graphics, depthOffset);
                } finally {
                    graphics.dispose();
                }
            }

        }
    }

}
