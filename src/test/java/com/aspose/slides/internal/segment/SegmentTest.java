/*
 * Checks that Segment.create picks the segment kind from the record bytes, and that each kind
 * reports its offsets, slices and leftover length. bytes builds a byte-backed data object from
 * ints, keeping the low eight bits of each. read copies the full contents of a data object out for
 * comparison.
 */
package com.aspose.slides.internal.segment;

import static org.junit.Assert.*;

import com.aspose.slides.internal.data.AnyElementData;
import com.aspose.slides.internal.data.WritableElementData;
import com.aspose.slides.internal.table.TableContext;
import org.junit.Test;

public class SegmentTest
{
	private static AnyElementData bytes(int... values)
	{
		byte[] b = new byte[values.length];
		for (int i = 0; i < b.length; i++) b[i] = (byte)values[i];
		return new AnyElementData(b);
	}

	private static byte[] read(AnyElementData data)
	{
		byte[] b = new byte[data.getLength()];
		data.readBytes(0, b, 0, b.length);
		return b;
	}

	@Test
	public void negativeCountGivesChunkTableOfFlaggedEntriesAndTrailer()
	{
		// 3 bytes before the record; entry 1: words + more (0x21), entry 2: scale + trailer (0x108).
		AnyElementData data = bytes(9, 9, 9, 0xFF, 0xFF, 0, 0, 0, 0, 0, 0, 0, 0,
		    0, 0x21, 0, 5, 1, 44, 0, 7,
		    1, 8, 0, 6, 5, 9, 0x40, 0,
		    0, 3, 1, 2, 3, 0, 0);
		// The record starts at offset 3 and spans 33 bytes, so it covers the rest of the 36-byte
		// array and the three leading 9s lie outside it.
		ChunkTable table = (ChunkTable)Segment.create(null, data, 3, 33);
		assertEquals(2, table.getCount());
		assertEquals(300, table.getValueOffset(0));
		assertEquals(7, table.getAlignedOffset(0));
		assertEquals(5, table.getValueOffset(1));
		assertEquals(9, table.getAlignedOffset(1));
		assertEquals(6, table.getLength(1));
		assertEquals(0, table.getElementSize(0));
		// The second entry's bytes read back as 0x40, 0.
		assertArrayEquals(new byte[] { 0x40, 0 }, table.readBytes(1));
		// The slice holds 1, 2, 3, and the two zero bytes after it are the remaining length.
		assertArrayEquals(new byte[] { 1, 2, 3 }, read(table.getSlice()));
		assertEquals(2, table.getRemainingLength());
	}

	@Test
	public void simpleSegmentSkipsRepeatedFlagsAndShortOrSameCoordinates()
	{
		// Ends of contours 1 and 4 (5 points), one instruction, flags: short x/y repeated once,
		// same x/y, long x/y, short x + same y; then 9 coordinate bytes and 1 spare byte.
		AnyElementData data = bytes(0, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 4, 0, 1, 7,
		    0x0E, 1, 0x30, 0, 0x22, 1, 2, 3, 4, 5, 6, 7, 8, 9, 0);
		SimpleSegment segment = (SimpleSegment)Segment.create(null, data, 0, 32);
		// The slice is the instruction, so its one byte must be 7.
		assertArrayEquals(new byte[] { 7 }, read(segment.getSlice()));
		assertEquals(1, segment.getRemainingLength());
	}

	@Test
	public void emptySegmentIsSimpleAndHoldsNothing()
	{
		// With a length of zero the two 0xFF bytes lie outside the record, and the result is still
		// a SimpleSegment with zero initial value and trailer.
		Segment segment = Segment.create(null, bytes(0xFF, 0xFF), 0, 0);
		assertTrue(segment instanceof SimpleSegment);
		assertEquals(0, segment.getInitialValue());
		assertEquals(0, segment.getTrailerLength());
	}

	@Test
	public void offsetSegmentHalfLengthRoundsDown()
	{
		OffsetSegment table = (OffsetSegment)OffsetSegment.Factory.create(new TableContext(), new WritableElementData(7)).build();
		// Seven bytes halve to 3 because the remainder is dropped.
		assertEquals(3, table.getHalfLength());
	}
}
