/*
 * Gives the properties needed for visibility, painting and text from the declarations of a matched
 * rule; each getter looks up one property name and returns its value text unparsed.
 */
package com.aspose.slides.internal.css;

import com.aspose.slides.Collections.Generic.Dictionary;

/** The declarations of a rule that matched an element; a property not declared reads as null. */
public class MatchedStyle {
    private final Dictionary<String, String> declarations;

    public MatchedStyle(Dictionary<String, String> declarations) {
        this.declarations = declarations;
    }

    /**
     * Names must be lower case, as CssRule.parseDeclarations stores them; a name in another case
     * reads as null.
     */
    private String get(String property) {
        return declarations.containsKey(property) ? declarations.get_Item(property) : null;
    }

    public final String getVisibility() {
        return get("visibility");
    }

    public final String getDisplay() {
        return get("display");
    }

    public final String getFill() {
        return get("fill");
    }

    public final String getStroke() {
        return get("stroke");
    }

    public final String fontFamily() {
        return get("font-family");
    }

    /**
     * The text comes back as declared, e.g. "12pt" stays "12pt", which Length.parse can then read.
     */
    public final String fontSize() {
        return get("font-size");
    }

    public final String fontStyle() {
        return get("font-style");
    }

    public final String fontVariant() {
        return get("font-variant");
    }

    public final String fontWeight() {
        return get("font-weight");
    }

    public final String letterSpacing() {
        return get("letter-spacing");
    }

    public final String wordSpacing() {
        return get("word-spacing");
    }
}
