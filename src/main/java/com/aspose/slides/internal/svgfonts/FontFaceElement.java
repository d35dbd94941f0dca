package com.aspose.slides.internal.svgfonts;

import com.aspose.slides.internal.svgdom.PaintableElement;

public class FontFaceElement extends PaintableElement {
    public FontFaceElement() {
        tagName = "font-face";
    }
}
