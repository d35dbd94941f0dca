/*
 * StyleSheet.addRules builds one for each block whose prelude does not start with '@', after
 * stripping comments and leading @-statements.
 */
package com.aspose.slides.internal.css;

import com.aspose.slides.Collections.Generic.Dictionary;

/** A selector list with declarations. */
public class StyleRule extends CssRule {
    private final String selectorText;

    public StyleRule(String selectorText, Dictionary<String, String> declarations) {
        super(declarations);
        this.selectorText = selectorText;
    }

    /**
     * The whole selector list as one trimmed string, e.g. "p, h1" is not split.
     */
    public final String getSelectorText() {
        return selectorText;
    }

    @Override
    public int getType() {
        return 1;
    }
}
