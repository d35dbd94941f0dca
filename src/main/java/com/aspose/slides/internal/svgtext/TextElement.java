/*
 * The SVG text element: a text container with the tag name "text".
 */
package com.aspose.slides.internal.svgtext;

import com.aspose.slides.internal.svgdom.PaintableElement;

public class TextElement extends SvgTextContainer {
    public TextElement() {
        tagName = "text";
    }
}
