/*
 * Builds a chart data label's text from the parts its format enables: the value from a cell, the
 * series name, the category name and the value, in that order, joined by the culture's list
 * separator. Category and value texts use a custom number format when one is set and is not built
 * in. Otherwise they fall back to axis formatting, with the axis chosen from the series or from
 * the chart type.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.StringExtensions;

public class DataLabelTextProvider extends ChartLabelBase {
    public DataLabelTextProvider(DataPointFormatter context) {
        super(context);
    }

    private String getCategoryName() {
        ChartSeries currentSeries = getContext().getSeries().getChartSeries();
        ChartRenderContext2 root = getContext().getSeries().getRenderContext();

        List<CategoryGroupNode> groups;
        if (currentSeries.getPlotOnSecondAxis()) {
            groups = root.getSecondaryCategories2();
        } else {
            groups = root.getCategories2();
        }

        // An index past the end of the category list yields an empty string, which getText still
        // adds as a component.
        if (getContext().getIndex() >= groups.size()) {
            return StringExtensions.Empty;
        } else {
            CategoryGroupNode group = groups.get_Item(getContext().getIndex());
            String numberFormat = getContext().getDataLabel().getDataLabel().getDataLabelFormat().getNumberFormat();
            // A non-empty format that is not one of the known built-in formats is applied to the
            // category value directly; otherwise the series' primary or secondary axis formats it.
            if (!BuiltInNumberFormats.KNOWN_FORMATS.containsItem(numberFormat) && !StringExtensions.isNullOrEmpty(numberFormat)) {
                return AutoShapeTextMeasurer.formatValue(group.getValue(), numberFormat);
            } else {
                AxisRenderer axisRenderer;
                if (currentSeries.getPlotOnSecondAxis()) {
                    axisRenderer = root.getSecondaryAxis();
                } else {
                    axisRenderer = root.getPrimaryAxis();
                }

                return AxisMeasurer.formatWithAxis(group.getValue(), axisRenderer);
            }
        }
    }

    private String getValueText() {
        IDataLabelFormat format = getContext().getDataLabel().getDataLabel().getDataLabelFormat();
        // Showing a percentage also takes the source-linked branch, even when the format is not
        // linked to the source.
        boolean numberFormatLinkedToSource =
                format.isNumberFormatLinkedToSource() || format.getShowPercentage();

        ChartSeriesLayout chartSeriesLayout = TypeHelper.cast(this.getLayout().getSeriesLayout(), ChartSeriesLayout.class);
        boolean chartTypeBar = ChartTypeCharacterizer.isChartTypeBar(chartSeriesLayout.getChartGroup().getChart()
                .getType());
        ChartGroupBase chart2 = chartSeriesLayout.getChart2();
        // For bar chart types the secondary axis supplies the display unit scale and any axis
        // formatting; for all other types the primary axis does.
        AxisRenderer axisRenderer = (chartTypeBar ? chart2.secondaryAxis : chart2.primaryAxis).getRenderer();

        // The value is scaled before rounding; for example, an effective value of 2500 with a
        // display unit scale of 0.001 gives 2.5.
        double value = getContext().getEffectiveValue() * axisRenderer.getDisplayUnitScale();
        double roundedValue = ChartLabelBase.roundDisplayValue(value);
        String text;
        if (numberFormatLinkedToSource) {
            String valueFormat = getContext().getValueFormat();
            // The source value format is used when it is non-empty and not built in; otherwise the
            // context's label text serves as the format string.
            if (!"".equals(valueFormat)
                    && !BuiltInNumberFormats.KNOWN_FORMATS.containsItem(valueFormat)) {
                text = valueFormat;
            } else {
                text = getContext().getLabelText();
            }

            return AutoShapeTextMeasurer.formatValue(roundedValue, text);
        } else {
            text = format.getNumberFormat();
            return BuiltInNumberFormats.KNOWN_FORMATS.containsItem(text)
                    ? AxisMeasurer.formatWithAxis(roundedValue, axisRenderer)
                    : AutoShapeTextMeasurer.formatValue(roundedValue, text);
        }
    }

    @Override
    protected String getText() {
        List components = new List();
        DataLabel dataLabel = getContext().getDataLabel().getDataLabel();
        IDataLabelFormat format = dataLabel.getDataLabelFormat();
        String listSeparator =
                CultureHelper.currentCulture().getNumberFormat().getListSeparator();
        if (format.getShowLabelValueFromCell()) {
            ChartData chartData = (ChartData) dataLabel.getChart().getChartData();

            // For a workbook data type of 2 the cell's value is converted with toString; for any
            // other type the label's stored text is used.
            components.addItem(chartData.getWorkbook().getDataType() == 2
                    ? dataLabel.getValueFromCell().getValue().toString()
                    : dataLabel.getText2());
        }

        if (format.getShowSeriesName()) {
            components.addItem(getLabelText());
        }

        if (format.getShowCategoryName()) {
            components.addItem(getCategoryName());
        }

        if (format.getShowValue()) {
            components.addItem(getValueText());
        }

        // For example, with a list separator of "," that applyPrefix leaves unchanged, the
        // components "Sales" and "42" become "Sales, 42".
        String separator = StringExtensions.concat(applyPrefix(listSeparator), " ");
        return StringExtensions.join(separator, (String[]) components.toArray(new String[0]));
    }
}
