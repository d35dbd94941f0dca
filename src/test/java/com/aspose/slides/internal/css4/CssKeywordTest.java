/*
 * Checks that Visibility prints the name of a known code, compares equal by code, and rejects an
 * unknown code in its constructor with the code in the message.
 */
package com.aspose.slides.internal.css4;

import static org.junit.Assert.assertEquals;

import com.aspose.slides.exceptions.ArgumentException;
import org.junit.Test;

public class CssKeywordTest {

    @Test
    public void keywordsFollowTheirCodesAndUnknownCodesAreRejected() {
        assertEquals("(hidden)", new Visibility(0x39).toString());
        assertEquals(new Visibility(0x1A), new Visibility(0x1A));
        try {
            new Visibility(1);
            throw new AssertionError("code 1 is no visibility");
        } catch (ArgumentException expected) {
            assertEquals("Illegal visibility: 1", expected.getMessage());
        }
    }
}
