package com.aspose.slides;

import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.ms.System.DoubleUtil;

/**
 * Value helpers of the ODP reader and writer.
 */
public class OdpHelpers {
    /**
     * Parses an ODF number with the invariant culture, as Position2D parses its second value.
     */
    public static double parseDouble(String value) {
        return DoubleUtil.parseDoubleCulture(value, CultureHelper.getInvariant());
    }
}
