/*
 * Rebuilds a complete font binary from a header buffer plus separate glyf and loca sources.
 * readTables copies each table out of the header bytes. It decodes cvt and VDMX, rebuilds hmtx,
 * hdmx, loca and glyf, and patches head, maxp, hhea and OS/2 values to match the rebuilt glyphs.
 * writeFont then lays the tables out in a preferred order, writes the offset table and a
 * tag-sorted directory, and sets the head checksum adjustment. build calls the two in that order.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.ArrayUtil;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;

public class FontSubsetWriter
{
	private byte[] headerBytes;
	private byte[] glyfBytes;
	private byte[] locaBytes;

	/**
	 * The header bytes hold the table directory and the raw table data. The glyf and loca bytes
	 * are only handed to GlyphLoader.
	 */
	public FontSubsetWriter(FontData fontData)
	{
		headerBytes = ArrayConverter.toBytes(fontData.headerSource);
		glyfBytes = ArrayConverter.toBytes(fontData.glyfSource);
		locaBytes = ArrayConverter.toBytes(fontData.locaSource);
	}

	// Sums the data as 32-bit words, wrapping at 32 bits.
	private static long checksum(ByteReader stream, int count)
	{
		long sum = 0;

		// Reads one 32-bit word per four bytes, rounding up, so a 53-byte table reads 56 bytes.
		// writeFont pads each table with zero bytes so the extra bytes add nothing.
		for (int i = 0; i < count; i += 4)
			sum = (sum & 0xFFFFFFFFL) + (stream.readUInt32() & 0xFFFFFFFFL) & 0xFFFFFFFFL;

		return sum;
	}

	private FontTableWriter [] readTables(TableDirectory tableDir)
	{
		FontTableWriter [] tables = new FontTableWriter[tableDir.tableCount];

		TableEntry [] tableEntries = tableDir.tables;

		HheaTable hhea = null;
		MaxpTable maxp = null;
		HeadTable head = null;
		Os2Table2 os2 = null;

		boolean hasHmtx = false;
		int hmtxPos = 0;

		boolean hasHdmx = false;
		int hdmxPos = 0;

		boolean hasGlyf = false;
		int locaPos = 0, glyfPos = 0;

		for (int i = 0, len = tableEntries.length; i < len; ++i)
		{
			int size = (int)tableEntries[i].length;
			// Each entry's checksum field is used here as the table's byte offset within the
			// header bytes.
			int offset = (int)tableEntries[i].checksum;
			// The test is written as offset > length - size so that offset plus size cannot
			// overflow. For example, offset 100 with size 20 in 110 bytes throws.
			if (size < 0 || offset < 0 || offset > headerBytes.length - size)
				throw new IndexOutOfBoundsException("Table '" + tableEntries[i].tag + "' lies outside the font data.");
			byte[] data = new byte[size];
			ArrayUtil.copy(ArrayBase.wrapArray(headerBytes), offset, ArrayBase.wrapArray(data), 0, size);

			if (StringUtil.isEqual(tableEntries[i].tag, "head"))
				tables[i] = head = new HeadTable(data);
			else if (StringUtil.isEqual(tableEntries[i].tag, "loca"))
				locaPos = i;
			else if (StringUtil.isEqual(tableEntries[i].tag, "cvt "))
				tables[i] = new FontTableWriter(tableEntries[i].tag, DeltaDecoder.decode(data));
			else if (StringUtil.isEqual(tableEntries[i].tag, "maxp"))
				tables[i] = maxp = new MaxpTable(data);
			else if (StringUtil.isEqual(tableEntries[i].tag, "hdmx"))
			{
				hasHdmx = true;
				hdmxPos = i;
			}
			else if (StringUtil.isEqual(tableEntries[i].tag, "hhea"))
				tables[i] = hhea = new HheaTable(data);
			else if (StringUtil.isEqual(tableEntries[i].tag, "hmtx"))
			{
				hasHmtx = true;
				hmtxPos = i;
			}
			else if (StringUtil.isEqual(tableEntries[i].tag, "glyf"))
			{
				hasGlyf = true;
				glyfPos = i;
			}
			else if (StringUtil.isEqual(tableEntries[i].tag, "VDMX"))
				tables[i] = new FontTableWriter(tableEntries[i].tag, VdmxTable.parseVdmx(data));
			else if (StringUtil.isEqual(tableEntries[i].tag, "OS/2"))
				tables[i] = os2 = new Os2Table2(data);

			// Tables not handled above keep their raw bytes. For now this includes loca, hmtx,
			// hdmx and glyf, which are replaced below.
			if (tables[i] == null)
				tables[i] = new FontTableWriter(tableEntries[i].tag, data);
		}

		// hmtx and hdmx are rebuilt after the loop because hmtx needs hhea's metric count and hdmx
		// needs the finished HmtxTable, wherever those tables sit in the directory. hmtx must
		// therefore be rebuilt first.
		if (hasHmtx)
			tables[hmtxPos] = new HmtxTable(0xffff & (int)hhea.numberOfHMetrics, tables[hmtxPos].data);

		if (hasHdmx)
			tables[hdmxPos] = new FontTableWriter("hdmx", HdmxTable.build((HmtxTable)tables[hmtxPos], tables[hdmxPos].data, maxp.numGlyphs, head.unitsPerEm));

		head.setHasHdmx(hasHdmx);

		if (hasGlyf)
		{
			// GlyphLoader builds new glyf and loca data from the glyf table together with the
			// separate sources, and reports the bounds and metrics copied into head, maxp and hhea
			// below.
			GlyphLoader glyphLoader = new GlyphLoader(tables[glyfPos].data, glyfBytes, locaBytes);
			GlyphLoader.GlyphInfo glyphInfo = glyphLoader.loadGlyphs(0xffff & (int)maxp.numGlyphs, (HmtxTable)tables[hmtxPos]);

			tables[locaPos] = new FontTableWriter("loca", glyphInfo.locaData);
			tables[glyfPos] = new FontTableWriter("glyf", glyphInfo.glyphData);

			// Format 1 selects 32-bit loca offsets and format 0 selects 16-bit offsets.
			head.setIndexToLocFormat(glyphInfo.longOffsets ? (short)1 : (short)0);

			head.setXMax(glyphInfo.maxX);
			head.setYMax(glyphInfo.maxY);
			head.setXMin(glyphInfo.minX);
			head.setYMin(glyphInfo.minY);
			maxp.setMaxPoints(glyphInfo.pointCount);
			maxp.setMaxSizeOfInstructions(glyphInfo.instructionLength);

			hhea.setAdvanceWidthMax(glyphInfo.maxAdvance);

			hhea.setMinLeftSideBearing(glyphInfo.minLsb);
			hhea.setMinRightSideBearing(glyphInfo.minRsb);
			hhea.setMaxRightSideBearing(glyphInfo.maxRsb);

			// These two values are adjusted only when they lie beyond the new glyph bounds: an
			// xMaxExtent above maxX, or a minimum left bearing below minX.
			if (hhea.getXMaxExtent() > glyphInfo.maxX)
				hhea.capXMaxExtent(glyphInfo.maxX);
			if (hhea.getMinLeftSideBearing() < glyphInfo.minX)
				hhea.raiseMinLeftSideBearing(glyphInfo.minX);
		}

		if (os2.getSTypoDescender() > 0)
			os2.setSTypoDescender(head.getDescender());

		return sortTables(tables);
	}

	/**
	 * Places the tables whose tag is in the preferred list first, in list order, taking only the
	 * first table for each listed tag. All other tables follow in their original order.
	 */
	private static FontTableWriter [] sortTables(FontTableWriter [] tables)
	{
		final String []tableList = new String [] {
			"head", "hhea", "maxp", "OS/2", "hmtx",
			"LTSH", "VDMX", "hdmx", "cmap", "fpgm",
			"prep", "cvt ", "loca", "glyf", "kern",
			"name", "post", "gasp"
		};

		FontTableWriter [] sortedTables = new FontTableWriter[tables.length];
		int n = 0;

		for (int i = 0, len1 = tableList.length; i < len1; ++i)
		{
			String tag = tableList[i];
			for (int j = 0, len2 = tables.length; j < len2; ++j)
			{
				String tag2 = tables[j].tableEntry.tag;
				if (StringUtil.isEqual(tag2, tag))
				{
					sortedTables[n] = tables[j];
					++n;
					break;
				}
			}
		}

		for (int i = 0, len1 = tables.length; i < len1; ++i)
		{
			String tag = tables[i].tableEntry.tag;
			boolean match = false;
			for (int j = 0; j < n; ++j)
			{
				String tag2 = sortedTables[j].tableEntry.tag;
				if (StringUtil.isEqual(tag, tag2))
				{
					match = true;
					break;
				}
			}

			if (!match)
			{
				sortedTables[n] = tables[i];
				++n;
			}
		}

		return sortedTables;
	}


	/**
	 * The header size is 12 bytes plus 16 per record, and each table's data is padded to a
	 * multiple of four. For example, 10 tables need 172 header bytes, and a 53-byte table takes
	 * 56.
	 */
	private byte[] writeFont(FontTableWriter [] tables)
	{
		int tableHeaderSize = 12;
		tableHeaderSize += tables.length * 16;

		int headerSize = tableHeaderSize;
		for (int i = 0, len = tables.length; i < len; ++i)
			headerSize += (int)((tables[i].tableEntry.length + 3) & ~3);

		byte[] header = new byte[headerSize];
		int pos = tableHeaderSize;

		ByteReader reader = new ByteReader(header);
		boolean cffOutline = false;

		for (int i = 0, len = tables.length; i < len; ++i)
		{
			if (StringUtil.isEqual(tables[i].tableEntry.tag, "CFF "))
				cffOutline = true;

			// From here on, the entry's checksum field holds the table position and its offset
			// field holds the table's sum. The directory writes offset then checksum, so each
			// record reads tag, sum, position, length.
			tables[i].tableEntry.checksum = pos;

			// The reader is placed at the table start so that the sum below reads the bytes just
			// copied.
			reader.seek(pos);
			ArrayUtil.copy(ArrayBase.wrapArray(tables[i].data), 0, ArrayBase.wrapArray(header), pos, tables[i].data.length);

			tables[i].tableEntry.offset = checksum(reader, (int)tables[i].tableEntry.length);

			pos += (int)((tables[i].tableEntry.length + 3) & ~3);
		}

		// searchRange, entrySelector and rangeShift of the offset table
		int entrySelector = TypeHelper.castToInt(MathUtil.log10((double)tables.length) / MathUtil.log10(2.0), 14);
		int searchUnits = TypeHelper.castToInt(MathUtil.pow(2.0, entrySelector & 0xffff), 14) & 0xffff;

		ByteWriter writer = new ByteWriter(header);
		// The version is 'OTTO' when a CFF table is present and 1.0 for TrueType outlines
		// otherwise.
		writer.writeInt(cffOutline ? 0x4F54544F : 0x00010000);
		writer.writeUShort(tables.length & 0xffff);
		writer.writeUShort(searchUnits * 16 & 0xffff);
		writer.writeUShort(entrySelector);
		writer.writeUShort((tables.length - searchUnits) * 16 & 0xffff);

		HeadTable headTable = null;

		// Directory records are written in ascending order of the tag key, while the table data
		// stays in layout order.
		SortedList<Long, FontTableWriter> orderedDir = new SortedList<Long, FontTableWriter>();

		for (int i = 0, len = tables.length; i < len; ++i)
			orderedDir.addItem(TagKey.toKey(tables[i].tableEntry.tag), tables[i]);

		IGenericEnumerator it = orderedDir.getKeys().iterator();
		try
		{
			while (it.hasNext())
			{
				long key = TypeHelper.unbox(it.next(), long.class).longValue();
				FontTableWriter tableWriter = orderedDir.get_Item(key);

				writer.writeUInt32(TagKey.toKey(tableWriter.tableEntry.tag));
				writer.writeUInt32(tableWriter.tableEntry.offset);
				writer.writeUInt32(tableWriter.tableEntry.checksum);
				writer.writeUInt32(tableWriter.tableEntry.length);

				if (StringUtil.isEqual(tableWriter.tableEntry.tag, "head"))
					headTable = (HeadTable)tableWriter;
			}
		}
		finally
		{
			if (TypeHelper.canCastTo(it, IDisposable.class))
				it.dispose();
		}

		// checkSumAdjustment field of the head table
		writer.seek((int)headTable.tableEntry.checksum + 8);
		reader.seek(0);

		long checksum = checksum(reader, reader.getLength());

		// The whole buffer, directory included, is summed, and 0xB1B0AFBA minus that sum, modulo
		// 2^32, is stored.
		writer.writeUInt32(0xB1B0AFBAL - (checksum & 0xFFFFFFFFL) & 0xFFFFFFFFL);

		return header;
	}

	public final byte[] build()
	{
		// readTables must run first, since writeFont fills in the positions and sums on the table
		// writers it returns.
		TableDirectory tableDir = new TableDirectory(headerBytes);
		FontTableWriter [] tables = readTables(tableDir);
		return writeFont(tables);
	}
}
