/*
 * Feeds hand-built cmap data to the subtable classes and checks glyph lookups, Big5 encoding and
 * the glyph map built with horizontal metrics. Each buffer is read from its first byte, so it
 * holds only what follows the format field.
 */
package com.aspose.slides.internal.cmap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.aspose.slides.internal.cff.FontHeader;
import com.aspose.slides.internal.cff.GlyphCache;
import com.aspose.slides.internal.cff.HorizontalMetrics;
import com.aspose.slides.internal.charstring.FontDataReader;
import com.aspose.slides.internal.io.DataReader;
import com.aspose.slides.internal.io.MemoryStream;
import java.nio.ByteBuffer;
import org.junit.Test;

public class CmapSubtableTest
{
	private static DataReader reader(ByteBuffer b)
	{
		return new DataReader(new MemoryStream(b.array()));
	}

	/**
	 * One group maps 0xF041..0xF042 from glyph 3, so 0xF042 is glyph 4; the six ints are length,
	 * language, group count, start, end and first glyph.
	 */
	private static Format12CmapSubtable symbolMap(boolean compatibilityMode)
	{
		Format12CmapSubtable cmap = new Format12CmapSubtable(3, 0, new FontHeader(compatibilityMode));
		cmap.read(reader(ByteBuffer.allocate(24).putInt(24).putInt(0).putInt(1).putInt(0xF041).putInt(0xF042).putInt(3)));
		return cmap;
	}

	@Test
	public void segmentMapAddsDeltaOrReadsTheGlyphArray()
	{
		ByteBuffer b = ByteBuffer.allocate(42); // the format field is already read
		// Three segments: ends 0x43, 0x62, 0xFFFF, starts 0x41, 0x61, 0xFFFF, deltas 5, 0, 1,
		// range offsets 0, 4, 0, then the glyph array 9, 10.
		for (int v : new int[] { 44, 0, 6, 4, 1, 2, 0x43, 0x62, 0xFFFF, 0, 0x41, 0x61, 0xFFFF, 5, 0, 1, 0, 4, 0, 9, 10 })
			b.putShort((short) v);
		Format2CmapSubtable cmap = new Format2CmapSubtable(3, 1, new FontHeader(false));
		cmap.read(reader(b));
		// 0x42 has range offset 0 and adds delta 5 to give 0x47; 0x61's offset 4, counted from its
		// own field, skips the last offset and reaches 9.
		assertEquals(0x47, cmap.getGlyphIndex(0x42));
		assertEquals(9, cmap.getGlyphIndex(0x61));
		assertEquals(10, cmap.getGlyphIndex(0x62));
		// A code below the start of the first segment whose end reaches it maps to 0.
		assertEquals(0, cmap.getGlyphIndex(0x50));
		assertEquals(0, cmap.getGlyphIndex(0x40));
	}

	@Test
	public void highByteMapReadsTheEntryForTheCodeItself()
	{
		ByteBuffer b = ByteBuffer.allocate(530); // the format field is already read
		// All 256 sub-header keys are 0, so every code goes through the single sub-header below.
		b.putShort((short) 530).putShort((short) 0);
		for (int i = 0; i < 256; i++)
			b.putShort((short) 0);
		// one sub-header: codes 0x41..0x43, idRangeOffset 2 points just past itself
		for (int v : new int[] { 0x41, 3, 0, 2, 5, 0, 20 })
			b.putShort((short) v);
		Format4CmapSubtable cmap = new Format4CmapSubtable(3, 1, new FontHeader(false));
		cmap.read(reader(b));
		// The entries 5, 0, 20 follow the offset field, indexed from first code 0x41; 0x42's entry
		// 0 stays 0.
		assertEquals(5, cmap.getGlyphIndex(0x41));
		assertEquals(0, cmap.getGlyphIndex(0x42));
		assertEquals(20, cmap.getGlyphIndex(0x43));
	}

	@Test
	public void big5SubtableEncodesThroughBig5()
	{
		// Encoding 4 gives the Big5 bytes A4 40 for U+4E00; encoding 1 gives 00 4E, low byte
		// first.
		assertArrayEquals(new byte[] { (byte) 0xA4, 0x40 }, new CmapSubtable(3, 4, new FontHeader(false)).encodeChar(0x4E00));
		assertArrayEquals(new byte[] { 0x00, 0x4E }, new CmapSubtable(3, 1, new FontHeader(false)).encodeChar(0x4E00));
	}

	@Test
	public void symbolCodesAnswerPlainCodesOnlyInCompatibilityMode()
	{
		// Shorts 256, 7, 8, 9, 10, 11: one full metric for five glyphs, so glyph 4 has advance 256
		// and the last bearing 11.
		HorizontalMetrics hmtx = new HorizontalMetrics(new FontDataReader(new byte[] { 1, 0, 0, 7, 0, 8, 0, 9, 0, 10, 0, 11 }), 1, 5);
		Format12CmapSubtable cmap = symbolMap(true);
		assertEquals(4, cmap.getGlyphIndex(0xF042));
		GlyphCache map = cmap.buildCharMap(hmtx);
		// The getters return 4, 256 and 11, the glyph index, advance and bearing; only
		// compatibility mode also maps 0x42, which is 0xF000 below the symbol code.
		assertEquals(4, map.findGlyph(0x42).getYMin());
		assertEquals(256, map.findGlyph(0x42).getXMax());
		assertEquals(11, map.findGlyph(0x42).getYMax());
		assertNull(symbolMap(false).buildCharMap(hmtx).findGlyph(0x42));
	}
}
