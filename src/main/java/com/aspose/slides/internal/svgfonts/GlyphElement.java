package com.aspose.slides.internal.svgfonts;

import com.aspose.slides.internal.svgdom.PaintableElement;

public class GlyphElement extends PaintableElement {
    public GlyphElement() {
        tagName = "glyph";
    }
}
