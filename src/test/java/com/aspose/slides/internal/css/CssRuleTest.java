/*
 * Checks that CssRule.parseDeclarations keeps a src value whole when a data URL inside it contains
 * a semicolon.
 */
package com.aspose.slides.internal.css;

import static org.junit.Assert.*;

import org.junit.Test;

public class CssRuleTest {
    @Test
    public void semicolonInsideADataUrlDoesNotEndTheDeclaration() {
        String src = "url(data:font/ttf;base64,AAEAAA==) format(\"truetype\")";
        assertEquals(src, CssRule.parseDeclarations("font-family: F; src: " + src + "; font-weight: bold").get_Item("src"));
    }
}
