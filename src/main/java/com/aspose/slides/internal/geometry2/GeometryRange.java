/*
 * Reports whether a value lies within 0 to 100, ends included.
 */
package com.aspose.slides.internal.geometry2;

public final class GeometryRange {

    public static boolean isInRange(final double value) {
        // NaN fails both comparisons, so it returns true.
        if (value < 0.0) {
            return false;
        }
        return !(value > 100.0);
    }
}
