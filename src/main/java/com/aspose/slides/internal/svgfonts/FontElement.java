/*
 * Element tagged font, whose children SvgTreeUtils.loadResources gathers into one font.
 */
package com.aspose.slides.internal.svgfonts;

import com.aspose.slides.internal.svgdom.PaintableElement;

public class FontElement extends PaintableElement {
    public FontElement() {
        tagName = "font";
    }
}
