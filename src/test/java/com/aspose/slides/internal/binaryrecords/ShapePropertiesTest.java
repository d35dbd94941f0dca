/*
 * Tests bit-flag setters and getters on shape property words, the sizing and element access of
 * ArrayRecord, and the notification that ObservableBuffer sends when its data is replaced.
 */
package com.aspose.slides.internal.binaryrecords;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.io.MemoryStream;

import org.junit.Test;

public class ShapePropertiesTest
{
    @Test
    public void pairedFlagSetterSetsItsGuardBitAndTheValueBit()
    {
        PenFlags pen = new PenFlags(8);
        pen.setBit19AndBit3(false);
        // The flags started as 8 (bit 3). Setting false clears bit 3 and sets guard bit 19,
        // leaving 0x80000.
        assertEquals(0x80000L, pen.getBits());
        // Bit 21 is clear, so this check holds.
        assertTrue(pen.isBit21ClearOrBit5());
    }

    @Test
    public void flagSetterClearsOnlyItsMask()
    {
        ShapeOptionFlags f = new ShapeOptionFlags(0x10001L);
        f.setBit16(false);
        // 0x10001 has bits 16 and 0 set; clearing bit 16 leaves 1.
        assertEquals(1, f.getValue());
        BrushFlags b = new BrushFlags(0xFFFFFFFFL);
        b.setBit19(false);
        assertFalse(b.isBit19());
        // All 32 bits set, minus bit 19, gives 0xFFF7FFFF.
        assertEquals(0xFFF7FFFFL, b.getBits());
    }

    @Test
    public void arrayRecordHeaderHoldsCountDoubledAllocationAndSizeCode()
    {
        ArrayRecord a = new ArrayRecord(325, 9, 0xFFF0);
        // The data is 6 header bytes plus 9 elements, with 4 bytes per element for this size code.
        assertEquals(6 + 9 * 4, a.getData().length);
        assertEquals(16, a.getData()[2]);
        a.setElement(8, 0x11223344L);
        assertEquals(0x11223344L, a.getElement(8));
        assertArrayEquals(new byte[]{0x44, 0x33, 0x22, 0x11}, a.getElementBytes(8));
        // Index 9 equals the count of 9, one past the last element, so it throws.
        try { a.getElement(9); fail(); } catch (RuntimeException expected) { }
    }

    @Test(timeout = 10000)
    public void arrayRecordOfMoreThan32768ElementsAllocatesItsCount()
    {
        ArrayRecord a = new ArrayRecord(325, 40000, 2);
        assertEquals(6 + 40000 * 2, a.getData().length);
        // Bytes 2 and 3 hold the allocated count, 40000, as a little-endian 16-bit value.
        assertEquals(40000, (a.getData()[2] & 0xff) | (a.getData()[3] & 0xff) << 8);
    }

    @Test
    public void arrayRecordReadSizesItsBufferFromTheReadHeader()
    {
        ArrayRecord a = new ArrayRecord(325, 2);
        // The header words read as 1, 4 and 2, so the buffer is 6 header bytes plus one 2-byte
        // element, 8 in all. The element is 7, and the trailing 9, 9 are not taken.
        a.readBody(new BinaryReader(new MemoryStream(new byte[]{1, 0, 4, 0, 2, 0, 7, 0, 9, 9})));
        assertEquals(1, a.getCount());
        assertEquals(8, a.getData().length);
        assertEquals(7, a.getElement(0));
    }

    @Test
    public void observableBufferTellsEachListenerWhenItsDataIsReplaced()
    {
        ObservableBuffer b = new ObservableBuffer(390, 2);
        java.util.List<Object> seen = new java.util.ArrayList<Object>();
        b.getOrCreateSink().add(seen::add);
        b.setData(new byte[]{1, 2, 3});
        // The listener must be called exactly once, with the buffer itself as the argument.
        assertEquals(java.util.Collections.singletonList(b), seen);
        assertEquals(3, b.getValue());
        assertArrayEquals(new byte[]{1, 2, 3}, b.getBytes());
    }
}
