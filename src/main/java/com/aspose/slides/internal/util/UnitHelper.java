package com.aspose.slides.internal.util;

/**
 * Unit conversion of the PDF export: pixels at 96 dpi to points at 72 per inch.
 */
public final class UnitHelper {
    private UnitHelper() {
    }

    public static double getScale(double pixels) {
        return pixels * 72.0 / 96.0;
    }
}
