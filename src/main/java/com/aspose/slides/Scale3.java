/*
 * Reads three space-separated doubles with the invariant culture. A null or empty string leaves
 * all three at 0, and parts after the third are ignored.
 */
package com.aspose.slides;

import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.StringUtil;

public class Scale3 {
    private double x;
    private double y;
    private double z;

    public Scale3(String value) {
        if (!StringUtil.isNullOrEmpty(value)) {
            String[] split = StringUtil.split(value, ' ');

            // There is no length check, so input with fewer than three parts fails with
            // ArrayIndexOutOfBoundsException when indexed.
            x = Convert.toDouble(split[0], CultureHelper.getInvariant());
            y = Convert.toDouble(split[1], CultureHelper.getInvariant());
            z = Convert.toDouble(split[2], CultureHelper.getInvariant());
        }
    }
}
