package com.aspose.slides.internal.svgenums;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;

/**
 * The SVG "pointer-events" keywords by code: NONE (0) and then the keywords in the order SVG lists
 * them (VISIBLE_PAINTED is 1).
 */
public final class PointerEventsValues {
    public static final int NONE = 0;
    public static final int VISIBLE_PAINTED = 1;

    private static final String[] NAMES = {
            "none", "visiblePainted", "visibleFill", "visibleStroke", "visible", "painted", "fill", "stroke", "all" };

    private PointerEventsValues() {
    }

    public static String format(int value) {
        if (value < 0 || value >= NAMES.length) {
            throw new ArgumentOutOfRangeException("value");
        }
        return NAMES[value];
    }
}
