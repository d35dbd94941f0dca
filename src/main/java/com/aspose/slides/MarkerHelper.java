/*
 * Moves chart marker settings between the in-memory IMarker and its markup element. On write, an
 * element is created only when the marker carries content, and a default symbol (-1) or a size of
 * 0 or 5 is left out. On load, the symbol is reset to -1 first, so a missing element or symbol
 * reads back as unset. Format and marker extension data go through ChartFormatUtil and MarkerInfo
 * on both paths.
 */
package com.aspose.slides;

import com.aspose.slides.internal.markup.ExceptionHandler;
import com.aspose.slides.internal.odf.MarkerElement2;

public class MarkerHelper {

    public static void applyMarker(IMarker marker, MarkerElement2.MarkerFactory delegate, PartRegistry registry) {
        if (delegate != null) {
            if (hasMarkerContent(marker)) {
                MarkerElement2 m = delegate.create();

                if (marker.getSymbol() != -1)
                    m.getSymbolFactory().create().setValue(marker.getSymbol());

                // Size 0 means unset; size 5 is also left out of the markup.
                if (marker.getSize() != 5 && marker.getSize() != 0)
                    m.getSizeFactory().create().setValue(ExceptionHandler.convertSize(marker.getSize()));


                ChartFormatUtil.applyFormat(marker.getFormat(), m.getOrCreateSpPr(), registry, null, false);
                MarkerInfo markerInfo = ((Marker) marker).getInfo();
                m.getExtLst().setExtensions(markerInfo.getMarkerData());
            }
        }
    }

    public static void loadMarker(IMarker marker, MarkerElement2 markerElt, PresentationResources resources) {
        marker.setSymbol(-1);

        if (markerElt == null) {
            return;
        }

	    if (markerElt.getSymbolElement() != null) {
	        marker.setSymbol(markerElt.getSymbolElement().getValue());
	    }

	    if (markerElt.getSizeElement() != null) {
	    	marker.setSize(markerElt.getSizeElement().getValue());
	    }

	    ChartFormatUtil.loadFormat(marker.getFormat(), markerElt.getSpPr(), resources);
	    ((Marker) marker).getInfo().setMarkerData(markerElt.getExtensions());
    }

    static boolean hasMarkerContent(IMarker marker) {
        // True when the marker has formatting, a non-zero size or a symbol other than -1;
        // otherwise applyMarker writes no element.
        return ChartFormatUtil.hasFormatting(marker.getFormat(), null) || marker.getSize() != 0 || marker.getSymbol() != -1;
    }
}
