package com.aspose.slides;

import com.aspose.slides.internal.chartrecords.SeriesFormat;

public class SeriesFormatHolder extends ChartLayoutBase {

    /**
     * Stays null until setFormat is called; the constructor leaves it unset.
     */
    private SeriesFormat format;

    SeriesFormatHolder() {
    }

    /**
     * @return the format
     */
    public SeriesFormat getFormat() {
        return this.format;
    }

    /**
     * @param value the format to set
     */
    public void setFormat(SeriesFormat value) {
        this.format = value;
    }
}
