/*
 * Checks that the literal text after a "0" digit placeholder in a format string is copied
 * unchanged.
 */
package com.aspose.slides.internal.formatting;

import static org.junit.Assert.*;

import org.junit.Test;

public class NumberFormatterTest {
    @Test
    public void consecutiveLiteralCharsAreWrittenAsGiven() {
        assertEquals("5 kg", NumberFormatter.formatNumber(5, "0 kg"));
    }
}
