/*
 * Builds one data label's text from its format flags. The possible parts are the cell value,
 * series name, category, value and percentage, in that order. They are joined with a separator
 * resolved from ", " or from a newline. Each part reads the current point through the context: its
 * index, series, value formats and the LabelInfo behind the owning DataLabelLayout.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringUtil;

public class DataLabelTextFormatter extends ChartLabelBase {
    public DataLabelTextFormatter(DataPointFormatter layout) {
        super(layout);
    }

    /**
     * Uses the label's own number format unless it is linked to source. An empty or general format
     * falls back to "0%" applied to the point's percentage.
     */
    private String getPercentText() {
        IDataLabelFormat format = this.getContext().getDataLabel().getLabel().getDataLabelFormat();
        String nf;
        if (!format.isNumberFormatLinkedToSource()) {
            nf = format.getNumberFormat();
        } else {
            nf = "";
        }

        String formatString = StringUtil.isNullOrEmpty(nf) || FormatConstants.generalFormats.containsItem(nf) ? "0%" : nf;
        return AutoShapeTextMeasurer.formatValue(((DataLabelLayout)this.getLabelLayout()).getPoint4().getPercentage(), formatString);
    }

    private String getCategoryText() {
        LabelInfo dataLabel = TypeHelper.asType(((DataLabelLayout)this.getLabelLayout()).getPoint4(), LabelInfo.class);
        // A negative index, or a LabelInfo that reports isOther, yields "Other". Categories come
        // from the secondary list when the series plots on the second axis. An index beyond the
        // list gives its 1-based number, so index 4 yields "5".
        if (this.getContext().getIndex() < 0 || dataLabel != null && dataLabel.isOther()) {
            return "Other";
        } else {
            ChartSeries series = this.getContext().getSeries().getSeries();
            CategoryHelper chartData = this.getContext().getSeries().getOwner();
            List<DataPoint> categories = series.getPlotOnSecondAxis() ? chartData.getSecondaryCategories2() : chartData.getCategories2();
            if (this.getContext().getIndex() < categories.size()) {
                DataPoint cat = categories.get_Item(this.getContext().getIndex());
                return AutoShapeTextMeasurer.formatValue(cat.getValue(), cat.getLabel());
            } else {
                return Int32Helper.toString(this.getContext().getIndex() + 1);
            }
        }
    }

    private String getValueText() {
        IDataLabelFormat format = this.getContext().getDataLabel().getLabel().getDataLabelFormat();
        boolean hasNf = format.isNumberFormatLinkedToSource();
        // Showing the percentage forces the source-format path. On that path, an empty or general
        // value format is replaced by the context's label text as the format.
        if (format.getShowPercentage()) {
            hasNf = true;
        }

        double value = this.getContext().getEffectiveValue();
        String nf = "";
        if (hasNf) {
            String formatString = this.getContext().getValueFormat();
            if ("".equals(formatString) || FormatConstants.generalFormats.containsItem(formatString)) {
                formatString = this.getContext().getLabelText();
            }

            return AutoShapeTextMeasurer.formatValue(value, formatString);
        } else {
            if (!format.getShowPercentage()) {
                nf = format.getNumberFormat();
            }

            return AutoShapeTextMeasurer.formatValue(this.getContext().getEffectiveValue(), nf);
        }
    }

    @Override
    protected String buildText() {
        List<String> parts = new List<>();
        DataLabel lbl = this.getContext().getDataLabel().getLabel();
        IDataLabelFormat format = lbl.getDataLabelFormat();
        String packedText = ", ";
        // The separator becomes a newline only when exactly category and percentage are shown
        // among the four flags.
        if (!format.getShowSeriesName() && format.getShowCategoryName() && !format.getShowValue() && format.getShowPercentage()) {
            packedText = "\n";
        }

        if (format.getShowLabelValueFromCell()) {
            // The cell value object's string is used when the data source type is 2; any other
            // type uses the label's cell value text.
            parts.addItem(((ChartData)lbl.getChart().getChartData()).getDataSourceInfo().getSourceType() == 2 ? lbl.getValueFromCell().getValue().toString() : lbl.getCellValueText());
        }

        if (format.getShowSeriesName()) {
            parts.addItem(this.getLabelText());
        }

        if (format.getShowCategoryName()) {
            parts.addItem(this.getCategoryText());
        }

        if (format.getShowValue()) {
            parts.addItem(this.getValueText());
        }

        if (format.getShowPercentage()) {
            parts.addItem(this.getPercentText());
        }

        // The parts are joined in the order they were added, with the separator passed through
        // resolveSeparator first.
        return StringUtil.join(this.resolveSeparator(packedText), (String[])parts.toArray(new String[0]));
    }
}
