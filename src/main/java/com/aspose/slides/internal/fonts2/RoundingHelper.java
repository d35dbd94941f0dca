/*
 * Exposes one static helper that returns DoubleUtil.doubleHash of a double as an int.
 */
package com.aspose.slides.internal.fonts2;

import com.aspose.slides.ms.System.DoubleUtil;

public class RoundingHelper {
    public static int round(double value) {
        return DoubleUtil.doubleHash(value);
    }
}
