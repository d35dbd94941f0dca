package com.aspose.slides.internal.svgenums;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;

/**
 * The SVG "shape-rendering" keywords by code, in the order SVG lists them (auto is 0).
 */
public final class ShapeRenderingValues {
    private static final String[] NAMES = { "auto", "optimizeSpeed", "crispEdges", "geometricPrecision" };

    private ShapeRenderingValues() {
    }

    public static String format(int value) {
        if (value < 0 || value >= NAMES.length) {
            throw new ArgumentOutOfRangeException("value");
        }
        return NAMES[value];
    }
}
