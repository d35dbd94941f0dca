/*
 * Converts the box-and-whisker settings of a ChartSeries to and from internal ODF objects.
 * writeSeries packs the four display flags as bytes 1 or 0, plus a quartile method, into a
 * BoxWhiskerSeriesData added to the layout delegate. readSeries copies them back when present.
 */
package com.aspose.slides;

public class BoxWhiskerSeriesPersister extends AbstractSeriesWriter {
    BoxWhiskerSeriesPersister() {
    }

    @Override
    void writeSeries(ChartSeries series, com.aspose.slides.internal.odf.SeriesElementDataParser seriesData) {
        com.aspose.slides.internal.odf.BoxWhiskerSeriesData boxSeries = new com.aspose.slides.internal.odf.BoxWhiskerSeriesData();
        com.aspose.slides.internal.odf.BoxWhiskerPropertiesParser props = new com.aspose.slides.internal.odf.BoxWhiskerPropertiesParser();
        props.setMeanLine((byte) (series.getShowMeanLine() ? 1 : 0));
        props.setNonoutliers((byte) (series.getShowInnerPoints() ? 1 : 0));
        props.setOutliers((byte) (series.getShowOutlierPoints() ? 1 : 0));
        props.setMeanMarker((byte) (series.getShowMeanMarkers() ? 1 : 0));
        boxSeries.getExtensions().addItem(props);
        com.aspose.slides.internal.odf.BoxWhiskerQuartileProps quartileProps = new com.aspose.slides.internal.odf.BoxWhiskerQuartileProps();
        // Quartile method 1 is written as 1 and any other value as 2. readSeries maps 1 back to 1
        // and anything else to 0, so a series with 0 round-trips as 0.
        if (series.getQuartileMethod() == 1) {
            quartileProps.setQuartileMethod(1);
        } else {
            quartileProps.setQuartileMethod(2);
        }
        boxSeries.getQuartileMethods().addItem(quartileProps);
        seriesData.getSetLayoutPrDelegate().addItem(boxSeries);
    }

    @Override
    void readSeries(ChartSeries ser, com.aspose.slides.internal.odf.BoxWhiskerSeriesData data) {
        // When properties or quartile method data are null, the matching series settings are left
        // unchanged.
        if (data.getProperties() != null) {
            ser.setShowInnerPoints(data.getProperties().getNonoutliers() == 1);
            ser.setShowOutlierPoints(data.getProperties().getOutliers() == 1);
            ser.setShowMeanLine(data.getProperties().getMeanLine() == 1);
            ser.setShowMeanMarkers(data.getProperties().getMeanMarker() == 1);
        }

        if (data.getQuartileMethod() != null) {
            if (data.getQuartileMethod().getQuartileMethod() == 1) {
                ser.setQuartileMethod(1);
            } else ser.setQuartileMethod(0);
        }
    }
}
