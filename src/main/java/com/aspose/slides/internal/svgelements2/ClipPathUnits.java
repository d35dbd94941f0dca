/*
 * Represents an SVG clipPath element: the constructor sets its tag name, and clipPathUnits is read
 * from its attributes with userSpaceOnUse as the default.
 */
package com.aspose.slides.internal.svgelements2;

import com.aspose.slides.internal.svgdom.PaintableElement;

public class ClipPathUnits extends PaintableElement {
    public ClipPathUnits() {
        this.tagName = "clipPath";
    }

    public final String getClipPathUnits() {
        return this.attributes.getValueOrDefault("clipPathUnits", "userSpaceOnUse");
    }

    public final boolean isObjectBoundingBox() {
        return "objectBoundingBox".equals(this.getClipPathUnits());
    }
}
