/*
 * Base64 decoding skips a character above U+00FF just like any other character outside the
 * alphabet, so "TW" plus "E=" still decodes to "Ma".
 */
package com.aspose.slides.internal.buffers;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class Base64DecoderTest
{
    @Test
    public void charactersAbove255AreSkippedLikeOtherNonAlphabetCharacters()
    {
        // U+2003 is an em space
        assertArrayEquals(new byte[] { 'M', 'a' }, Base64Decoder.decode("TW\u2003E="));
    }
}
