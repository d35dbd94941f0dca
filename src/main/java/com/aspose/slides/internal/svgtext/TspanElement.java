/*
 * The SVG tspan element: a text container with the tag name "tspan".
 */
package com.aspose.slides.internal.svgtext;

import com.aspose.slides.internal.svgdom.PaintableElement;

public class TspanElement extends SvgTextContainer {
    public TspanElement() {
        tagName = "tspan";
    }
}
