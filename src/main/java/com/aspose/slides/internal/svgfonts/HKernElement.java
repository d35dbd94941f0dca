package com.aspose.slides.internal.svgfonts;

import com.aspose.slides.internal.svgdom.PaintableElement;

public class HKernElement extends PaintableElement {
    public HKernElement() {
        tagName = "hkern";
    }
}
