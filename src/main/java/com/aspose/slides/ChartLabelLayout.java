/*
 * Builds, measures, places and draws the text of chart data labels. computeLabelBounds and
 * drawLabel each assemble the same label string from the series name, category text, value and
 * bubble size, joining the shown parts with the label's separator. They pick each number format
 * from the label, category, point or axis, depending on the linked-to-source flag.
 * computeLabelBounds only measures that string. drawLabel writes padded bounds into the label's
 * layoutData and renders the text, turning it red for negative values whose format asks for it.
 * formatValue, isDateFormat and toDateTime turn raw values into strings, and positionLabel fills
 * label.layoutData.bounds for the 3D path of drawLabel.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.ICollection;
import com.aspose.slides.internal.markup.ExceptionHandler;
import com.aspose.slides.internal.drawing.Measure;
import com.aspose.slides.internal.drawing.SizeF2;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.DoubleUtil;
import com.aspose.slides.ms.System.ObjectHelper;
import com.aspose.slides.ms.System.SingleUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.TimeSpan;

/**
 * Groups static helpers for data label layout; its struct copy and equality members act on no
 * state of their own.
 */
public class ChartLabelLayout extends com.aspose.slides.internal.runtime.StructBase {
    /**
     * Padding that drawLabel puts around the text rectangle: it is subtracted from Y and added
     * twice to the height, and with a legend key it is also subtracted from X and added twice to
     * the width. It is static and not final, so a change affects every label drawn afterwards.
     */
    static int legendKeyOffset = 3;


    /**
     * Maps a numeric format id to one of four codes by plain lookup, for example 26 gives 1, 19
     * gives 7 and 79 gives 6; any id not listed, including 1, 2, 4 and 5, falls to the default and
     * gives 2.
     */
    static int getCodeForType(int fmt) {
        switch (fmt) {
            case 0:
            case 3:
            case 6:
            case 7:
            case 10:
            case 11:
            case 14:
            case 15:
            case 18:
            case 33:
            case 34:
            case 38:
            case 41:
            case 44:
            case 79:
                return 6;

            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
            case 58:
            case 68:
            case 69:
                return 7;

            case 8:
            case 9:
            case 12:
            case 13:
            case 16:
            case 17:
            case 35:
            case 36:
            case 37:
            case 39:
            case 40:
            case 42:
            case 43:
            case 45:
            case 46:
            case 47:
            case 48:
            case 49:
            case 50:
            case 51:
            case 52:
            case 59:
            case 60:
            case 61:
            case 62:
            case 63:
            case 64:
            case 65:
            case 66:
            case 67:
            case 70:
            case 71:
            case 72:
            case 73:
            case 74:
            case 75:
            case 76:
            case 77:
            case 78:
                return 2;


            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
                return 1;

            case 1:
            case 2:
            case 4:
            case 5:
            default:
                return 2;
        }

    }


    /**
     * Returns red only when the value is a boxed Double or Integer below zero and the lowercased
     * format has "[red]" at an index greater than zero; a null or empty format, or any other value
     * type, keeps defaultColor.
     */
    static com.aspose.slides.internal.drawing.Color applyNegativeRedColor(Object value, String format, com.aspose.slides.internal.drawing.Color defaultColor) {
        if ((StringUtil.isNullOrEmpty(format))) {
            return defaultColor;
        }

        if (((TypeHelper.isInstanceOf(value, Double.class)) || (TypeHelper.isInstanceOf(value, Integer.class))) && (StringUtil.indexOf(StringUtil.toLower(format), (String) ("[red]")) > 0)) {
            // Both boxed types are widened to double here, so an Integer such as -3 is compared as
            // -3.0.
            double numValue = (TypeHelper.isInstanceOf(value, Double.class)) ? (Double) value : (Integer) value;
            if (numValue < 0) {
                return com.aspose.slides.internal.drawing.Color.getRed();
            }
        }


        return defaultColor;
    }


    /**
     * Measures the label of one point without drawing it and returns its width and height. The
     * text is built with the same rules drawLabel uses, so the measured size matches the text that
     * is later rendered for the same point.
     */
    static SizeF2 computeLabelBounds(List<SeriesLayout> series, int seriesIndex, int labelIndex, int maxWidth, CategoryHelper provider, AxisLayoutInfo axisInfo) {
        SeriesLayout ser = series.get_Item(seriesIndex);
        PointLayout point = (PointLayout) ser.getPoints().get_Item(labelIndex);
        DataLabelFormatter label = point.getDataLabelLayout();

        // A hidden label with an empty text frame takes up no space at all.
        if ((!label.getDataLabel().isVisible()) && ("".equals(label.getTextFrame().getText()))) {
            return new SizeF2(0, 0);
        }

        boolean additionalSign = true;
        boolean categoryAvailable = true;
        List<CategoryItem> categories;
        // Axis group 0 reads the primary categories and any other group reads the secondary ones;
        // categoryAvailable is false when the chart data holds none, and that sends the code to
        // the pending-items fallback below.
        if (axisInfo.getAxisGroup() == 0) {
            ICollection coll = provider.getChart().getChartData().getCategories();
            if (coll == null || coll.size() <= 0) categoryAvailable = false;
            categories = provider.getCategories();
        } else {
            ICollection coll = provider.getChart().getChartData().getSecondaryCategories();
            if (coll == null || coll.size() <= 0) categoryAvailable = false;
            categories = provider.getSecondaryCategories();
        }

        String numFormat = label.getDataLabel().getDataLabelFormat().getNumberFormat();

        boolean linkedToSource = false;
        // A "General" label format is treated the same as an explicit link to the source format.
        if (label.getDataLabel().getDataLabelFormat().isNumberFormatLinkedToSource() || ("General".equals(label.getDataLabel().getDataLabelFormat().getNumberFormat()))) {
            linkedToSource = true;
        }
        String seriesName = ser.getName();
        String categoryText;
        // Series that place points by X value show the X value in the category slot, formatted
        // with the point's own X format when the label is linked.
        if (ChartTypeCharacterizer.isSeriesUsesXValueCoordinate(ser.getSeries().getType())) {
            additionalSign = false;

            Double xValue = point.getXValue();
            categoryText = formatValue(xValue, numFormat, false);
            if (linkedToSource) {
                categoryText = formatValue(xValue, point.getXValueFormat(), false);
            }
        } else if (categoryAvailable) {
            String linkedFormat = "";
            if (labelIndex < categories.size()) linkedFormat = categories.get_Item(labelIndex).getNumberFormat();

            // additionalSign is true only when the index is inside the category list and that
            // category's format is linked to source; it is cleared again when the label itself is
            // not linked.
            additionalSign = labelIndex < categories.size() && categories.get_Item(labelIndex).isFormatLinkedToSource();
            if (linkedToSource) {
                numFormat = linkedFormat;
            } else additionalSign = false;

            // A null format, for example from a linked category that has none, falls back to the
            // axis number format.
            if (numFormat == null) {
                numFormat = axisInfo.getAxis().getNumberFormat();
            }
            if (labelIndex < categories.size()) {
                // A category value that parseCategoryValue reports as -1 yields an empty category
                // text instead of a formatted one.
                int labelIdx = LabelIndexHelper.parseCategoryValue(categories.get_Item(labelIndex).getValue(), false);
                categoryText = (labelIdx == -1) ? "" : formatValue(categories.get_Item(labelIndex).getValue(), numFormat, additionalSign);
            } else {
                categoryText = "";
            }
        } else {
            additionalSign = false;

            // Without chart categories, the axis's pendingItems list supplies the text by the same
            // index; an index past its end gives an empty string.
            if (labelIndex >= axisInfo.pendingItems.size()) {
                categoryText = "";
            } else {
                categoryText = formatValue(axisInfo.pendingItems.get_Item(labelIndex), numFormat, false);
            }
        }


        AxisLayoutInfo ai = AxisMeasurer.getValueAxisInfo(axisInfo);
        double sourceValue = point.getValue();
        // Logarithmic value axes convert the value with toLogValue; linear axes multiply it by the
        // axis scale instead, so a value of 5 with a scale of 1000 is formatted as 5000.
        if (ai.getAxis().isLogarithmic()) sourceValue = ai.toLogValue(sourceValue);
        if (!(ai.getAxis().isLogarithmic())) {
            double depScale = AxisMeasurer.getValueScale(ai);
            sourceValue *= depScale;
        }
        String pointVal = formatValue(sourceValue, numFormat, additionalSign);

        if (linkedToSource) {
            String customNumberFormat = "";
            // When the series' default label format is linked, the point's source value format is
            // used; otherwise the point's value format is used.
            if (label.getDataLabel().getSeries().getLabels().getDefaultDataLabelFormat().isNumberFormatLinkedToSource()) {
                customNumberFormat = point.getSourceValueFormat();
            } else {
                customNumberFormat = point.getValueFormat();
            }
            pointVal = formatValue(sourceValue, customNumberFormat, false);
        }


        // Bubble size goes through the same format selection as the value, with the point's bubble
        // size format taking over when linked.
        String xValueText = formatValue(point.getBubbleSize(), numFormat, additionalSign);
        if (linkedToSource) {
            xValueText = formatValue(point.getBubbleSize(), point.getBubbleSizeFormat(), false);
        }

        String lbl = "";

        // Parts are joined here with the separator drawing uses, so an empty one becomes ", ".
        lbl = getSeparator2(label.getDataLabel());
        if ("".equals(lbl)) lbl = ", ";

        com.aspose.slides.internal.drawing.Font font = label.getFont();
        // The rotation angle is converted to an int before measuring, so fractional degrees do not
        // reach TextDrawer.
        int fontRotationAngle = TypeHelper.toInt32(label.getRotationAngle(), 13);

        SizeF2 symbolSize = new SizeF2(0f, 0f);
        IDataLabelFormat format = label.getDataLabel().getDataLabelFormat();
        // The legend key size is measured only when the key is shown; otherwise symbolSize stays 0
        // by 0 and adds nothing.
        if (format.getShowLegendKey()) {
            LegendLayout2.measureEntryBounds(provider).copyTo(symbolSize);
        }

        String lblText = "";
        // Custom text in the text frame replaces the generated parts completely. Without it, the
        // parts follow a fixed order: series name, category, value, then bubble size for bubble
        // charts only. For example, "S1", "Q1" and "10" with an empty separator become "S1, Q1,
        // 10".
        if (StringUtil.isNullOrEmpty(label.getTextFrame().getText())) {
            if (format.getShowSeriesName()) lblText = StringUtil.concat(lblText, seriesName);
            if (format.getShowCategoryName()) {
                if (!("".equals(lblText))) lblText = StringUtil.concat(lblText, lbl);
                lblText = StringUtil.concat(lblText, categoryText);
            }
            if (format.getShowValue()) {
                if (!("".equals(lblText))) lblText = StringUtil.concat(lblText, lbl);
                lblText = StringUtil.concat(lblText, pointVal);
            }
            if (format.getShowBubbleSize() && (ChartTypeCharacterizer.isChartTypeBubble(ser.getSeries().getType()))) {
                if (!("".equals(lblText))) lblText = StringUtil.concat(lblText, lbl);
                lblText = StringUtil.concat(lblText, xValueText);
            }
        } else lblText = label.getTextFrame().getText();


        // Measurement is limited to maxWidth and half the plot height, so long text is measured as
        // it would wrap inside that box.
        Measure measure = TextDrawer.measureText(lblText, fontRotationAngle, font, new SizeF2(maxWidth, (float) (provider.getPlotHeight() * 0.5)).cloneValue(), 1, 1).toSize();

        // Empty text gives a zero size even though it was measured above.
        if ("".equals(lblText)) return new SizeF2(0, 0);

        // With a legend key, its width is added to the width but not to the height, because the
        // key sits beside the text.
        if (format.getShowLegendKey()) {
            return new SizeF2(measure.getWidth() + symbolSize.getWidth(), measure.getHeight());
        } else {
            return new SizeF2(measure.getWidth(), measure.getHeight());
        }
    }

    /**
     * Converts a serial day count counted from 1899-12-30 into a DateTime. The fractional part
     * becomes the time of day through TimeSpan.fromDays, and results are clamped to the range that
     * DateTime can hold.
     */
    private static DateTime toDateTime(double oaDate) {
        DateTime startDateTime = new DateTime(1899, 12, 30, 0, 0, 0);

        if (oaDate < 0) {
            return startDateTime;
        }
        // Any value above this limit returns the last second of 9999-12-31.
        if (oaDate > 2.95846599E06) {
            return new DateTime(9999, 12, 31, 23, 59, 59);
        }

        // Serials below 60 are moved forward one day. For example, 1 becomes 2 and maps to
        // 1900-01-01, while 61 is not shifted and maps to 1900-03-01.
        if (oaDate < 60) {
            oaDate++;
        }
        return DateTime.add(startDateTime, TimeSpan.fromDays(oaDate)).cloneValue();
    }

    /**
     * Returns the separator exactly as stored; computeLabelBounds then turns an empty one into ",
     * ".
     */
    static String getSeparator2(DataLabel label) {
        return label.getDataLabelFormat().getSeparator();
    }


    /**
     * Turns a value into label text. A null value gives "", and a null format gives the general
     * string form. Numbers under a date-like format are converted to dates first and formatted
     * with isLinkedToSource passed through; every other value is formatted with false.
     */
    static String formatValue(Object val, String format, boolean isLinkedToSource) {
        if (val == null) return "";
        if ((format == null) && (val != null)) {
            if (val instanceof Double) return DoubleUtil.toStringG((Double) val);
            else return val.toString();
        }

        String strVal = null;
        try {

            // Only boxed Double and Integer values take the date path, so an already formatted
            // string such as "Jan" is passed to ValueFormatter unchanged.
            if ((isDateFormat(format)) && ((TypeHelper.isInstanceOf(val, Double.class)) || (TypeHelper.isInstanceOf(val, Integer.class)))) {
                DateTime date = new DateTime();

                if (TypeHelper.isInstanceOf(val, Double.class)) {
                    toDateTime(TypeHelper.unbox(val, double.class).doubleValue()).copyTo(date);
                    return ValueFormatter.format(date.cloneValue(), format, isLinkedToSource);
                } else {
                    // The cast from Object to int unboxes the Integer, and toDateTime then widens
                    // it back to double.
                    toDateTime((int) val).copyTo(date);
                    return ValueFormatter.format(date.cloneValue(), format, isLinkedToSource);

                }
            } else {
                strVal = ValueFormatter.format(val, format, false);
            }
        } catch (RuntimeException ex) {
            // Any runtime failure in formatting is handed to the exception handler, and the raw
            // value is still shown in general form, so a bad format does not stop the label from
            // being drawn.
            ExceptionHandler.handle(ex);
            if (val instanceof Double) strVal = DoubleUtil.toStringG(((Double) val).doubleValue());
            else strVal = val.toString();
        }

        return strVal;
    }


    /**
     * Writes label.layoutData.bounds for a label of the given size at (x, y). Default-position
     * labels are clipped at the chart's right edge. Manually placed labels are kept inside the
     * plot and then moved by the label's relative X and Y.
     */
    static void positionLabel(float x, float y, DataLabelFormatter label, SizeF2 size, CategoryHelper chart) {

        if (label.isDefaultPosition()) {
            label.layoutData.bounds = new com.aspose.slides.internal.drawing.Rectangle(AxisUtils.roundPosition(x), AxisUtils.roundPosition(y),
                    AxisUtils.roundSize(size.getWidth()), AxisUtils.roundSize(size.getHeight()));

            // correctedX is the right edge after rounding. For example, x 90 and width 30 give
            // 120; against a chart right edge of 100 the width is cut to 10.
            float correctedX = (float) label.layoutData.bounds.getX() + label.layoutData.bounds.getWidth();

            float borderX = chart.getChart().getX() + chart.getChart().getWidth();

            if (correctedX > borderX) {
                label.layoutData.bounds.setWidth(TypeHelper.toInt32(label.layoutData.bounds.getWidth() - (correctedX - borderX), 13));
            }

        } else {

            // The negated comparison also catches NaN, so a negative or NaN coordinate is replaced
            // by the plot origin.
            if (!(x >= 0)) x = chart.getPlotX();
            if (!(y >= 0)) y = chart.getPlotY();

            // When the label would pass the plot's right or bottom edge, it is moved back so that
            // its far edge touches that edge.
            if (!(x + size.getWidth() <= chart.getPlotX() + chart.getPlotWidth())) {
                x = chart.getPlotWidth() - size.getWidth() + chart.getPlotX();
            }

            if (!(y + size.getHeight() <= chart.getPlotY() + chart.getPlotHeight())) {
                y = chart.getPlotHeight() - size.getHeight() + chart.getPlotY();
            }

            // The label's X and Y are fractions of the plot size. For example, 0.1 on a plot 400
            // wide moves the label 40 to the right.
            float relativeX = label.getDataLabel().getX();
            float relativeY = label.getDataLabel().getY();

            // For bar charts the category axis runs vertically, so a reversed category axis flips
            // Y and a reversed value axis flips X.
            if (ChartTypeCharacterizer.isChartTypeBar(label.getPlotLayout().getChart().getType())) {
                if ((label.getPlotLayout().getCategoryAxisLayout().getAxis() != null) && (label.getPlotLayout().getCategoryAxisLayout().getAxis().isPlotOrderReversed()))
                    relativeY = -relativeY;

                if ((label.getPlotLayout().getValueAxisLayout().getAxis() != null) && (label.getPlotLayout().getValueAxisLayout().getAxis().isPlotOrderReversed()))
                    relativeX = -relativeX;
            }


            // For column charts the axes are the other way round: a reversed category axis flips X
            // and a reversed value axis flips Y.
            if (ChartTypeCharacterizer.isChartTypeColumn(label.getPlotLayout().getChart().getType())) {
                if ((label.getPlotLayout().getCategoryAxisLayout().getAxis() != null) && (label.getPlotLayout().getCategoryAxisLayout().getAxis().isPlotOrderReversed()))
                    relativeX = -relativeX;

                if ((label.getPlotLayout().getValueAxisLayout().getAxis() != null) && (label.getPlotLayout().getValueAxisLayout().getAxis().isPlotOrderReversed()))
                    relativeY = -relativeY;
            }


            // The offset is added after rounding the base position, and each sum is converted back
            // to an int.
            label.layoutData.bounds = new com.aspose.slides.internal.drawing.Rectangle(TypeHelper.toInt32(Float.valueOf(AxisUtils.roundPosition(x) + chart.getPlotWidth() * relativeX), 13), AxisUtils.roundPosition(y) + TypeHelper.toInt32(Float.valueOf(chart.getPlotHeight() * relativeY), 13), AxisUtils.roundSize(size.getWidth()), AxisUtils.roundSize(size.getHeight()));
        }
    }


    /**
     * Converts the integer rectangle into GeometryMath and delegates, so both overloads lay out
     * and draw a label in the same way.
     */
    static void arrangeLabel(List<SeriesLayout> series, int seriesIndex, int labelIndex, com.aspose.slides.internal.drawing.Rectangle bounds, CategoryHelper provider, AxisLayoutInfo axisInfo) {
        drawLabel(series, seriesIndex, labelIndex, new com.aspose.slides.internal.drawing.GeometryMath(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight()).cloneValue(), provider, axisInfo);
    }


    /**
     * Lays out and renders the label of one point inside bounds. It sets the padded label frame in
     * layoutData, places the legend key when it is shown, and draws the same text that
     * computeLabelBounds measures, in red when a value or category is negative under a "[red]"
     * format.
     */
    static void drawLabel(List<SeriesLayout> series, int seriesIndex, int labelIndex, com.aspose.slides.internal.drawing.GeometryMath bounds, CategoryHelper provider, AxisLayoutInfo axisInfo) {
        SeriesLayout ser = series.get_Item(seriesIndex);
        PointLayout point = (PointLayout) ser.getPoints().get_Item(labelIndex);
        DataLabelFormatter label = point.getDataLabelLayout();

        // A hidden label with an empty text frame is skipped entirely and leaves layoutData
        // untouched.
        if ((!label.getDataLabel().isVisible()) && ("".equals(label.getTextFrame().getText()))) return;

        // When the label has no manual Y (NaN), bounds that start above zero or end below the plot
        // bottom are not drawn.
        if ((SingleUtil.isNaN(label.getDataLabel().getY())) && ((bounds.getY() < 0) || (bounds.getBottom() > provider.getPlotY() + provider.getPlotHeight()))) {
            return;
        }

        com.aspose.slides.internal.drawing.GeometryMath pointBounds = bounds;

        com.aspose.slides.internal.drawing.Rectangle data;
        // In 3D charts the bounds are first passed through positionLabel, and the rectangle it
        // stores is used as the text position.
        if (ChartTypeCharacterizer.is3DChart(provider.getChart().getType())) {
            SizeF2 size = bounds.getSize().cloneValue();
            positionLabel(bounds.getX(), bounds.getY(), label, size, provider);
            data = label.layoutData.bounds.cloneValue();
            pointBounds = new com.aspose.slides.internal.drawing.GeometryMath(data.getX(), data.getY(), data.getWidth(), data.getHeight());
        }

        // the plot layout adjusts the bounds in place; the result is copied back
        com.aspose.slides.internal.drawing.GeometryMath[] adjustedBounds = {pointBounds};
        provider.adjustLabelBounds(adjustedBounds);
        adjustedBounds[0].copyTo(pointBounds);

        boolean categoryAvailable = true;
        List<CategoryItem> categories;
        if (axisInfo.getAxisGroup() == 0) {
            ICollection coll = provider.getChart().getChartData().getCategories();
            if (coll == null || coll.size() <= 0) categoryAvailable = false;
            categories = provider.getCategories();
        } else {
            ICollection coll = provider.getChart().getChartData().getSecondaryCategories();
            if (coll == null || coll.size() <= 0) categoryAvailable = false;
            categories = provider.getSecondaryCategories();

        }

        String numberFormat = label.getDataLabel().getDataLabelFormat().getNumberFormat();

        boolean linkedToSource = false;
        if (label.getDataLabel().getDataLabelFormat().isNumberFormatLinkedToSource() || ("General".equals(label.getDataLabel().getDataLabelFormat().getNumberFormat()))) {
            linkedToSource = true;
        }
        // Unlike computeLabelBounds, additionalSign starts false here; the branches below give it
        // the same final values.
        boolean additionalSign = false;
        boolean categoryNegativeRed = false;
        String seriesName = ser.getName();
        String categoryText;
        if (ChartTypeCharacterizer.isSeriesUsesXValueCoordinate(ser.getSeries().getType())) {
            additionalSign = false;

            Double xValue = point.getXValue();
            categoryText = formatValue(xValue, numberFormat, false);
            if (linkedToSource) {
                categoryText = formatValue(xValue, point.getXValueFormat(), false);
                // The red flag is checked only when the label is linked, and against the same
                // format used to build the text.
                categoryNegativeRed = isNegativeRed(xValue, point.getXValueFormat());
            }
        } else if (categoryAvailable) {
            String linkedFormat = "";
            if (labelIndex < categories.size()) linkedFormat = categories.get_Item(labelIndex).getNumberFormat();

            additionalSign = labelIndex < categories.size() && categories.get_Item(labelIndex).isFormatLinkedToSource();
            if (linkedToSource) {
                numberFormat = linkedFormat;
            } else additionalSign = false;

            if (numberFormat == null) {
                numberFormat = axisInfo.getAxis().getNumberFormat();
            }
            if (labelIndex < categories.size()) {
                Object val = categories.get_Item(labelIndex).getValue();
                int labelIdx = LabelIndexHelper.parseCategoryValue(val, false);
                Object displayVal = categories.get_Item(labelIndex).getValue();
                categoryText = (labelIdx == -1) ? "" : formatValue(displayVal, numberFormat, additionalSign);
                if (linkedToSource) {
                    // The red check uses the category's raw value with the final format; only
                    // Double and Integer values can set the flag.
                    categoryNegativeRed = isNegativeRed(val, numberFormat);
                }
            } else {
                categoryText = "";
            }
        } else {
            additionalSign = false;

            if (labelIndex >= axisInfo.pendingItems.size()) {
                categoryText = "";
            } else {
                categoryText = formatValue(axisInfo.pendingItems.get_Item(labelIndex), numberFormat, false);
            }

            if ((labelIndex < axisInfo.pendingItems.size()) && (linkedToSource)) {
                categoryNegativeRed = isNegativeRed(axisInfo.pendingItems.get_Item(labelIndex), numberFormat);
            }
        }

        AxisLayoutInfo ai = AxisMeasurer.getValueAxisInfo(axisInfo);
        double sourceValue = point.getValue();
        if (ai.getAxis().isLogarithmic()) sourceValue = ai.toLogValue(sourceValue);
        if (!(ai.getAxis().isLogarithmic())) {
            double depScale = AxisMeasurer.getValueScale(ai);
            sourceValue *= depScale;
        }
        String val = formatValue(sourceValue, numberFormat, additionalSign);
        boolean valueNegativeRed = false;
        if (linkedToSource) {
            String customNumberFormat = "";
            if (label.getDataLabel().getSeries().getLabels().getDefaultDataLabelFormat().isNumberFormatLinkedToSource()) {
                customNumberFormat = point.getSourceValueFormat();
            } else {
                customNumberFormat = point.getValueFormat();
            }
            val = formatValue(sourceValue, customNumberFormat, false);
            // The red flag for the value always checks the point's value format, even when the
            // text above was formatted with the source value format.
            valueNegativeRed = isNegativeRed(sourceValue, point.getValueFormat());
        }
        String xValueText = formatValue(point.getBubbleSize(), numberFormat, additionalSign);
        if (linkedToSource) {
            xValueText = formatValue(point.getBubbleSize(), point.getBubbleSizeFormat(), false);
        }

        String label_separator = "";

        // This uses the same empty-to-", " rule as computeLabelBounds, so drawn and measured text
        // join the same way.
        if ("".equals(label.getDataLabel().getDataLabelFormat().getSeparator())) {
            label_separator = ", ";
        } else {
            label_separator = label.getDataLabel().getDataLabelFormat().getSeparator();
        }

        com.aspose.slides.internal.drawing.Font font = label.getRenderFont();
        com.aspose.slides.internal.drawing.Color fontColor = label.getFontColor().cloneValue();
        int fontRotationAngle = TypeHelper.toInt32(label.getRotationAngle(), 13);
        // The legend key size is always measured here, but it is used only when the key is shown.
        SizeF2 symbolSize = LegendLayout2.measureEntryBounds(provider).cloneValue();


        int textX = TypeHelper.toInt32(pointBounds.getX(), 13);
        int textY = TypeHelper.toInt32(pointBounds.getY(), 13);
        int textWidth = TypeHelper.toInt32(pointBounds.getWidth(), 13);
        int textHeight = TypeHelper.toInt32(pointBounds.getHeight(), 13);

        IDataLabelFormat format = label.getDataLabel().getDataLabelFormat();

        // The frame is padded on all sides by legendKeyOffset when a key is shown, and otherwise
        // only vertically. For example, text at (100, 50) sized 60 by 20 gives a frame of (97, 47,
        // 66, 26) with a key and (100, 47, 60, 26) without one.
        int labelX = textX;
        if (format.getShowLegendKey()) {
            labelX = textX - ChartLabelLayout.legendKeyOffset;
        }
        int labelY = (textY - ChartLabelLayout.legendKeyOffset);
        int add = 0;
        if (format.getShowLegendKey()) add = (2 * ChartLabelLayout.legendKeyOffset);
        int labelWidth = textWidth + add;
        int labelHeight = textHeight + (2 * ChartLabelLayout.legendKeyOffset);
        // The frame is stored and applied before drawing, so later readers of layoutData see the
        // padded rectangle, not the text rectangle.
        label.layoutData.bounds = new com.aspose.slides.internal.drawing.Rectangle(labelX, labelY, labelWidth, labelHeight);
        label.layoutData.applyBounds();

        // The key graphic is drawn at the text origin, and the text rectangle is then moved right
        // and narrowed by the key's width so the two do not overlap.
        if (format.getShowLegendKey()) {
            LegendLayout2.layoutPointGraphic(new com.aspose.slides.internal.drawing.GeometryMath(pointBounds.getX(), pointBounds.getY(), symbolSize.getWidth(), symbolSize.getHeight()).cloneValue(), ser, point);

            textX = textX + TypeHelper.toInt32(symbolSize.getWidth(), 13);
            textWidth = textWidth - TypeHelper.toInt32(symbolSize.getWidth(), 13);
        }


        String lblText = "";
        if (StringUtil.isNullOrEmpty(label.getTextFrame().getText())) {
            if (format.getShowSeriesName()) lblText = StringUtil.concat(lblText, seriesName);
            if (format.getShowCategoryName()) {
                if (!("".equals(lblText))) lblText = StringUtil.concat(lblText, label_separator);
                lblText = StringUtil.concat(lblText, categoryText);
            }
            if (format.getShowValue()) {
                if (!("".equals(lblText))) lblText = StringUtil.concat(lblText, label_separator);
                lblText = StringUtil.concat(lblText, val);
            }
            if (format.getShowBubbleSize() && (ChartTypeCharacterizer.isChartTypeBubble(ser.getSeries().getType()))) {
                if (!("".equals(lblText))) lblText = StringUtil.concat(lblText, label_separator);
                lblText = StringUtil.concat(lblText, xValueText);
            }
        } else lblText = label.getTextFrame().getText();


        com.aspose.slides.internal.drawing.Rectangle bounds1 = new com.aspose.slides.internal.drawing.Rectangle(textX, textY, textWidth, textHeight);

        // Red replaces the label's own font color when either the category or the value is
        // flagged.
        if (categoryNegativeRed || valueNegativeRed) com.aspose.slides.internal.drawing.Color.getRed().copyTo(fontColor);
        TextDrawer.drawText(com.aspose.slides.internal.drawing.GeometryMath.fromRectangle(bounds1).cloneValue(), lblText,
                fontRotationAngle, font, fontColor.cloneValue(), 1, 2, provider);
    }


    /**
     * Returns true only for a boxed Double or Integer below zero when the lowercased format has
     * "[red]" at an index greater than zero. For example, -5 with "0;[Red]-0" gives true, while 5,
     * a string value or an empty format gives false.
     */
    static boolean isNegativeRed(Object val, String numberFormat) {
        if ((StringUtil.isNullOrEmpty(numberFormat))) {
            return false;
        }
        boolean additionalSign = false;
        if ((TypeHelper.isInstanceOf(val, Double.class)) || (TypeHelper.isInstanceOf(val, Integer.class))) {
            if (StringUtil.indexOf(StringUtil.toLower(numberFormat), "[red]") > 0) {
                double numValue = (TypeHelper.isInstanceOf(val, Double.class)) ? (Double) val : (Integer) val;
                if (numValue < 0) {
                    additionalSign = true;
                }
            }
        }
        return additionalSign;
    }

    /**
     * Reports a format as date-like when any fixed pattern appears in it, either as written or
     * after uppercasing. For example, "d-mmm" becomes "D-MMM", which contains "MMM", while "0.00"
     * matches nothing.
     */
    private static boolean isDateFormat(String format) {
        String[] dateFormatPatterns =
                new String[]{"MMM", "DD", "YYYY", "YY", "M/", "/M", "/D", "D/", "/Y", "Y/", "-M", "M-", "-D", "D-", "-Y", "Y-", "MM/DD", "DD/MM", "M/D", "D/M", "MM-DD", "DD-MM", "M-D", "D-M", "H:MM", "MM:SS", "\u0414\u043a", "\u0424\u0412", "\u0418\u0425", "\u041a\u00b1", "\u00b7\u0426", "\u0413\u043b", "MM"};

        // The loop bound equals the pattern array's length, so every pattern is tried in order,
        // and the first hit returns.
        for (int i = 0; i < 33; i++) {
            if ((StringUtil.indexOf(format, dateFormatPatterns[i]) != -1) || (StringUtil.indexOf(StringUtil.toUpper(format), dateFormatPatterns[i]) != -1)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Resolves the separator that is actually used. A stored non-empty separator wins. An empty
     * one becomes a line break when only the category name and percentage are shown, with no
     * series name and no value, and ", " in every other case.
     */
    static String getEffectiveSeparator(DataLabel label) {
        String effectiveSeparator;
        if ("".equals(label.getDataLabelFormat().getSeparator()))
            effectiveSeparator = (label.getDataLabelFormat().getShowCategoryName() && label.getDataLabelFormat().getShowPercentage() && !label.getDataLabelFormat().getShowSeriesName() && !label.getDataLabelFormat().getShowValue()) ? "\n" : ", ";
        else
            effectiveSeparator = label.getDataLabelFormat().getSeparator();
        return effectiveSeparator;
    }

    /**
     * Returns true for any argument, so equals treats any two instances of this type as equal.
     */
    private boolean matchesOther(ChartLabelLayout otherLabel) {
        return true;
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object t) {
        // The cast throws ClassCastException when the argument is of any other type.
        copyFrom((ChartLabelLayout) t);
    }


    @Override
    public Object clone() {
        return copy();
    }

    /**
     * Creates a new instance and calls copyFrom on it; copyFrom has an empty body, so the result
     * is a fresh default instance.
     */
    public ChartLabelLayout copy() {
        ChartLabelLayout result = new ChartLabelLayout();
        copyFrom(result);
        return result;
    }

    public void copyFrom(ChartLabelLayout other) {
    }


    @Override
    public boolean equals(Object obj) {
        // Null gives false and the same reference gives true; any other instance of this type is
        // decided by matchesOther.
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }
        if (!(obj instanceof ChartLabelLayout)) {
            return false;
        }
        return matchesOther((ChartLabelLayout) obj);
    }
}
