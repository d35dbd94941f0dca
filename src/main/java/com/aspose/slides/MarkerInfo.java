/*
 * Holds a marker's extension collection, which MarkerHelper writes out with the marker and fills
 * back when loading it.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ExtensionCollection;

public class MarkerInfo extends ChartLayoutBase {

    MarkerInfo() {
    }

    public ExtensionCollection getMarkerData() {
        return markerData;
    }

    public void setMarkerData(ExtensionCollection value) {
        markerData = value;
    }

    private ExtensionCollection markerData;
}
