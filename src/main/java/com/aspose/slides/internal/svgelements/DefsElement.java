/*
 * Models an SVG "defs" container that adds nothing beyond its tag name.
 */
package com.aspose.slides.internal.svgelements;

import com.aspose.slides.internal.svgdom.PaintableElement;

public class DefsElement extends PaintableElement {
    public DefsElement ()
    {
        tagName = "defs";
    }
}
