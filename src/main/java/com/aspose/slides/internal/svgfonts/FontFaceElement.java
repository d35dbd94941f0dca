package com.aspose.slides.internal.svgfonts;

import com.aspose.slides.internal.svgdom.PaintableElement;
import com.aspose.slides.internal.svgtypes.SvgNumber;

/** The description of an SVG font: family, stretch, style, variant and em size. */
public class FontFaceElement extends PaintableElement {
    public FontFaceElement() {
        tagName = "font-face";
    }

    public final String getFamilyName() {
        return attributes.getValue("font-family");
    }

    /** font-stretch, "normal" by default. */
    public final String getStretch() {
        return attributes.getValueOrDefault("font-stretch", "normal");
    }

    /** True for an italic or oblique face. */
    public final boolean isItalic() {
        String style = attributes.getValueOrDefault("font-style", "normal");
        return style.contains("italic") || style.contains("oblique");
    }

    /** True for a small-caps face (the variant the text style's small caps select). */
    public final boolean isSmallCaps() {
        return attributes.getValueOrDefault("font-variant", "normal").contains("small-caps");
    }

    /** units-per-em, 1000 by default. */
    public final float getUnitsPerEm() {
        return SvgNumber.parse(attributes.getValue("units-per-em"), 1000f);
    }
}
