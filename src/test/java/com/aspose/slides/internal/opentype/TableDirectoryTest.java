package com.aspose.slides.internal.opentype;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.aspose.slides.internal.charstring.FontDataReader;

import org.junit.Test;

public class TableDirectoryTest
{
	@Test
	public void readsEntriesAndDropsTheSignatureTable()
	{
		// sfnt version 1.0, 2 tables, then the 16-byte records of "DSIG" and "cmap".
		byte[] data = new byte[12 + 2 * 16];
		ByteWriter writer = new ByteWriter(data);
		writer.writeInt(0x00010000);
		writer.writeUShort(2);
		writer.writeUShort(32);
		writer.writeUShort(1);
		writer.writeUShort(0);
		writer.writeUInt32(TagKey.toKey("DSIG"));
		writer.writeInt(1);
		writer.writeInt(2);
		writer.writeInt(3);
		writer.writeUInt32(TagKey.toKey("cmap"));
		writer.writeInt(0x1234);
		writer.writeInt(44);
		writer.writeInt(20);

		TableDirectory directory = new TableDirectory(data);

		assertEquals(0x00010000L, directory.sfntVersion);
		assertEquals(1, directory.numTables);
		assertEquals(32, directory.searchRange);
		TableEntry cmap = directory.tableEntries[0];
		assertEquals("cmap", cmap.tag);
		// The record's second and third fields land in offset and checksum in that order;
		// FontSubsetWriter takes the table position from checksum.
		assertEquals(0x1234L, cmap.offset);
		assertEquals(44L, cmap.checksum);
		assertEquals(20L, cmap.length);
	}

	@Test
	public void readsLayoutTablesAtOffsetsRelativeToTheirParent()
	{
		// ScriptList at 4: one "latn" record -> ScriptTable at 4 + 8; its default LangSys at 12 + 4.
		byte[] data = new byte[24];
		ByteWriter writer = new ByteWriter(data);
		writer.seek(4);
		writer.writeUShort(1);
		writer.writeUInt32(TagKey.toKey("latn"));
		writer.writeUShort(8);
		writer.writeUShort(4);
		writer.writeUShort(0);
		writer.writeUShort(0);
		writer.writeUShort(0xFFFF);
		writer.writeUShort(1);
		writer.writeUShort(3);

		ScriptList list = FontTable2.readTable(new ScriptList(4), new FontDataReader(data));

		assertEquals("Default", list.getScriptTable("latn").getDefaultLangSys().getTag());
		assertEquals(16L, list.getScriptTable("latn").getDefaultLangSys().getOffset());
		assertNull(list.getScriptTable("cyrl"));
	}

	@Test
	public void deviceTableUnpacksSignedDeltasFromTheHighBitsFirst()
	{
		// Sizes 10..14 in format 2 (4-bit deltas): 1, -2, 0, -1 in the first word, -8 in the second.
		byte[] data = new byte[10];
		ByteWriter writer = new ByteWriter(data);
		writer.writeUShort(10);
		writer.writeUShort(14);
		writer.writeUShort(2);
		writer.writeUShort(0x1E0F);
		writer.writeUShort(0x8000);

		DeviceTable table = FontTable2.readTable(new DeviceTable(0), new FontDataReader(data));

		assertEquals(1, table.getValue(10));
		assertEquals(-2, table.getValue(11));
		assertEquals(-1, table.getValue(13));
		assertEquals(-8, table.getValue(14));
		assertEquals(0, table.getValue(15));
	}

	@Test
	public void glyphLoaderTakesSideBearingsFromHmtxBeyondItsMetricPairs()
	{
		// Two glyphs without points, each with its own box (code 32767, 0 contours, box).
		byte[] glyphs = new byte[24];
		ByteWriter writer = new ByteWriter(glyphs);
		short[] boxes = { 10, 0, 410, 700, 20, -100, 520, 600 };
		for (int i = 0; i < 2; i++)
		{
			writer.writeShort((short) 32767);
			writer.writeShort((short) 0);
			for (int j = 0; j < 4; j++)
			{
				writer.writeShort(boxes[4 * i + j]);
			}
		}
		// One metric pair (advance 600, lsb 10), then glyph 1's own lsb 20 with the same advance.
		byte[] hmtx = new byte[6];
		writer = new ByteWriter(hmtx);
		writer.writeUShort(600);
		writer.writeShort((short) 10);
		writer.writeShort((short) 20);

		GlyphLoader.GlyphInfo info = new GlyphLoader(glyphs, new byte[0], new byte[0]).loadGlyphs(2, new HmtxTable(1, hmtx));

		// Glyph 1: 600 - 20 - (520 - 20) = 80 right side bearing; 500 + 20 = 520 extent.
		assertEquals(80, info.minRsb);
		assertEquals(520, info.maxRsb);
		assertEquals(10, info.minLsb);
		assertEquals(600, info.maxAdvance);
		assertEquals(-100, info.minY);
	}

	@Test
	public void vdmxUnpacksBitCodedHeightDeltas()
	{
		// Version 1, one group, one ratio (1:1:1:1), one offset; the group: 2 entries, yMax/yMin
		// scales -1800/1000, then the deltas as bit runs, most significant bit first:
		// entry 8: 0 | +1 | 0, entry 8 + 1 + 2 = 11: +2 | -1 | 0.
		byte[] packed = new byte[20];
		ByteWriter writer = new ByteWriter(packed);
		writer.writeUShort(1);
		writer.writeUShort(1);
		writer.writeUShort(1);
		writer.writeInt(0x01010101);
		writer.writeUShort(14);
		writer.writeUShort(2);
		writer.writeShort((short) 1000);
		writer.writeShort((short) -1800);
		writer.writeByte((byte) 0x56);
		writer.writeByte((byte) 0xC0);

		ByteReader table = new ByteReader(VdmxTable.parseVdmx(packed));

		assertEquals(28, table.getLength());
		table.seek(12);
		assertEquals(2, table.readUShort());
		assertEquals(8, table.readByte());
		assertEquals(11, table.readByte());
		// (pixel height, yMin, yMax), scaled values cut to whole pixels: 8 -> (4 + 1, 6), 11 -> (5 - 1, 9)
		assertEquals(8, table.readUShort());
		assertEquals(5, table.readShort());
		assertEquals(6, table.readShort());
		assertEquals(11, table.readUShort());
		assertEquals(4, table.readShort());
		assertEquals(9, table.readShort());
	}
}
