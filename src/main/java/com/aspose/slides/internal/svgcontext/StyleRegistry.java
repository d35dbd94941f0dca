package com.aspose.slides.internal.svgcontext;

import com.aspose.slides.internal.css.StyleSheet;

/** The style sheet gathered from a document's style elements. */
public class StyleRegistry {
    private final StyleSheet styleSheet = new StyleSheet();

    public final StyleSheet getStyleSheet() {
        return styleSheet;
    }
}
