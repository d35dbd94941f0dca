package com.aspose.slides.internal.svgtext;

import com.aspose.slides.internal.svgdom.PaintableElement;

public class TextElement extends PaintableElement {
    public TextElement() {
        tagName = "text";
    }
}
