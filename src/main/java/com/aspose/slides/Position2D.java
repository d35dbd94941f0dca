/*
 * Reads a space-separated "x y" pair into two doubles. A null or empty string leaves both at 0,
 * fewer than two parts throws InvalidOperationException, and parts after the second are ignored.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.ms.System.DoubleUtil;
import com.aspose.slides.ms.System.StringUtil;

public class Position2D {
    private double x;
    private double y;

    public Position2D(String value) {
        if (!StringUtil.isNullOrEmpty(value)) {
            String[] split = StringUtil.split(value, ' ');
            if (split.length < 2) {
                throw new InvalidOperationException();
            }

            // The two coordinates are parsed differently: x goes through OdpHelpers.parseDouble,
            // while y uses the invariant culture, so "1.5 2" reads y as 2.0 whatever the current
            // locale.
            x = OdpHelpers.parseDouble(split[0]);
            y = DoubleUtil.parseDoubleCulture(split[1], CultureHelper.getInvariant());
        }
    }
}
