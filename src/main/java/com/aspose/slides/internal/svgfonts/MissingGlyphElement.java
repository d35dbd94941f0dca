package com.aspose.slides.internal.svgfonts;

import com.aspose.slides.internal.svgdom.PaintableElement;

public class MissingGlyphElement extends PaintableElement {
    public MissingGlyphElement() {
        tagName = "missing-glyph";
    }
}
