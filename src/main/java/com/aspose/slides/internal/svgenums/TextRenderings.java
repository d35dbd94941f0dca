package com.aspose.slides.internal.svgenums;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;

/**
 * The SVG "text-rendering" keywords by code, in the order SVG lists them (auto is 0).
 */
public final class TextRenderings {
    private static final String[] NAMES = { "auto", "optimizeSpeed", "optimizeLegibility", "geometricPrecision" };

    private TextRenderings() {
    }

    public static String format(int value) {
        if (value < 0 || value >= NAMES.length) {
            throw new ArgumentOutOfRangeException("value");
        }
        return NAMES[value];
    }
}
