/*
 * Turns a WOFF font read from the first source into an uncompressed font written to the second.
 * writeFont checks the signature through WoffHeader and reads every WoffTable entry. It sorts the
 * entries by tag and gives each table a 4-byte-aligned offset after the new header and directory.
 * It then writes the 12-byte header, a 16-byte directory entry per table and the table data, all
 * in that sorted order.
 */
package com.aspose.slides.internal.woff;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.binary.BigEndian;
import com.aspose.slides.internal.binary.BigEndianReader;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.WriteStream;
import com.aspose.slides.internal.zip.ZlibStream;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.UInt32Helper;

import java.util.Comparator;

public class WoffWriter
{
	/**
	 * Rounds up to a multiple of 4: 13 gives 16, and 16 stays 16.
	 */
	private static int align4(final int val)
	{
		return val + 3 & ~3;
	}

	/**
	 * Reads compLength bytes at the entry's offset. If origLength is larger, those bytes are
	 * inflated into an origLength buffer; otherwise they are returned unchanged. The masks treat
	 * the 32-bit fields as unsigned.
	 */
	private static byte[] readTableData(final BigEndianReader reader, final WoffTable entry)
	{
		// Navigate to table's start
		reader.getBaseStream().seek(0xffffffffL & entry.offset, 0);

		byte[] tableBytes = reader.readBytes((int)entry.compLength);
		if ((0xffffffffL & entry.origLength) > (0xffffffffL & entry.compLength))
		{
			ZlibStream compressed = new ZlibStream(new MemoryStream(tableBytes), 1);
			tableBytes = new byte [(int)entry.origLength];
			int total = 0;
			int n;
			// A read may return fewer bytes than asked, so reading repeats until the buffer is
			// full or the stream yields nothing.
			while (total < tableBytes.length && (n = compressed.read(tableBytes, total, tableBytes.length - total)) > 0)
				total += n;
		}
		return tableBytes;
	}

	/**
	 * Counts powers of two not above i and returns one less. For 5, the values 1, 2 and 4 pass and
	 * 8 fails, so it returns 2.
	 */
	private static int floorLog2(final int i)
	{
		int logValue;
		for (logValue = 0; MathUtil.pow(2.0, logValue) <= i; logValue++) ;
		return logValue - 1;
	}

	public final void writeFont(final ByteSource ttf, final ByteSource woff)
	{
		final BigEndianReader bin = new BigEndianReader(ttf);

		final WriteStream outbin = new WriteStream(woff);

		final WoffHeader header = new WoffHeader();
		header.readHeader(bin);

		final int numTables = header.numTables;

		final WoffTable[] tables = new WoffTable[numTables];
		for (int i = 0; i < numTables; i++)
		{
			final WoffTable entry = new WoffTable();
			entry.readEntry(bin);
			tables[i] = entry;
		}

		ArrayBase.sort(tables, new TagComparator());

		// The first table follows the 12-byte header and 16 bytes per directory entry, so 10
		// tables start data at 172.
		int curOffset = (header.numTables & 0xffff) * 16 + 12;

		for (int i = 0; i < tables.length; i++)
		{
			final WoffTable entry = tables[i];
			curOffset = align4(curOffset);
			entry.newOffset = 0xffffffffL & curOffset;
			curOffset += (int)entry.origLength;
		}

		// Write header
		outbin.writeUInt32(BigEndian.fromUInt32(header.flavor));
		outbin.writeUInt16(BigEndian.fromUInt16(numTables));

		// The directory search fields come from the largest power of two not above the table
		// count. Ten tables give searchRange 128, entrySelector 3 and rangeShift 32.
		final int maxPowerof2 = 0xffff & floorLog2(numTables & 0xffff);

		final int searchRange = (1 << maxPowerof2) * 16 & 0xffff;
		outbin.writeUInt16(BigEndian.fromUInt16(searchRange));

		final int entrySelector = maxPowerof2 & 0xffff;
		outbin.writeUInt16(BigEndian.fromUInt16(entrySelector));

		final int rangeShift = (numTables & 0xffff) * 16 - searchRange & 0xffff;
		outbin.writeUInt16(BigEndian.fromUInt16(rangeShift));

		// Write table directory

		for (int i = 0; i < tables.length; i++)
		{
			final WoffTable entry = tables[i];
			outbin.writeUInt32(BigEndian.fromUInt32(entry.tag));
			outbin.writeUInt32(BigEndian.fromUInt32(entry.checksum));
			outbin.writeUInt32(BigEndian.fromUInt32(entry.newOffset));
			outbin.writeUInt32(BigEndian.fromUInt32(entry.origLength));
		}

		// Write table data
		for (int i = 0; i < tables.length; i++)
		{
			final WoffTable itable = tables[i];
			// The gap up to the table's planned offset is filled with zero bytes, which keeps the
			// data in step with the offsets already written in the directory.
			final int start = (int)((0xffffffffL & itable.newOffset) - outbin.getBaseStream().getPosition());
			if (start > 0)
				outbin.writeBytes(new byte [start]);
			outbin.writeBytes(readTableData(bin, itable));
		}
		woff.flush();
	}

	public static class WoffHeader
	{
		public int minorVersion;
		public long metaOffset;
		public long metaLength;
		public long signature;
		public long metaOriginalLength;
		public long length;
		public long privateOffset;
		public long flavor;
		public int numTables;
		public long privateLength;
		public long totalSfntSize;
		public int majorVersion;

		private WoffHeader()
		{
		}

		public final void readHeader(final BigEndianReader reader)
		{
			this.signature = reader.readUInt32();
			if ((0xffffffffL & this.signature) != 2001684038L)
				throw new NotSupportedException("Unsupported woff signature version.");
			this.flavor = reader.readUInt32();
			this.length = reader.readUInt32();
			this.numTables = reader.readUInt16();
			// The 16-bit field after the table count is read and discarded to keep the following
			// fields aligned.
			reader.readUInt16();
			this.totalSfntSize = reader.readUInt32();
			this.majorVersion = reader.readUInt16();
			this.minorVersion = reader.readUInt16();
			this.metaOffset = reader.readUInt32();
			this.metaLength = reader.readUInt32();
			this.metaOriginalLength = reader.readUInt32();
			this.privateOffset = reader.readUInt32();
			this.privateLength = reader.readUInt32();
		}
	}

	/**
	 * Sorts tags compared as unsigned 32-bit values.
	 */
	public static class TagComparator implements Comparator
	{
		private TagComparator()
		{
		}

		@Override
		public int compare(final Object o1, final Object o2)
		{
			return this.compareTags((WoffTable) o1, (WoffTable) o2);
		}

		public final int compareTags(final WoffWriter.WoffTable entry1, final WoffWriter.WoffTable entry2)
		{
			return UInt32Helper.compare(entry1.tag, entry2.tag);
		}
	}

	public static class WoffTable
	{
		public long tag;
		public long compLength;
		public long offset;
		public long origLength;
		public long checksum;
		public long newOffset;

		private WoffTable()
		{
		}

		/**
		 * Fields are read in input order, which differs from the order writeFont writes them.
		 * newOffset is not read here; writeFont fills it in.
		 */
		public final void readEntry(final BigEndianReader reader)
		{
			this.tag = reader.readUInt32();
			this.offset = reader.readUInt32();
			this.compLength = reader.readUInt32();
			this.origLength = reader.readUInt32();
			this.checksum = reader.readUInt32();
		}
	}
}
