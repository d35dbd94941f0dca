/*
 * Checks that convertMathSymbols replaces letters with styled forms chosen by a style code, leaves
 * digits as they are, restyles letters that are already styled, and rejects unknown codes.
 */
package com.aspose.slides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.aspose.slides.exceptions.NotSupportedException;
import org.junit.Test;

public class MathSymbolConverterTest {
    @Test
    public void stylesLettersAndKeepsOthers() {
        assertEquals("\uD835\uDC4E\u210E1", MathSymbolConverter.convertMathSymbols("ah1", 0));
        // Styles 0 and 2 give different styled forms of the same letter.
        assertEquals("\uD835\uDC1A", MathSymbolConverter.convertMathSymbols("a", 2));
    }

    @Test
    public void styledInputIsRestyledAndOperatorsMapped() {
        // Style 1 brings already styled letters back to plain ones and also replaces the hyphen
        // with another operator character.
        assertEquals("a\u2212b", MathSymbolConverter.convertMathSymbols("\uD835\uDC1A-\uD835\uDC4F", 1));
    }

    @Test
    public void unknownStyleThrowsNamingTheCode() {
        try {
            MathSymbolConverter.convertMathSymbols("a", 7);
            fail();
        } catch (NotSupportedException e) {
            // The message quotes the rejected code.
            assertTrue(e.getMessage().contains("'7'"));
        }
    }
}
