package com.aspose.slides.internal.emfplus3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class VbaStreamTest
{
    // container signature 1, chunk header 0xB005 (6 body bytes, signature 3, compressed), flag
    // byte 0x08: three literals, then a copy token at position 3 (4 offset bits): offset 3, length 6
    private static final byte[] ABC_THRICE = {1, 0x05, (byte) 0xB0, 0x08, 'a', 'b', 'c', 0x03, 0x20};

    @Test
    public void copyTokensRepeatEarlierOutput()
    {
        assertArrayEquals("abcabcabc".getBytes(StandardCharsets.US_ASCII), VbaCompression.decompress(ABC_THRICE));
    }

    @Test(expected = InvalidFormatException.class)
    public void copyReachingBeforeTheChunkIsRejected()
    {
        // a copy token at position 1 with offset 2
        VbaCompression.decompress(new byte[]{1, 0x03, (byte) 0xB0, 0x02, 'a', 0x00, 0x10});
    }

    @Test
    public void compressedTextOverTwoChunksReadsBack()
    {
        StringBuilder text = new StringBuilder();
        for (int i = 0; text.length() < 6000; i++)
        {
            text.append("Sub Macro").append(i % 37).append("()\r\n  MsgBox \"Hello\"\r\nEnd Sub\r\n");
        }
        byte[] data = text.toString().getBytes(StandardCharsets.US_ASCII);
        byte[] compressed = VbaCompression.compress(data);
        assertTrue(compressed.length < data.length / 2);
        assertArrayEquals(data, VbaCompression.decompress(compressed));
    }
}
