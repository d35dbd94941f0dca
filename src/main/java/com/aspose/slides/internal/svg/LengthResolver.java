package com.aspose.slides.internal.svg;

import com.aspose.slides.internal.drawing.Measure;
import com.aspose.slides.internal.geometry.SizeF2;
import com.aspose.slides.internal.svgdom.SvgElement;
import com.aspose.slides.internal.svgrender.RenderContext;
import com.aspose.slides.internal.svgtypes.SvgLength;

/**
 * The render context as the paint servers use it: lengths resolved against a whole-pixel size.
 */
public class LengthResolver extends RenderContext {
    public final float resolve(SvgLength length, String name, SvgElement element, SizeF2 viewport) {
        return resolveLength(length, name, element, viewport);
    }

    /** A length written as text (an SVG length; 0 when it does not parse). */
    public final float resolveLength(String length, String name, SvgElement element, SizeF2 viewport) {
        return resolveLength(SvgLength.parseOrDefault(length, SvgLength.fromNumber(0)), name, element, viewport);
    }

    /** A length written as text, with no viewport (percentages of it are 0). */
    public final float parseLength(String length, String name, SvgElement element) {
        return resolveLength(length, name, element, new SizeF2());
    }

    /** Device pixels to user units. */
    public final float toUnits(int pixels) {
        return pixels / getScale();
    }

    public final float toPixels(SvgLength length, String name, SvgElement element, Measure size) {
        return resolveLength(length, name, element, new SizeF2(size.getWidth(), size.getHeight()));
    }
}
