/*
 * Checks that a data URI's percent escapes become raw bytes, 0xFF and 0x00 included, and that a
 * plus sign in the payload becomes a space.
 */
package com.aspose.slides;

import static org.junit.Assert.assertArrayEquals;

import com.aspose.slides.internal.io.MemoryStream;

import org.junit.Test;

public class DataUriParserTest
{
    @Test
    public void percentEncodedBytesArePassedThroughUnchanged()
    {
        MemoryStream data = (MemoryStream) DataUriParser.INSTANCE.parseDataUri("data:application/octet-stream,%FF%00A+b");
        assertArrayEquals(new byte[] { (byte) 0xFF, 0x00, 'A', ' ', 'b' }, data.toArray());
    }
}
