/*
 * Reads hand-built cmap formats 2, 4, 10 and 12 through their classes and checks glyph lookups,
 * metrics and refusals; a format 4 table built from codes is written, its header checked, and read
 * back. shorts packs each value into two big-endian bytes, and readData always receives data that
 * starts after the format field.
 */
package com.aspose.slides.internal.cmap2;

import static org.junit.Assert.assertEquals;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.cff.FontHeader;
import com.aspose.slides.internal.fontio.FontWriter;
import com.aspose.slides.internal.fontio.GlyphCodeList;
import com.aspose.slides.internal.fonttable.GlyphMap;
import com.aspose.slides.internal.fonttable.HorMetricsSource;
import com.aspose.slides.internal.io.DataReader;
import com.aspose.slides.internal.io.MemoryStream;
import java.nio.ByteBuffer;
import org.junit.Test;

public class CmapFormatsTest
{
	private static DataReader reader(byte[] b)
	{
		return new DataReader(new MemoryStream(b));
	}

	/**
	 * Keeps the low 16 bits of each value, so 0xFFFF is written as the bytes FF FF.
	 */
	private static byte[] shorts(int... v)
	{
		ByteBuffer b = ByteBuffer.allocate(v.length * 2);
		for (int x : v) b.putShort((short) x);
		return b.array();
	}

	@Test
	public void format4AddsDeltaOrReadsTheGlyphArray()
	{
		SegmentCmap cmap = new SegmentCmap(3, 1, new FontHeader(false)); // the format field is already read
		// Three segments with deltas 5, 0, 1, range offsets 0, 4, 0 and glyph array 9, 10; 0x42
		// gets 0x42 + 5 and 0x61 reads the array's first entry.
		cmap.readData(reader(shorts(44, 0, 6, 4, 1, 2, 0x43, 0x62, 0xFFFF, 0, 0x41, 0x61, 0xFFFF, 5, 0, 1, 0, 4, 0, 9, 10)));
		assertEquals(0x47, cmap.getGlyphIndex(0x42));
		assertEquals(9, cmap.getGlyphIndex(0x61));
		assertEquals(10, cmap.getGlyphIndex(0x62));
		assertEquals(0, cmap.getGlyphIndex(0x50));
	}

	@Test
	public void format4BuiltFromCodesIsWrittenWithTheSpecSearchFieldsAndReadsBack()
	{
		SegmentCmap cmap = new SegmentCmap(3, 1, new FontHeader(false));
		// Codes pair with glyphs by position; the list ends with 0xFFFF mapped to 0.
		cmap.initFromCodes(new GlyphCodeList(new int[] { 0x41, 0x42, 0xFFFF }, new int[] { 3, 7, 0 }));
		MemoryStream ms = new MemoryStream();
		cmap.writeData(new FontWriter(ms));
		byte[] data = ms.toArray();
		// Three segments give searchRange 4, twice the largest power of two not above 3,
		// entrySelector 1 and rangeShift 6 - 4 = 2; length 40 is 14 header, 2 pad and 24 segment
		// bytes, so no glyph array follows.
		assertEquals(ByteBuffer.wrap(shorts(4, 40, 0, 6, 4, 1, 2)), ByteBuffer.wrap(data, 0, 14));
		SegmentCmap back = new SegmentCmap(3, 1, new FontHeader(false));
		// Drops the two-byte format field, as readData starts at the length.
		back.readData(reader(java.util.Arrays.copyOfRange(data, 2, data.length)));
		assertEquals(7, back.getGlyphIndex(0x42));
		assertEquals(3, back.getGlyphIndex(0x41));
	}

	@Test(expected = InvalidOperationException.class)
	public void format4CodesMustEndWithTheMissingCharacter()
	{
		new SegmentCmap(3, 1, new FontHeader(false)).initFromCodes(new GlyphCodeList(new int[] { 0x41 }, new int[] { 3 }));
	}

	@Test
	public void format12GroupsCountFromTheirFirstGlyphAndTakeHmtxMetrics()
	{
		SequentialCmap cmap = new SequentialCmap(3, 10, new FontHeader(false));
		// Length and language 0, then groups 0x30..0x31 from glyph 1 and 0x100..0x101 from glyph
		// 20, so 0x101 is 20 + 1 = 21.
		cmap.readData(reader(ByteBuffer.allocate(36).putInt(0).putInt(0).putInt(2).putInt(0x30).putInt(0x31).putInt(1)
				.putInt(0x100).putInt(0x101).putInt(20).array()));
		assertEquals(21, cmap.getGlyphIndex(0x101));
		assertEquals(0, cmap.getGlyphIndex(0x50));
		// Metrics (500, 10) and (600, 20), then bearing 30 for glyph 2 of three: glyph 1 takes
		// (600, 20), glyph 2 keeps the last advance 600 with bearing 30.
		GlyphMap map = cmap.buildGlyphMap(new HorMetricsSource(reader(shorts(500, 10, 600, 20, 30)), 2, 3));
		assertEquals(600, map.findGlyph(0x30).getAdvanceWidth());
		assertEquals(20, map.findGlyph(0x30).getLeftSideBearing());
		assertEquals(600, map.findGlyph(0x31).getAdvanceWidth());
		assertEquals(30, map.findGlyph(0x31).getLeftSideBearing());
	}

	@Test
	public void format2ReadsTheEntryForTheCodeItself()
	{
		ByteBuffer b = ByteBuffer.allocate(530); // the format field is already read
		// All keys 0: codes 0x41..0x43 read the entries 5, 0, 20 placed just after the offset
		// field.
		b.putShort((short) 530).putShort((short) 0);
		for (int i = 0; i < 256; i++)
			b.putShort((short) 0);
		// one sub-header: codes 0x41..0x43, idRangeOffset 2 points just past itself
		b.put(shorts(0x41, 3, 0, 2, 5, 0, 20));
		HighByteCmap cmap = new HighByteCmap(3, 1, new FontHeader(false));
		cmap.readData(reader(b.array()));
		assertEquals(5, cmap.getGlyphIndex(0x41));
		assertEquals(0, cmap.getGlyphIndex(0x42));
		assertEquals(20, cmap.getGlyphIndex(0x43));
	}

	@Test
	public void format10MapsOnlyItsRange()
	{
		TrimmedCmap cmap = new TrimmedCmap(3, 10, new FontHeader(false));
		// First code 0x20, two codes, glyphs 4 and 6: only 0x20 and 0x21 lie in range.
		cmap.readData(reader(ByteBuffer.allocate(20).putInt(0).putInt(0).putInt(0x20).putInt(2).putShort((short) 4).putShort((short) 6).array()));
		assertEquals(6, cmap.getGlyphIndex(0x21));
		assertEquals(0, cmap.getGlyphIndex(0x22));
		assertEquals(0, cmap.getGlyphIndex(0x1F));
	}

	@Test(expected = InvalidOperationException.class)
	public void format10CountBeyondTheDataIsRefused()
	{
		// Count 2 needs four glyph bytes, but only two follow the 16-byte header.
		new TrimmedCmap(3, 10, new FontHeader(false)).readData(reader(ByteBuffer.allocate(18).putInt(0).putInt(0).putInt(0x20).putInt(2).array()));
	}
}
