/*
 * Checks that a style sheet starting with an @charset rule keeps the following p rule as the only
 * entry of getRules.
 */
package com.aspose.slides.internal.css;

import static org.junit.Assert.*;

import org.junit.Test;

public class StyleSheetTest {
    @Test
    public void styleRuleAfterACharsetRuleIsKept() {
        StyleSheet sheet = new StyleSheet();
        sheet.addRules("@charset \"utf-8\";\np { fill: red }");
        assertEquals(1, sheet.getRules().size());
        assertEquals("p", ((StyleRule) sheet.getRules().get_Item(0)).getSelectorText());
    }
}
