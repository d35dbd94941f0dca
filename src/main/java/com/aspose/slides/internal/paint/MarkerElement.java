package com.aspose.slides.internal.paint;

import com.aspose.slides.internal.svgdom.PaintableElement;

public class MarkerElement extends PaintableElement {
    public MarkerElement() {
        tagName = "marker";
    }
}
