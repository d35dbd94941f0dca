package com.aspose.slides.internal.svgfonts;

import com.aspose.slides.internal.svgdom.PaintableElement;
import com.aspose.slides.internal.svgtypes.SvgNumber;

/** Horizontal kerning between two glyphs by name (g1, g2), by k font units. */
public class HKernElement extends PaintableElement {
    public HKernElement() {
        tagName = "hkern";
    }

    public final String getFirstGlyph() {
        return attributes.getValue("g1");
    }

    public final String getSecondGlyph() {
        return attributes.getValue("g2");
    }

    public final float getAmount() {
        return SvgNumber.parse(attributes.getValue("k"), 0f);
    }
}
