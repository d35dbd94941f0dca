/*
 * Carries the state shared while one chart part is read. This covers the serialization context
 * given at construction and the series format that ChartPartReader records on reaching chartSpace.
 * It also holds a sorted list of series keyed by long, which starts empty.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.ooxml.SeriesFormatElement;

public class ChartReadContext {
    private SeriesFormatElement seriesFormat;
    private OleSerializationContext context;
    private SortedList<Long, IChartSeries> series;

    public ChartReadContext(OleSerializationContext repository) {
        this.context = repository;
        this.series = new SortedList<>();
    }

    public OleSerializationContext getContext() {
        return this.context;
    }

    /**
     * Swaps in a new list; references obtained earlier from getSeries keep pointing at the old
     * one.
     */
    public void setSeries(SortedList<Long, IChartSeries> value) {
        this.series = value;
    }

    public void setSeriesFormat(SeriesFormatElement value) {
        this.seriesFormat = value;
    }

    public SeriesFormatElement getSeriesFormat() {
        return seriesFormat;
    }

    public SortedList<Long, IChartSeries> getSeries()
    {
        return series;
    }
}
