package com.aspose.slides.internal.opentype;

import static org.junit.Assert.assertEquals;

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
}
