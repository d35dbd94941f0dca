/*
 * Declares the two steps a series writer supplies: writing a chart series into a SeriesRecord and
 * its format into a SeriesFormatRecord.
 */
package com.aspose.slides;

import com.aspose.slides.internal.chartrecords.SeriesFormatRecord;
import com.aspose.slides.internal.chartrecords.SeriesRecord;

public abstract class AbstractSeriesWriter {

    AbstractSeriesWriter() {
    }

    abstract void writeSeries(ChartSeries series, SeriesRecord seriesRecord);

    abstract void writeSeriesFormat(ChartSeries series, SeriesFormatRecord formatRecord);
}
