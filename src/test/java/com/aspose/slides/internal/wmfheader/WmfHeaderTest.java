/*
 * Parses an 18-byte WMF header from a little-endian byte stream and checks each field, including a
 * 32-bit size put together from two 16-bit words.
 */
package com.aspose.slides.internal.wmfheader;

import static org.junit.Assert.assertEquals;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.io.MemoryStream;

import org.junit.Test;

public class WmfHeaderTest
{
    @Test
    public void readsLittleEndianFieldsWithSizeFromLowAndHighWords()
    {
        // Each field is little-endian: bytes 0, 3 read as 0x300, and the size words 0x1234 (low)
        // and 0x0001 (high) join into 0x11234. The max-record bytes FF FF read unsigned as 0xFFFF.
        byte[] b = {2, 0, 9, 0, 0, 3, 0x34, 0x12, 1, 0, 5, 0, (byte) 0xFF, (byte) 0xFF, 0, 0, 0, 0};
        WmfHeader h = new WmfHeader(new BinaryReader(new MemoryStream(b)));
        assertEquals(2, h.getType());
        assertEquals(9, h.getHeaderSize());
        assertEquals(0x300, h.getVersion());
        assertEquals(0x11234L, h.getSize());
        assertEquals(5, h.getNumberOfObjects());
        assertEquals(0xFFFFL, h.getMaxRecord());
        assertEquals(0, h.getNumberOfMembers());
    }
}
