package com.aspose.slides.internal.svgtext;

import com.aspose.slides.internal.svgdom.PaintableElement;

/**
 * Character data inside an element; raw text is written out as it is, without escaping.
 */
public class SvgTextNode extends PaintableElement {
    public String text;

    public boolean raw;
}
