/*
 * Glyph element tagged missing-glyph, with every glyph accessor inherited unchanged.
 */
package com.aspose.slides.internal.svgfonts;

import com.aspose.slides.internal.svgdom.PaintableElement;

public class MissingGlyphElement extends GlyphElement {
    public MissingGlyphElement() {
        tagName = "missing-glyph";
    }
}
