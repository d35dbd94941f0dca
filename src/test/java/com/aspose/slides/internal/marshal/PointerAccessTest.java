package com.aspose.slides.internal.marshal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.aspose.slides.exceptions.AccessViolationException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.segments.Segment;
import com.aspose.slides.ms.System.Pointer;

import org.junit.Test;

public class PointerAccessTest
{
    @Test
    public void intsGoLittleEndianAtThePointerOffsetPlusTheGivenOffset()
    {
        byte[] memory = new byte[12];
        Pointer p = new Pointer(Segment.create(memory, 4));
        PointerAccess.writeIntAt(p, 4, 0x01020304);
        assertArrayEquals(new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 4, 3, 2, 1}, memory);
        assertEquals(0x01020304, PointerAccess.readIntAt(p, 4));
    }

    @Test
    public void bytesCopyFromTheSourceIndexToThePointerAndBack()
    {
        Pointer p = PointerAccess.allocate(4);
        PointerAccess.writeBytes(new byte[]{9, 8, 7, 6, 5}, 1, p, 4);
        byte[] back = new byte[6];
        PointerAccess.readBytes(p, back, 2, 4);
        assertArrayEquals(new byte[]{0, 0, 8, 7, 6, 5}, back);
    }

    @Test(expected = AccessViolationException.class)
    public void writePastTheEndOfTheMemoryIsAnAccessViolation()
    {
        PointerAccess.writeBytes(new byte[8], 0, new Pointer(Segment.create(new byte[8], 6)), 4);
    }

    @Test(expected = ArgumentNullException.class)
    public void theZeroPointerIsRejected()
    {
        PointerAccess.writeInt(new Pointer(Segment.EMPTY), 1);
    }

    @Test(expected = ArgumentOutOfRangeException.class)
    public void allocateNeedsAtLeastOneByte()
    {
        PointerAccess.allocate(0);
    }
}
