/*
 * Exercises the four byte orders of Ucs4Encoding, the decoder carrying an incomplete four-byte
 * group over to its next call, and the refusal of values above the Unicode range.
 */
package com.aspose.slides.ms.System.Xml;

import static org.junit.Assert.assertEquals;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.encoding.Decoder;

import org.junit.Test;

public class Ucs4EncodingTest
{
    // "A" then U+1F600 in each byte order
    @Test
    public void eachByteOrderDecodesToTheSameText()
    {
        // U+1F600 lies above U+FFFF, so that group decodes to a surrogate pair, two Java chars.
        String expected = "A\uD83D\uDE00";
        assertEquals(expected, Ucs4Encoding.bigEndian().getString(new byte[]{0, 0, 0, 0x41, 0, 1, (byte) 0xF6, 0}));
        assertEquals(expected, Ucs4Encoding.littleEndian().getString(new byte[]{0x41, 0, 0, 0, 0, (byte) 0xF6, 1, 0}));
        assertEquals(expected, Ucs4Encoding.permutedOrder().getString(new byte[]{0, 0x41, 0, 0, (byte) 0xF6, 0, 0, 1}));
        assertEquals(expected, Ucs4Encoding.reversedOrder().getString(new byte[]{0, 0, 0x41, 0, 1, 0, 0, (byte) 0xF6}));
    }

    @Test
    public void aGroupSplitBetweenCallsIsKeptForTheNextCall()
    {
        Decoder decoder = Ucs4Encoding.bigEndian().getDecoder();
        char[] chars = new char[4];
        // Six bytes hold one full group, B, plus two bytes of the next, which give no char yet;
        // the two bytes of the second call complete C.
        assertEquals(1, decoder.getChars(new byte[]{0, 0, 0, 0x42, 0, 0}, 0, 6, chars, 0));
        assertEquals(1, decoder.getChars(new byte[]{0, 0x43}, 0, 2, chars, 1));
        assertEquals("BC", new String(chars, 0, 2));
    }

    @Test(expected = ArgumentException.class)
    public void aValueBeyondUnicodeIsRefused()
    {
        // 0x00110000 is one past U+10FFFF, the highest Unicode code point.
        Ucs4Encoding.bigEndian().getString(new byte[]{0, 0x11, 0, 0});
    }
}
