/*
 * Builds and sizes the text of a data label for one level of a chart data point. The text joins
 * the series name, the category name and the formatted value, each only when the label format asks
 * for it. The parts are separated by the culture's list separator plus a space, and the value
 * appears only on the point's first level. During layout the text is measured and, while it is too
 * tall, shortened with an ellipsis. A separate offset, derived from an angle, is reported as the
 * text offset.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.fn.SizeF;
import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.StringHelper;

public class PointDataLabel extends ChartElement {
    /**
     * NaN until updateLabelOffset or setLabelOffset runs; getTextOffset returns this value.
     */
    private float labelOffset = Float.NaN;
    private ChartDataPointLevel dataPointLevel;

    public PointDataLabel(ChartDataPointLevel dataPointLevel, ChartRenderContext2 context) {
        super(new DataLabelFormatter((DataLabel) dataPointLevel.getLabel(), context));
        this.dataPointLevel = dataPointLevel;
    }

    private String seriesName() {
        ChartSeries series = dataPointLevel.getParentPoint().getParentCollection().getParentSeries();
        // When the chart data's source type is 2, the series name is used; any other type uses the
        // owner string.
        return ((ChartData) series.getChart().getChartData()).getDataSourceHolder().getSourceType() != 2
                ? series.getOwner()
                : series.getName().toString();
    }

    private String categoryName() {
        return dataPointLevel.getCategoryLabel();
    }

    private String valueText() {
        IDataLabelFormat dataLabelFormat = ((DataLabel) dataPointLevel.getLabel()).getDataLabelFormat();

        // Source type 2 takes the point's size value; any other type unboxes the raw value as a
        // double.
        double pointValue = ((ChartData) dataPointLevel.getParentPoint().getParentCollection().getParentSeries().getChart().getChartData())
                .getDataSourceHolder().getSourceType() != 2
                        ? TypeHelper.unboxTo(dataPointLevel.getParentPoint().getValueInternal().getRawData(), double.class).doubleValue()
                        : dataPointLevel.getParentPoint().getSizeValue().toDouble();

        String format = dataLabelFormat.getNumberFormat();

        // An empty format, or one found among the built-in formats, falls back to the series'
        // default value format.
        if (StringHelper.isNullOrEmpty(format) || NumberFormats.builtInFormats.containsItem(format))
            format = dataPointLevel.getParentPoint().getParentCollection().getParentSeries().getDefaultValueFormat();

        return AutoShapeTextMeasurer.formatValue(pointValue, format);
    }

    @Override
    protected String buildLabelText() {
        List<String> labelComponents = new List<String>();
        IDataLabelFormat dataLabelFormat = ((DataLabel) dataPointLevel.getLabel()).getDataLabelFormat();

        String cultureInfo = CultureHelper.getCurrentCulture().getTextInfo().getListSeparator();

        if (dataLabelFormat.getShowSeriesName())
            labelComponents.addItem(seriesName());

        if (dataLabelFormat.getShowCategoryName())
            labelComponents.addItem(categoryName());

        // The reference check allows only the point's first level to show the value, so a
        // multi-level point doesn't repeat it on every level.
        if (dataLabelFormat.getShowValue() && dataPointLevel.getParentPoint().getDataPointLevels().get_Item(0) == dataPointLevel)
            labelComponents.addItem(valueText());

        // The separator is the result of resolveSeparator followed by a space. For example, if
        // that result is ",", the parts A, B and 12 give "A, B, 12"; with no parts the text is
        // empty.
        return StringHelper.join(StringHelper.concat(resolveSeparator(cultureInfo), " "), labelComponents.toArray(new String[0]));
    }

    final float getLabelOffset() {
        return labelOffset;
    }

    public final void updateLabelOffset(double angle) {
        // Example: angle 30 gives -30 + 90 = 60, and angle 200 gives -200 - 90 = -290.
        float offset = -(float) angle;
        setLabelOffset(angle < 180 ? offset + 90 : offset - 90);
    }

    final void setLabelOffset(float labelOffset) {
        this.labelOffset = labelOffset;
    }

    @Override
    protected void layoutText(ChartBounds bounds) {
        // Null or empty text measures as zero size, so the shortening loop below never runs for
        // it.
        SizeF outerSize = !StringHelper.isNullOrEmpty(getText())
                ? measureText(getText(), bounds.getWidth(), bounds.getHeight()) : new SizeF(0, 0);

        SizeF saved = outerSize.copy();
        String ellipsisString = getText();

        // Shorten the text at word or hyphen boundaries until it fits the available height.
        while (saved.getHeight() > bounds.getHeight() && ellipsisString.length() > 1) {
            int largestIndex;

            // With a space or hyphen present, the cut is at whichever comes later. For example,
            // "North East-West" has its last space at 5 and its last hyphen at 10, so it becomes
            // "North East". Without either, one trailing character is dropped.
            if (StringHelper.split(ellipsisString, ' ', '-').length > 1) {
                largestIndex = StringHelper.lastIndexOf(ellipsisString, ' ') > StringHelper.lastIndexOf(ellipsisString, '-')
                        ? StringHelper.lastIndexOf(ellipsisString, ' ')
                        : StringHelper.lastIndexOf(ellipsisString, '-');
            } else {
                largestIndex = ellipsisString.length() - 1;
            }

            ellipsisString = StringHelper.substring(ellipsisString, 0, largestIndex);
            // The measurement includes the appended "...", and the shortened text with it becomes
            // the label text.
            measureText(StringHelper.concat(ellipsisString, "..."), bounds.getWidth(), bounds.getHeight()).copyTo(saved);
            setText(StringHelper.concat(ellipsisString, "..."));
        }

        // The stored size is the last one measured, which includes the ellipsis when shortening
        // happened.
        setWidth(saved.getWidth());
        setHeight(saved.getHeight());
    }

    @Override
    protected float getTextOffset() {
        return getLabelOffset();
    }
}
