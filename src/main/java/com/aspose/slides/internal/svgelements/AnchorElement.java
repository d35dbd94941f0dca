/*
 * Models an SVG "a" element; its one setter stores the link target under xlink:href.
 */
package com.aspose.slides.internal.svgelements;

import com.aspose.slides.internal.svgdom.PaintableElement;

public class AnchorElement extends PaintableElement {
    public AnchorElement() {
        tagName = "a";
    }

    public final void setHref(String value) {
        attributes.setValue("xlink:href", value);
    }
}
