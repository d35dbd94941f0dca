/*
 * Tests EncoderReplacementFallback when encoding to ASCII. Characters that cannot be encoded are
 * replaced by their base letter or by '?', and a surrogate pair is replaced as one unit. A high
 * surrogate at the end of a block is held on the encoder. Falling back again while earlier output
 * is still unread is refused.
 */
package com.aspose.slides.internal.encoding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.aspose.slides.exceptions.ArgumentException;

import org.junit.Test;

public class EncoderReplacementFallbackTest
{
    /**
     * Reads replacement chars until nextChar returns '\0', which marks the end of the current
     * fallback.
     */
    private static String drain(EncoderFallbackBuffer buffer)
    {
        StringBuilder sb = new StringBuilder();
        for (char c = buffer.nextChar(); c != '\0'; c = buffer.nextChar())
            sb.append(c);
        return sb.toString();
    }

    @Test
    public void unencodableCharsGetTheirBaseLetterOrAQuestionMark()
    {
        // The input holds 'é', '€' and a surrogate pair, none of which ASCII can encode.
        EncoderFallbackBuffer buffer = new EncoderReplacementFallback(Encoding.getAscii()).createFallbackBuffer();
        char[] chars = "\u00e9\u20ac\uD83D\uDE00".toCharArray();
        buffer.initialize(0, chars.length, null, true);
        // ptr holds the position just after the char being replaced.
        int[] ptr = {1};
        assertTrue(buffer.fallbackInput(chars[0], chars, ptr));
        // 'é' has a base letter in ASCII, so it becomes "e".
        assertEquals("e", drain(buffer));
        ptr[0] = 2;
        assertTrue(buffer.fallbackInput(chars[1], chars, ptr));
        // '€' has no ASCII base letter, so it becomes "?".
        assertEquals("?", drain(buffer));
        // a surrogate pair is one fallback of two '?', and its low half is consumed
        ptr[0] = 3;
        assertTrue(buffer.fallbackInput(chars[2], chars, ptr));
        // ptr moves from 3 to 4, past the low surrogate.
        assertEquals(4, ptr[0]);
        assertEquals("??", drain(buffer));
    }

    @Test
    public void aHighSurrogateEndingABlockWaitsForTheNextOne()
    {
        EncoderFallbackBuffer buffer = new EncoderReplacementFallback(Encoding.getAscii()).createFallbackBuffer();
        EncoderNLS encoder = new EncoderNLS(Encoding.getAscii());
        char[] chars = {'a', '\uD83D'};
        buffer.initialize(0, chars.length, encoder, true);
        // The high surrogate is the last char and ptr is at the array's end, so no replacement is
        // made yet.
        assertFalse(buffer.fallbackInput(chars[1], chars, new int[]{2}));
        // The encoder holds the surrogate over, so the next block can pair it with its low half.
        assertEquals('\uD83D', encoder.charLeftOver);
    }

    @Test(expected = ArgumentException.class)
    public void fallingBackWhileTheLastFallbackIsUnreadIsRecursion()
    {
        EncoderFallbackBuffer buffer = new EncoderReplacementFallback(Encoding.getAscii()).createFallbackBuffer();
        char[] chars = {'\u20ac'};
        buffer.initialize(0, 1, null, true);
        // None of these fallbacks is drained, and repeating them soon fails with
        // ArgumentException.
        for (int i = 0; i < 300; i++)
            buffer.fallbackInput(chars[0], chars, new int[]{1});
    }
}
