/*
 * Builds the text for a data label on a statistic point. It joins the parts that the label format
 * enables (series name, formatted category value, chosen statistic) using the current culture's
 * list separator. The statistic kind fixed at construction decides which value of the point is
 * shown.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.EnumHelper;
import com.aspose.slides.ms.System.StringHelper;

public class DataLabelTextBuilder2 extends DataLabelTextBuilder
{
    /**
     * A ChartStatisticType value in 0..5; any other value makes label building throw.
     */
    private int statisticKind;
    private SeriesPoint seriesPoint;
    private DataLabelFormatter labelFormatter;

    DataLabelTextBuilder2(SeriesPoint seriesPoint, DataLabelFormatter labelFormatter, int statisticKind)
    {
        super(labelFormatter);

        this.labelFormatter = labelFormatter;
        this.seriesPoint = seriesPoint;
        this.statisticKind = statisticKind;
    }

    protected final String getSeriesNameText()
    {
        return seriesPoint.getOwnerSeries().getSeriesName().getName().toString();
    }

    @Override
    protected String buildLabelText()
    {
        List<String> items = new List<String>();

        IDataLabelFormat labelFormat = labelFormatter.getLabel().getDataLabelFormat();

        // The separator follows the current culture, so the same label can read differently on
        // different machines.
        String separator = (CultureHelper.current()).getTextInfo().getListSeparator();

        // The parts are always added in the same order: series name, category value, statistic
        // value.
        if (labelFormat.getShowSeriesName())
        {
            items.addItem(getSeriesNameText());
        }

        if (labelFormat.getShowCategoryName())
        {
            items.addItem(buildNumberFormatText());
        }

        if (labelFormat.getShowValue())
        {
            items.addItem(buildStatisticValueText());
        }

        return StringHelper.join(StringHelper.concat(withSeparator(separator), " "), items.toArray(new String[] {}));
    }

    private String buildStatisticValueText()
    {
        // Each case maps one ChartStatisticType value to the matching statistic on the point,
        // formatted in general numeric form.
        double statisticValue;
        // values as registered in ChartStatisticType
        switch (statisticKind)
        {
            case 0: // UpperExtreme
                statisticValue = seriesPoint.getUpperExtreme();
                break;
            case 1: // LowerExtreme
                statisticValue = seriesPoint.getLowerExtreme();
                break;
            case 2: // UpperMedian
                statisticValue = seriesPoint.getUpperMedian();
                break;
            case 3: // LowerMedian
                statisticValue = seriesPoint.getLowerMedian();
                break;
            case 4: // Mean
                statisticValue = seriesPoint.getMean();
                break;
            case 5: // Median
                statisticValue = seriesPoint.getMedian();
                break;
            // An unknown kind fails with its registered name in the message, rather than producing
            // a label.
            default:
                throw new NotImplementedException(StringHelper.concat("Unsupported value: ", EnumHelper.getName(ChartStatisticType.class, this.statisticKind)));
        }
        return DoubleHelper.toStringG(statisticValue);
    }

    private String buildNumberFormatText()
    {
        ChartRenderContext2 renderContext = labelFormatter.getContext();

        // The category is found at the same index that the point has in its owner series, so the
        // two lists must line up.
        DataPoint dataPoint = (DataPoint)labelFormatter.getContext().getCategories2().get_Item(seriesPoint.getOwnerSeries().indexOf(seriesPoint));
        String numberFormat = labelFormatter.getLabel().getDataLabelFormat().getNumberFormat();
        AxisRenderer axis = renderContext.getPrimaryAxis();

        // A blank or listed format falls back to the axis formatting; any other string is used as
        // a custom format. For example, an empty format uses the primary axis.
        String formattedValue = FormatConstants.SUPPORTED_FORMATS.containsItem(numberFormat) || StringHelper.isNullOrWhitespace(numberFormat)
                ? AxisMeasurer.formatWithAxis(dataPoint.getValue(), axis)
                : AutoShapeTextMeasurer.formatValue(dataPoint.getValue(), numberFormat);

        return formattedValue;
    }

}
