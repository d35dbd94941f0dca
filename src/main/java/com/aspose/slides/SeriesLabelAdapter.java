/*
 * Carries a series' data-label text content to and from a DataLabelsElement. Export wraps non-null
 * content in a new element and passes it to the parser's layout delegate. Import copies content
 * back only when it is non-null, so the series keeps its text otherwise.
 */
package com.aspose.slides;

import com.aspose.slides.internal.dom.DataLabelsElement;
import com.aspose.slides.internal.odf.SeriesElementDataParser;

public class SeriesLabelAdapter extends AbstractSeriesWriter
{
    SeriesLabelAdapter() {
    }

    @Override
    void exportLabels(ChartSeries series, SeriesElementDataParser parser) {
        if ((series.getSeriesData()).getTextContent() != null) {
            DataLabelsElement dLbls = new DataLabelsElement();
            dLbls.getTextProperties().setContent((series.getSeriesData()).getTextContent());
            parser.getSetLayoutPrDelegate().accept(dLbls);
        }
    }

    @Override
    void importLabels(ChartSeries series, DataLabelsElement dLbls) {
        if (dLbls.getTextContent() != null) {
            (series.getSeriesData()).setTextContent(dLbls.getTextContent());
        }
    }
}
