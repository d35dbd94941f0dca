/*
 * Applies an SVG element's transform to a style source. The renderer resolves the transform
 * attribute against the textbox size, the result is parsed into a matrix, and the matrix goes to
 * whichever of two receiver kinds the style source turns out to be.
 */
package com.aspose.slides.internal.svg;

import com.aspose.slides.internal.drawing.BaseValue;
import com.aspose.slides.internal.drawing.ValueHolder;
import com.aspose.slides.internal.drawing.SizeF2;
import com.aspose.slides.internal.svgdom.SvgElement;

public class GlyphWriter {

    private final TransformParser renderer;


    public GlyphWriter(TransformParser renderer) {
        this.renderer = renderer;
    }


    public final TransformParser getRenderer() {
        return renderer;
    }

    public final void writeGlyph(SvgElement element, ValueHolder styleSource,
                                 SizeF2 textboxSize) {
        com.aspose.slides.internal.drawing2d.Matrix transform = TransformParser.parseTransform(getRenderer()
                .resolveAttribute(element.attributes.getValue("transform"), textboxSize.copy()));

        com.aspose.slides.internal.drawing.StyleSource baseValue1 = com.aspose.slides.internal.runtime.TypeHelper.castTo(styleSource,
                com.aspose.slides.internal.drawing.StyleSource.class);
        // A StyleSource is checked first and the method returns afterward, so it never reaches the
        // BaseValue branch. Its transform target, when set, receives the matrix instead of the
        // source itself.
        if (baseValue1 != null) {
            if (baseValue1.getTransformTarget() != null) {
                baseValue1.getTransformTarget().applyTransform(transform);
            } else {
                baseValue1.applyTransform(transform);
            }
            return;
        }

        // A style source of neither kind is left unchanged.
        BaseValue baseValue2 = com.aspose.slides.internal.runtime.TypeHelper.castTo(styleSource, BaseValue.class);
        if (baseValue2 != null) {
            baseValue2.renderText(transform);
        }
    }
}
