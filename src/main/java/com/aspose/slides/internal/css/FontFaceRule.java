/*
 * StyleSheet.addRules builds it from an @font-face block's declarations; type code 5 follows the
 * CSS object model.
 */
package com.aspose.slides.internal.css;

import com.aspose.slides.Collections.Generic.Dictionary;

/** An @font-face rule. */
public class FontFaceRule extends CssRule {
    public FontFaceRule(Dictionary<String, String> declarations) {
        super(declarations);
    }

    @Override
    public int getType() {
        return 5;
    }
}
