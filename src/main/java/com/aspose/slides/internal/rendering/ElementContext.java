package com.aspose.slides.internal.rendering;

import com.aspose.slides.internal.html.ComputedStyle;

/**
 * An element as rendering sees it: one with a computed style (html.HtmlElement is one).
 */
public interface ElementContext {
    ComputedStyle getStyle();
}
