/*
 * Tests PointerAccess on a 4-byte allocation and on a handle over Segment.EMPTY.
 */
package com.aspose.slides.internal.marshal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.segments.Segment;
import com.aspose.slides.ms.System.SegmentHandle;

import org.junit.Test;

/**
 * Reads and writes through a segment handle: ints go in little-endian, a null handle is refused.
 */
public class PointerAccessTest
{
	@Test
	public void intsAreStoredLittleEndian()
	{
		SegmentHandle p = PointerAccess.allocate(4);
		PointerAccess.writeInt(p, 0x01020304);
		byte[] bytes = new byte[4];
		PointerAccess.readBytes(p, bytes, 0, 4);
		// 0x01020304 is read back lowest byte first: 4, 3, 2, 1.
		assertArrayEquals(new byte[] { 4, 3, 2, 1 }, bytes);
	}

	@Test
	public void aHandleOnNoArrayIsRefused()
	{
		// A handle wrapping Segment.EMPTY counts as having no array, so readBytes throws
		// ArgumentNullException.
		assertThrows(ArgumentNullException.class, () -> PointerAccess.readBytes(new SegmentHandle(Segment.EMPTY), new byte[1], 0, 1));
	}
}
