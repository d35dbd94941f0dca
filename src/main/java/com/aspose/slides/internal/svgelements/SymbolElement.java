/*
 * Models an SVG "symbol" element and stores its view box and aspect ratio as attribute text.
 * UseElement copies every attribute of a symbol onto a new svg element when it expands a reference
 * to one.
 */
package com.aspose.slides.internal.svgelements;

import com.aspose.slides.internal.svgdom.PaintableElement;
import com.aspose.slides.internal.svgtypes.AspectRatio;
import com.aspose.slides.internal.svgtypes.ViewBox;

public class SymbolElement extends PaintableElement {
    public SymbolElement() {
        tagName = "symbol";
    }

    public final void setViewBox(ViewBox value) {
        attributes.setValue("viewBox", value.toString());
    }

    public final void setPreserveAspectRatio(AspectRatio value) {
        attributes.setValue("preserveAspectRatio", value.toString());
    }
}
