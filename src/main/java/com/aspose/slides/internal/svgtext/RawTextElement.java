package com.aspose.slides.internal.svgtext;

import com.aspose.slides.internal.svgdom.PaintableElement;

public class RawTextElement extends PaintableElement {
    public RawTextElement() {
        tagName = "rawText";
    }
}
