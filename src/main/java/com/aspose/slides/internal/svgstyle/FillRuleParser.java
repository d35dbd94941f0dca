package com.aspose.slides.internal.svgstyle;

import com.aspose.slides.internal.svgenums.FillRules;

/**
 * Maps an SVG fill rule (FillRules) to a path fill mode: evenodd to 0 (alternate), nonzero to 1
 * (winding).
 */
public final class FillRuleParser {
    private FillRuleParser() {
    }

    public static int parse(int fillRule) {
        return fillRule == FillRules.EVENODD ? 0 : 1;
    }
}
