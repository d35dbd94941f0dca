/*
 * Tests the shared logic of AbstractEncoding through Latin1, a minimal subclass that maps each
 * byte to one char and records what reaches its internal primitives. The tests cover a text round
 * trip, empty ranges that skip the subclass, output capacity taken as the rest of the array, and
 * when the decoder's convert reports completion while fallback output is still waiting.
 */
package com.aspose.slides.internal.encoding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AbstractEncodingTest
{
    /** One byte a char (Latin-1), recording what reaches the internal primitives. */
    static class Latin1 extends AbstractEncoding
    {
        /**
         * The byteCount last passed to getBytesInternal; it stays -1 until a string is encoded.
         */
        int capacity = -1;
        /**
         * Set when either count primitive runs, so a test can show that the base class answered
         * without calling them.
         */
        boolean counted;

        /**
         * This code page is what getCodePage returns.
         */
        Latin1() { super(28591); }

        @Override public int getMaxCharCount(int byteCount) { return byteCount; }
        @Override public int getByteCountInternal(char[] chars, int index, int count, EncoderNLS encoder) { counted = true; return count; }
        @Override public int getCharCountInternal(byte[] bytes, int index, int count, DecoderNLS decoder) { counted = true; return count; }

        @Override
        public int getBytesInternal(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex, int byteCount, EncoderNLS encoder)
        {
            capacity = byteCount;
            // The cast keeps only the low 8 bits, so 'é' (0xE9) is stored as the single byte 0xE9.
            for (int i = 0; i < charCount; i++) bytes[byteIndex + i] = (byte) chars[charIndex + i];
            return charCount;
        }

        @Override
        public int getCharsInternal(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex, int charCount, DecoderNLS decoder)
        {
            // Masking with 0xFF stops sign extension: byte 0xE9 becomes 'é', not char 0xFFE9.
            for (int i = 0; i < byteCount; i++) chars[charIndex + i] = (char) (bytes[byteIndex + i] & 0xFF);
            // The decoder learns how many chars were produced, which its convert uses to report
            // progress.
            if (decoder != null) decoder.charsUsed = byteCount;
            return byteCount;
        }
    }

    @Test
    public void textRoundTripsThroughTheInternalPrimitives()
    {
        Latin1 enc = new Latin1();
        assertEquals("h\u00e9llo", enc.getString(enc.getBytes("h\u00e9llo")));
        assertEquals(28591, enc.getCodePage());
    }

    @Test
    public void emptyRangeCountsZeroWithoutTheSubclass()
    {
        Latin1 enc = new Latin1();
        // Index 2 with count 0 is a valid empty range at the end of a 2-element array; the base
        // class returns 0 on its own.
        assertEquals(0, enc.getCharCount(new byte[2], 2, 0));
        assertEquals(0, enc.getByteCount(new char[2], 2, 0));
        assertFalse(enc.counted);
    }

    @Test
    public void outputCapacityIsTheArrayTailAfterByteIndex()
    {
        Latin1 enc = new Latin1();
        byte[] out = new byte[16];
        // With 16 bytes and byteIndex 10, only 16 - 10 = 6 bytes are free, and 'c' lands at 10 + 2
        // = 12.
        assertEquals(3, enc.getBytes("abc", 0, 3, out, 10));
        assertEquals(6, enc.capacity);
        assertEquals('c', out[12]);
    }

    @Test
    public void convertIsCompleteOnlyWhenAllBytesAreUsedAndNoFallbackOutputWaits()
    {
        DecoderNLS decoder = (DecoderNLS) new Latin1().getDecoder();
        int[] used = new int[1], produced = new int[1];
        boolean[] done = new boolean[1];
        char[] chars = new char[3];
        // All three bytes are used with no fallback output waiting, so the conversion is complete.
        decoder.convert(new byte[] {'x', 'y', 'z'}, 0, 3, chars, 0, 3, true, used, produced, done);
        assertEquals(3, used[0]);
        assertEquals("xyz", new String(chars, 0, produced[0]));
        assertTrue(done[0]);
        final int[] left = {2};
        // The replacement buffer still holds 2 chars to read, so the next conversion cannot be
        // complete, even though its only byte is used.
        decoder.fallbackBuffer = new DecoderFallbackBuffer()
        {
            // Returns '2' and then '1', then '\0' once nothing is left.
            @Override public char readChar() { return left[0] > 0 ? (char) ('0' + left[0]--) : '\0'; }
            @Override public boolean fallbackBytes(byte[] bytesUnknown, int index) { return false; }
            @Override public int getRemaining() { return left[0]; }
        };
        decoder.convert(new byte[] {'x'}, 0, 1, chars, 0, 3, true, used, produced, done);
        assertFalse(done[0]);
        // reset drains the waiting fallback chars through readChar, which runs left down to 0.
        decoder.reset();
        assertEquals(0, left[0]);
    }
}
