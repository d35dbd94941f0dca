/*
 * Element tagged vkern; it exposes no kerning attributes of its own.
 */
package com.aspose.slides.internal.svgfonts;

import com.aspose.slides.internal.svgdom.PaintableElement;

public class VKernElement extends PaintableElement {
    public VKernElement() {
        tagName = "vkern";
    }
}
