/*
 * Parses and formats single SVG numbers with the invariant culture, so the decimal separator does
 * not depend on the system locale.
 */
package com.aspose.slides.internal.svgtypes;

import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.svg2.ParserSettings;
import com.aspose.slides.ms.System.SingleExtensions;
import com.aspose.slides.ms.System.StringExtensions;

public class SvgNumber {
    public static float parse(String value) {
        return parse(value, 0);
    }

    public static float parse(String value, float defaultValue) {
        try {
            // Null or empty input returns defaultValue without parsing; bad text also returns it
            // when ignoreErrors is set, so parse("abc", 7) then gives 7.
            if (StringExtensions.isNullOrEmpty(value))
                return defaultValue;

            return SingleExtensions.parse(value, CultureHelper.getInvariantCulture());
        } catch (RuntimeException ex) {
            if (ParserSettings.ignoreErrors)
                return defaultValue;

            throw ex;
        }
    }


    public static String format(float value) {
        return SingleExtensions.toString(value, CultureHelper.getInvariantCulture());
    }
}
