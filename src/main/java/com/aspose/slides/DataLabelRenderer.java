/*
 * Draws chart data labels, turning layout entries into formatted label text drawn inside computed
 * rectangles. drawDataLabels walks a list of LabelLayoutInfo entries. For each one it measures the
 * label with ChartLabelLayout.computeLabelBounds, derives a top-left corner from the entry's
 * anchor point and hands it to ChartLabelLayout.positionLabel. It then passes the label's
 * text-block bounds through addDataLabel to drawDataLabel. drawDataLabel resolves the series,
 * point and label, builds category, value and bubble-size strings, joins those enabled by the
 * label format, and calls LabelDrawer.drawLabel. computeLabelAnchor is a standalone helper that
 * returns a point at the bottom centre of a label box.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.ICollection;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.internal.runtime.AnyElementData;
import com.aspose.slides.internal.drawing.Color;

/**
 * Constructs data label bounds and invokes the labeling routine to render each
 * point's value text.
 *
 * Evaluates the associated data label formatting options to compose the
 * displayed string (value, category, series name) and positions the resulting
 * drawing primitive inside the bounds determined by upstream layout logic.
 */
public class DataLabelRenderer {

    /**
     * Returns the horizontal centre of the box and a vertical point one label height below
     * labelTop, moved up by half the default line width for pie anchors and down otherwise. With
     * left 10, width 40, top 5 and height 20 it gives x 30 and y 25 minus or plus that half width.
     */
    static com.aspose.slides.internal.drawing.Span computeLabelAnchor(ChartRenderContext2 chartCtx,
                                                                 float labelLeft, float labelWidth,
                                                                 float labelTop, float labelHeight,
                                                                 boolean isPieLabelAnchor) {
        float margin = ChartDefaults.defaultLineWidth / 2.0f;
        float anchorTop = (isPieLabelAnchor) ? labelHeight - margin : labelHeight + margin;
        return new com.aspose.slides.internal.drawing.Span(labelLeft + labelWidth / 2.0f, labelTop + anchorTop);
    }

    /**
     * Copies the Rectangle into a GeometryMath with the same x, y, width and height, because
     * drawDataLabel takes that type, and forwards every other argument unchanged.
     */
    static void addDataLabel(List<SeriesRenderer> series, int seriesIndex, int idx,
                             com.aspose.slides.internal.drawing.Rectangle bounds,
                             ChartRenderContext2 chartRenderInf, AxisRenderer axisRenderer,
                             float weight) {
        drawDataLabel(series, seriesIndex, idx,
                new com.aspose.slides.internal.drawing.GeometryMath(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight()).copy(),
                chartRenderInf, axisRenderer, weight);
    }

    /**
     * Draw a data label.
     * 
     * @param series The list of series.
     * @param seriesIndex The index of the series the label belongs to.
     * @param idx The index of the data point the label containing value of.
     * @param rect The coordinates of the data point placed to anchor by.
     * @param chartRenderInf The chart rendering information.
     * @param axisRenderer The corresponding axis renderer.
     */
    static void drawDataLabel(List<SeriesRenderer> series, int seriesIndex, int idx,
                              com.aspose.slides.internal.drawing.GeometryMath rect,
                              ChartRenderContext2 chartRenderInf, AxisRenderer axisRenderer,
                              float weight) {
        SeriesRenderer serie = series.get_Item(seriesIndex);
        DataPointFormatter point = (DataPointFormatter) serie.getPoints().get_Item(idx);
        DataLabelFormatter label = point.getDataLabel();
        // A hidden label still draws when it has custom text, and a visible label with no custom
        // text also continues.
        if (!label.getLabel().isVisible() && com.aspose.slides.ms.System.StringHelper.isEmpty(label.getTextBlock().getText())) return;
        // Only labels without a manual Y position (NaN) are culled when the rectangle starts above
        // zero or ends below the chart's bottom edge. Manually placed labels are drawn wherever
        // they are.
        if (com.aspose.slides.ms.System.DoubleHelper.isNaN(label.getLabel().getY())) {
            if ((rect.getY() < 0)
                    || (rect.getBottom() > chartRenderInf.getChartY() + chartRenderInf.getChartHeight())) {
                return;
            }
        }

        // Percent formatting survives only in the category branch, when the index is within range,
        // the category node is collapsed and the number format is linked to source. Every other
        // path clears it.
        boolean isPercent = true;
        boolean isNegative;

        boolean hasCategories;
        List<CategoryGroupNode> categories;

        // Axis kind 0 reads the primary categories and any other kind reads the secondary ones.
        // hasCategories is judged from the chart data, but the nodes come from the render context.
        if (axisRenderer.getAxisKind() == 0) {
            ICollection chartCategories = chartRenderInf.getChart().getChartData().getCategories();
            hasCategories = chartCategories != null && chartCategories.size() > 0;
            categories = chartRenderInf.getCategories2();
        } else {
            ICollection secondaryCategories = chartRenderInf.getChart().getChartData().getSecondaryCategories();
            hasCategories = secondaryCategories != null && secondaryCategories.size() > 0;
            categories = chartRenderInf.getSecondaryCategories2();
        }

        String numberFormat = label.getLabel().getDataLabelFormat().getNumberFormat();
        // A "General" format counts as linked to source, so the point's own formats are used
        // below.
        boolean isNumberFormatLinkedToSource = label.getLabel().getDataLabelFormat().isNumberFormatLinkedToSource()
            || "General".equals(label.getLabel().getDataLabelFormat().getNumberFormat());

        String seriesName = serie.getSeriesName();
        String categoryName;

        // For series plotted on X values, the category text is the formatted X value. When the
        // format is linked, the point's X format replaces the label format and also decides
        // whether the text counts as negative-in-red.
        if (ChartTypeCharacterizer.isSeriesUsesXValueCoordinate(serie.getSeries().getType())) {
            Double rawX = point.getXValue();
            categoryName = ChartLabelLayout.formatValue(rawX, numberFormat, false);
            if (isNumberFormatLinkedToSource) {
                categoryName = ChartLabelLayout.formatValue(rawX, point.getXFormat(), false);
                isNegative = ChartLabelLayout.isNegativeRed(rawX, point.getXFormat());
            } else {
                isNegative = false;
            }
            isPercent = false;
        } else if (hasCategories) {
            // An index past the end of the category nodes yields an empty label here and an empty
            // category name below.
            String category = (idx < categories.size())
                    ? categories.get_Item(idx).getLabel()
                    : "";
            if (idx >= categories.size() || !categories.get_Item(idx).isCollapsed()) {
                isPercent = false;
            }
            if (isNumberFormatLinkedToSource) {
                // With a linked format, the category node's label string becomes the number format
                // used for the category and value text that follow.
                numberFormat = category;
            } else {
                isPercent = false;
            }
            // A null format falls back to the axis's number format.
            numberFormat = numberFormat != null ? numberFormat : axisRenderer.getAxis().getNumberFormat();

            if (idx < categories.size()) {
                Object val = categories.get_Item(idx).getValue();
                int parsedIndex = AxisTickCalculator.parseCategoryValue(val, false);
                Object experiment = categories.get_Item(idx).getValue();
                // A parse result of -1 means the category value is not shown, so the name is left
                // empty.
                categoryName = parsedIndex == -1 ? com.aspose.slides.ms.System.StringHelper.EMPTY : ChartLabelLayout.formatValue(experiment, numberFormat, isPercent);
                isNegative = (isNumberFormatLinkedToSource) ? ChartLabelLayout.isNegativeRed(val, numberFormat) : false;
            } else {
                categoryName = com.aspose.slides.ms.System.StringHelper.EMPTY;
                isNegative = false;
            }
        } else {
            // Without categories, the category text comes from the axis renderer's pendingItems at
            // the same index, or is empty when the index is out of range.
            categoryName = idx < axisRenderer.pendingItems.size()
                    ? ChartLabelLayout.formatValue(axisRenderer.pendingItems.get_Item(idx), numberFormat, false)
                    : com.aspose.slides.ms.System.StringHelper.EMPTY;
            isNegative = (idx < axisRenderer.pendingItems.size() && isNumberFormatLinkedToSource)
                    ? ChartLabelLayout.isNegativeRed(axisRenderer.pendingItems.get_Item(idx), numberFormat)
                    : false;
            isPercent = false;
        }
        // The value is read against the paired axis. On a log axis it is converted back with
        // fromLogScale and used as is. Otherwise it is multiplied by the axis scale factor, so 2.5
        // with a factor of 1000 becomes 2500.
        AxisRenderer pairedAxis = AxisMeasurer.getPairedAxis(axisRenderer);
        double effectiveValue = point.getEffectiveValue();
        effectiveValue = (pairedAxis.getAxis().isLogarithmic())
                ? pairedAxis.fromLogScale(effectiveValue)
                : effectiveValue;
        double evRemainder = (pairedAxis.getAxis().isLogarithmic()) ? effectiveValue :
                (effectiveValue * AxisMeasurer.getScaleFactor(pairedAxis));

        String valueOfNumber = ChartLabelLayout.formatValue(evRemainder, numberFormat, isPercent);
        boolean isValueNegative;
        // When linked, the format is the point's label text if the series' default label format is
        // also linked, and the point's value format otherwise. The negative-in-red test always
        // uses the value format.
        if (isNumberFormatLinkedToSource) {
            String tmpLabel = (label.getLabel().getParentSeries().getLabels().getDefaultDataLabelFormat().isNumberFormatLinkedToSource())
                    ? point.getLabelText()
                    : point.getValueFormat();
            valueOfNumber = ChartLabelLayout.formatValue(evRemainder, tmpLabel, false);
            isValueNegative = ChartLabelLayout.isNegativeRed(evRemainder, point.getValueFormat());
        } else {
            isValueNegative = false;
        }
        // The bubble size follows the same rule: the label format first, then the point's
        // bubble-size format when linked.
        String serieBubbleSize = ChartLabelLayout.formatValue(point.getBubbleSize(), numberFormat, isPercent);
        if (isNumberFormatLinkedToSource)
            serieBubbleSize = ChartLabelLayout.formatValue(point.getBubbleSize(), point.getBubbleSizeFormat(), false);

        // An empty or null separator falls back to ",".
        String separator = !com.aspose.slides.ms.System.StringHelper.isEmpty(label.getLabel().getDataLabelFormat().getSeparator()) ? label.getLabel().getDataLabelFormat().getSeparator() : ",";

        AnyElementData popupData = label.getAnyElement();
        // This colour goes to drawLabel and is replaced by red when either the category or the
        // value is negative-in-red.
        Color backgroundColor = label.getFrame().copy();

        int pointIndex = Operators.castToInt32(label.getPointIndex(), 13);

        // The legend entry size sets both the key graphic's size and how far the label text is
        // shifted when a key is shown.
        com.aspose.slides.internal.drawing.SizeF2 size = LegendLayout2.measureLegendEntry(chartRenderInf).copy();

        // The rectangle is converted to ints here, and these ints feed both the text-block bounds
        // and the final label rectangle.
        int rectLeft = Operators.castToInt32(rect.getX(), 13);
        int rectTop = Operators.castToInt32(rect.getY(), 13);
        int rectWidth = Operators.castToInt32(rect.getWidth(), 13);
        int rectHeight = Operators.castToInt32(rect.getHeight(), 13);

        IDataLabelFormat dataLabelFormat = label.getLabel().getDataLabelFormat();
        int legendEntryMargin = ChartLabelLayout.labelMargin;
        // the text block bounds grow by the margin; horizontally only when a legend key is shown
        label.textBlock.bounds =
                new com.aspose.slides.internal.drawing.Rectangle(
                        dataLabelFormat.getShowLegendKey() ? rectLeft - legendEntryMargin : rectLeft,
                        rectTop - legendEntryMargin,
                        dataLabelFormat.getShowLegendKey() ? rectWidth + legendEntryMargin * 2 : rectWidth,
                        rectHeight + legendEntryMargin * 2);

        // Called right after the assignment so the text block reflects its new bounds.
        label.textBlock.updateBounds();

        // The key graphic is laid out at the rectangle's top-left corner, and the text rectangle
        // is shifted right and narrowed by the key width. A left of 100 and width of 60 with a
        // 12-wide key give 112 and 48.
        if (dataLabelFormat.getShowLegendKey()) {
            LegendLayout2.layoutPointGraphic(new com.aspose.slides.internal.drawing.GeometryMath(rect.getX(), rect.getY(), size.getWidth(), size.getHeight()).copy(), serie, point);
            rectLeft += Operators.castToInt32(size.getWidth(), 13);
            rectWidth -= Operators.castToInt32(size.getWidth(), 13);
        }

        // Parts are joined in a fixed order: series name, category, value, then bubble size, which
        // applies only to bubble chart types. A separator goes in only when text has already built
        // up, so "S1", "Q1" and "5" with "," give "S1,Q1,5", and an empty series name adds no
        // leading separator.
        String text = com.aspose.slides.ms.System.StringHelper.EMPTY;
        if (com.aspose.slides.ms.System.StringHelper.isEmpty(label.getTextBlock().getText())) {
            if (dataLabelFormat.getShowSeriesName()) {
                text = com.aspose.slides.ms.System.StringHelper.concat(text, seriesName);
            }
            if (dataLabelFormat.getShowCategoryName()) {
                text = (!com.aspose.slides.ms.System.StringHelper.isEmpty(text)) ? com.aspose.slides.ms.System.StringHelper.concat(text, separator) : text;
                text = com.aspose.slides.ms.System.StringHelper.concat(text, categoryName);
            }
            if (dataLabelFormat.getShowValue()) {
                text = (!com.aspose.slides.ms.System.StringHelper.isEmpty(text)) ? com.aspose.slides.ms.System.StringHelper.concat(text, separator) : text;
                text = com.aspose.slides.ms.System.StringHelper.concat(text, valueOfNumber);
            }
            if (dataLabelFormat.getShowBubbleSize()
                    && ChartTypeCharacterizer.isChartTypeBubble(serie.getSeries().getType())) {
                text = (!com.aspose.slides.ms.System.StringHelper.isEmpty(text)) ? com.aspose.slides.ms.System.StringHelper.concat(text, separator) : text;
                text = com.aspose.slides.ms.System.StringHelper.concat(text, serieBubbleSize);
            }
        } else
            text = label.getTextBlock().getText();

        // The drawn rectangle uses the key-adjusted left and width, not the margin-expanded
        // text-block bounds.
        com.aspose.slides.internal.drawing.Rectangle labelRect =
                                                            new com.aspose.slides.internal.drawing.Rectangle(rectLeft, rectTop, rectWidth, rectHeight);
        if (isNegative || isValueNegative) {
            Color.getRed().copyTo(backgroundColor);
        }

        LabelDrawer.drawLabel(
                                    com.aspose.slides.internal.drawing.GeometryMath.fromRectangle(labelRect).copy(), text, pointIndex, popupData, backgroundColor.copy(), 1, 2, chartRenderInf, weight);
    }

    /**
     * Each entry names a series index, a point index, an anchor point, a fixed flag, a shown flag
     * and a weight. All entries are placed against the primary axis.
     */
    static void drawDataLabels(List<LabelLayoutInfo> labelList, ChartRenderContext2 chartRenderInf) {
        List<SeriesRenderer> seriesList = chartRenderInf.getAllSeries();

        for (int i = 0; i < labelList.size(); i++) {
            LabelLayoutInfo dataLabel = labelList.get_Item(i);
            int seriesId = dataLabel.getSeriesIndex();
            int index = dataLabel.getPointIndex();
            com.aspose.slides.internal.drawing.Span rect = dataLabel.getBounds().copy();
            boolean isXPosOffset = dataLabel.isFixed();
            boolean alternate = dataLabel.isShown();
            SeriesRenderer rser = chartRenderInf.getAllSeries().get_Item(seriesId);
            DataPointFormatter point = (DataPointFormatter) rser.getPoints().get_Item(index);
            DataLabelFormatter label = point.getDataLabel();
            // The label is measured with the front wall width, converted to int, as the available
            // width.
            com.aspose.slides.internal.drawing.SizeF2 size = ChartLabelLayout.computeLabelBounds(seriesList, seriesId, index,
                Operators.castToInt32(chartRenderInf.getFrontWall().getWidth(), 13), chartRenderInf, chartRenderInf.getPrimaryAxis()).copy();
            // By default the label is centred on the anchor. A point at (200, 100) and a size of
            // 40×20 give left 180 and top 90.
            float left = rect.getX() - (size.getWidth() / 2.0f);
            float top = rect.getY() - (size.getHeight() / 2.0f);
            // Fixed entries keep the horizontal centring but hang from the anchor's y, or sit one
            // label height above it when the shown flag is set. In the example above that gives
            // top 100 or 80.
            if (isXPosOffset) {
                top = rect.getY();
                top -= (alternate) ? size.getHeight() : 0;
            }
            ChartLabelLayout.positionLabel(left, top, label, size.copy(), chartRenderInf);
            float weight = dataLabel.getWeight();
            // The label's text-block bounds after positioning become the rectangle drawDataLabel
            // draws into, and the weight is passed on to LabelDrawer.drawLabel.
            addDataLabel(seriesList, seriesId, index, label.textBlock.bounds.copy(), chartRenderInf, chartRenderInf.getPrimaryAxis(), weight);
        }
    }
}
