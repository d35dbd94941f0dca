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
    public final float toPixels(SvgLength length, String name, SvgElement element, Measure size) {
        return resolveLength(length, name, element, new SizeF2(size.getWidth(), size.getHeight()));
    }
}
