package com.aspose.slides.internal.svgrender;

import com.aspose.slides.ms.System.StringUtil;

/**
 * Tests on SVG attribute text.
 */
public final class StringChecks {
    private StringChecks() {
    }

    /**
     * True when a paint value names something to paint: not empty and not "none" (for example a
     * stroke of "none" gives a default stroke width of 0).
     */
    public static boolean isPresent(String value) {
        return !StringUtil.isNullOrEmpty(value) && !"none".equals(value.trim());
    }
}
