package com.aspose.slides.internal.css;

import com.aspose.slides.Collections.Generic.Dictionary;

/**
 * A rule of a style sheet with its declarations (property names in lower case); its type follows
 * the CSS object model (1 style rule, 5 @font-face).
 */
public abstract class CssRule {
    private final Dictionary<String, String> declarations;

    protected CssRule(Dictionary<String, String> declarations) {
        this.declarations = declarations;
    }

    public abstract int getType();

    public final Dictionary<String, String> getDeclarations() {
        return declarations;
    }

    /** "a: 1; b: 2" as declarations; the last of a repeated property wins. */
    public static Dictionary<String, String> parseDeclarations(String text) {
        Dictionary<String, String> result = new Dictionary<String, String>();
        for (String declaration : text.split(";(?![^()]*\\))")) {
            int colon = declaration.indexOf(':');
            if (colon > 0) {
                result.set_Item(declaration.substring(0, colon).trim().toLowerCase(), declaration.substring(colon + 1).trim());
            }
        }
        return result;
    }
}
