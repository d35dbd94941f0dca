/*
 * A series writer whose style and layout callbacks both do nothing, so a series handled through it
 * leaves both kinds of data untouched.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.SeriesElementDataParser;
import com.aspose.slides.internal.ooxml.SeriesLayoutParser;

public class EmptySeriesHandler extends AbstractSeriesWriter
{
    EmptySeriesHandler() {
    }
    
    @Override
    void onSeriesStyle(final ChartSeries chartSeries, final SeriesElementDataParser seriesElementDataParser) {
    }
    
    @Override
    void onSeriesLayout(final ChartSeries chartSeries, final SeriesLayoutParser seriesLayoutParser) {
    }
}
