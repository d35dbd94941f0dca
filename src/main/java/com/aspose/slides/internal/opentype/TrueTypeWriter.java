/*
 * Serializes the wrapped CffFont as a TrueType file: each known table is turned into a TableRecord
 * through fillRecordData, the records present in the font are ordered by name, and the header,
 * table directory and table bytes are written to a memory stream. The head table's checksum
 * adjustment is then patched into the byte array, which is written to fontClass.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.System.StringComparer;
import com.aspose.slides.ms.System.StringUtil;

public class TrueTypeWriter extends FontSerializer
{
	/** 
	 Writes the font tables to the output stream. 
	*/
	@Override
	public void save()
	{
		CffFont ttfAdapter = (CffFont)program;

		MemoryStream stream = new MemoryStream();
		BinaryWriter tw = new BinaryWriter(stream, false);
		try
		{
			Dictionary<String, TableRecord> tables = new Dictionary<String, TableRecord>();
			List<TableRecord> recs = new List<TableRecord>();

			tables.addItem("cvt", createRecord("cvt", ttfAdapter.getFontFile().getCvt()));
			tables.addItem("fpgm", createRecord("fpgm", ttfAdapter.getFontFile().getFpgm()));
			tables.addItem("glyf", createRecord("glyf", ttfAdapter.getFontFile().getGlyf()));
			tables.addItem("head", createRecord("head", ttfAdapter.getFontFile().getHead()));
			tables.addItem("hhea", createRecord("hhea", ttfAdapter.getFontFile().getHhea()));
			tables.addItem("hmtx", createRecord("hmtx", ttfAdapter.getFontFile().getHmtx()));
			TableRecord record = createRecord("loca", ttfAdapter.getFontFile().getLoca());
			tables.addItem("loca", record);
			tables.addItem("maxp", createRecord("maxp", ttfAdapter.getFontFile().getMaxp()));
			tables.addItem("prep", createRecord("prep", ttfAdapter.getFontFile().getPrep()));
			tables.addItem("name", createRecord("name", ttfAdapter.getFontFile().getName()));
			tables.addItem("cmap", createRecord("cmap", ttfAdapter.getFontFile().getCmap()));
			tables.addItem("post", createRecord("post", ttfAdapter.getFontFile().getPost()));
			tables.addItem("OS/2", createRecord("OS/2", ttfAdapter.getFontFile().getOs2()));

			// Case-insensitive sorted list: only keys that start with one of the font file's table
			// names are kept, and they are written in this sorted order.
			SortedList<String, String> tableNames = new SortedList<String, String>(StringComparer.cultureCompareIgnoreCaseDefault());

			for (String tableName : ttfAdapter.getFontFile().tableNames)
			{
				for (String key : tables.getKeys())
				{
					if (StringUtil.startsWith(key, tableName))
					{
						tableNames.addItem(key, key);
					}
				}
			}
			for (KeyValuePair<String, String> key : tableNames)
			{
				TableRecord tr = tables.get_Item(key.getKey());
				// Tables whose getter returned null have hasData false and are left out of both
				// the directory and the data.
				if (tr.hasData)
				{
					recs.addItem(tr);
				}
			}

			// A 12-byte header followed by one 16-byte directory entry per table; with 13 records
			// the first table data starts at 220.
			long offset = (12 + 16 * recs.size()) & 0xFFFFFFFFL;

			tw.writeInt(65536L);
			tw.writeShort(recs.size() & 0xFFFF);

			// At most 13 records exist here, within the array's 21 entries; with 13,
			// entrySelectors gives 3, mult is 8, the search range written is 128 and the range
			// shift (13 - 8) * 16 = 80.
			int selector = entrySelectors[recs.size()];
			int mult = 1 << (selector & 0xFFFF);

			tw.writeShort((16 * mult) & 0xFFFF);
			tw.writeShort(selector);
			tw.writeShort((recs.size() - mult) * 16 & 0xFFFF);

			for (TableRecord r : recs)
			{
				String tag = r.tag;
				if ("os/2".equals(tag))
				{
					tag = "OS/2";
				}
				// Tags such as "cvt" that are not four characters long go through padRight with a
				// space before writeTag.
				if (tag.length() != 4)
				{
					tag = StringUtil.padRight(tag, " ");
				}
				tw.writeTag(tag);
				tw.writeInt(r.checksum);
				tw.writeInt(offset);
				tw.writeInt(r.offset);
				// The running offset advances by each table's byte length, so tables sit back to
				// back in directory order.
				offset = ((offset & 0xFFFFFFFFL) + (r.data.length & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
			}
			long nOffset = 0;
			for (TableRecord r : recs)
			{
				if ("head".equals(r.tag))
				{
					// Position of the head table's checksum field in the output, taken before its
					// bytes are written; it stays 0 when no head record is written, which skips
					// the patch below.
					nOffset = tw.getPosition() + ttfAdapter.getFontFile().getHead().checksumOffset;
				}
				tw.writeBytes(r.data);
			}

			stream.close();
			byte[] data = stream.toArray();
			if (nOffset != 0)
			{
				// Zero the stored checksum adjustment before computing the whole-font checksum.
				for (int i = 0; i < 4; i++)
				{
					data[(int)(i + nOffset)] = 0;
				}
				// The stored value is 0xB1B0AFBA minus the checksum of the whole file computed
				// with that field zeroed.
				long checksum = (0xB1B0AFBAL - (BinaryTable2.computeChecksum(data) & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
				MemoryStream ms = new MemoryStream(data);
				try
				{
					ms.setPosition(nOffset);
					BinaryWriter bw = new BinaryWriter(ms, false);
					try
					{
						bw.writeUInt32(checksum);
					}
					finally
					{
						bw.dispose();
					}
					ms.close();
				}
				finally
				{
					ms.dispose();
				}
			}

			fontClass.write(data, 0, data.length);
		}
		finally
		{
			tw.dispose();
		}
	}

	public static final int[] entrySelectors = new int[] {0, 0, 1, 1, 2, 2, 2, 2, 3, 3, 3, 3, 3, 3, 3, 3, 4, 4, 4, 4, 4};

	/**
	 * A null table gives a record with only the tag and hasData false; otherwise fillRecordData
	 * fills data, offset and checksum through one-element arrays used as out parameters, copied
	 * back into the record.
	 */
	private static TableRecord createRecord(String tag, BinaryTable2 table)
	{
		TableRecord rec = new TableRecord();
		rec.tag = tag;
		if (table != null)
		{
			rec.hasData = true;
			byte[][] tempRef_data = {rec.data};
			long[] tempRef_offset = {rec.offset};
			long[] tempRef_checksum = {rec.checksum};
			table.fillRecordData(tempRef_data, tempRef_offset, tempRef_checksum);
			rec.data = tempRef_data[0];
			rec.offset = tempRef_offset[0];
			rec.checksum = tempRef_checksum[0];
		}
		return rec;
	}

	public static class TableRecord
	{
		public boolean hasData = false;
		public long checksum = 0;
		public long offset = 0;
		public byte[] data = null;
		public String tag = null;

		public TableRecord()
		{
		}
	}
}
