package com.aspose.slides.internal.svgenums;

import com.aspose.slides.ms.System.StringExtensions;

/**
 * The SVG "fill-rule" / "clip-rule" keywords as codes.
 */
public final class FillRules {
    public static final int NONZERO = 0;
    public static final int EVENODD = 1;

    private FillRules() {
    }

    /**
     * "evenodd" gives EVENODD; "nonzero" and any value SVG does not know give the initial value,
     * NONZERO.
     */
    public static int parse(String value) {
        return value != null && "evenodd".equals(StringExtensions.trim(value)) ? EVENODD : NONZERO;
    }
}
