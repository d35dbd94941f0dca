package com.aspose.slides.internal.css;

/**
 * A style rule element that owns selectors; selectors resolve namespace prefixes through the style
 * sheet it belongs to.
 */
public class CssElement {
    private final StyleSheet stylesheet;

    public CssElement(StyleSheet stylesheet) {
        this.stylesheet = stylesheet;
    }

    public StyleSheet getStylesheet() {
        return stylesheet;
    }
}
