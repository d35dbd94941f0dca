/*
 * Checks the little-endian byte layout FlagEncoder writes for a style and for two kinds of entry
 * arrays.
 */
package com.aspose.slides.internal.encoding2;

import static org.junit.Assert.assertArrayEquals;

import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.WriteStream;
import com.aspose.slides.internal.nodes.EntryA;
import com.aspose.slides.internal.nodes.EntryB;
import com.aspose.slides.internal.nodes.StyleFlags;

import org.junit.Test;

public class FlagEncoderTest
{
    /**
     * JUnit makes a new instance for each test, so every test starts with an empty stream.
     */
    private final MemoryStream out = new MemoryStream();
    private final WriteStream stream = new WriteStream(out);

    @Test
    public void styleIsLevelAboveTwelveFlagBits()
    {
        FlagEncoder.encodeStyle(new StyleFlags(2, 5), stream);
        // The bytes read as 0x00002005: 5 fills the low 12 bits, and 2 shifted left by 12 gives
        // 0x2000.
        assertArrayEquals(new byte[] {5, 0x20, 0, 0}, out.toArray());
    }

    @Test
    public void entriesAAreWrittenFirstFieldFirstAndEntriesBSecondFirst()
    {
        FlagEncoder.encodeEntriesA(new EntryA[] {new EntryA((short) 1, (short) 2)}, stream);
        FlagEncoder.encodeEntriesB(new EntryB[] {new EntryB(1, 2)}, stream);
        // EntryA(1, 2) writes 1 and then 2 as 16-bit values; EntryB(1, 2) writes its second field
        // first, so 2 and then 1.
        assertArrayEquals(new byte[] {1, 0, 2, 0, 2, 0, 1, 0}, out.toArray());
    }
}
