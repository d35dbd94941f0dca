package com.aspose.slides.internal.units;

import com.aspose.slides.internal.css.Length;

/**
 * Reads CSS length text and gives it in points.
 */
public final class Numbers {
    /** Points per unit, by css.Length unit code; a percentage, em or bare number has none. */
    private static final float[] POINTS = {0, 0, 0.75f, 0, 1, 72, 72 / 2.54f, 72 / 25.4f, 12};

    private Numbers() {
    }

    /** As Length.parse: null for text that is no length. */
    public static Length parse(String text) {
        return Length.parse(text);
    }

    /** A pixel is 0.75 point (96 to the inch); null and units of no fixed size give 0. */
    public static float toPoints(Length length) {
        return length == null ? 0 : length.getValue() * POINTS[length.getUnit()];
    }

    public static float round(float value) {
        return Math.round(value);
    }
}
