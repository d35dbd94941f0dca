package com.aspose.slides.internal.paint;

import com.aspose.slides.internal.svgdom.PaintableElement;
import com.aspose.slides.internal.svgtypes.SvgColor;
import com.aspose.slides.internal.svgtypes.SvgNumber;

/**
 * A gradient's <stop>: where along the gradient (0..1) which colour sits.
 */
public class GradientStop extends PaintableElement {
    public GradientStop() {
        tagName = "stop";
    }

    // A number or a percentage, clamped to 0..1; 0 when absent.
    public final float getOffset() {
        String value = attributes.getValueOrDefault("offset", "0").trim();
        float offset = value.endsWith("%") ? SvgNumber.parse(value.substring(0, value.length() - 1), 0f) / 100f
                : SvgNumber.parse(value, 0f);
        return Math.min(1f, Math.max(0f, offset));
    }

    // stop-color (black by default) with stop-opacity as its alpha.
    public final SvgColor getStopColor() {
        return SvgColor.parse(attributes.getValueOrDefault("stop-color", "black"),
                Math.min(1f, Math.max(0f, SvgNumber.parse(attributes.getValueOrDefault("stop-opacity", "1"), 1f))));
    }
}
