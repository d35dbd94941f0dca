package com.aspose.slides.internal.charstring;

import com.aspose.slides.Collections.Generic.Dictionary;

/**
 * An sfnt font file: its head, hhea, maxp and OS/2 tables, read through the table directory, and
 * the glyph outlines given with it.
 */
public class FontFile
{
	private final Dictionary<String, FontTable> tables = new Dictionary<String, FontTable>();
	private final Glyph[] glyphs;

	public FontFile(byte[] data, Glyph[] glyphs)
	{
		this.glyphs = glyphs;
		FontDataReader reader = new FontDataReader(data);
		int count = reader.readUInt16(new com.aspose.slides.ms.System.Nullable<Long>(4L));
		for (long i = 12; i < 12 + count * 16L; i += 16)
		{
			String tag = reader.readString(i, 4L);
			long checksum = reader.readUInt32(), offset = reader.readUInt32(), length = reader.readUInt32();
			FontTable table;
			if ("head".equals(tag))
				table = new HeadTable(offset, length, checksum);
			else if ("hhea".equals(tag))
				table = new HheaTable(offset, length, checksum);
			else if ("maxp".equals(tag))
				table = new MaxpTable(offset, length, checksum);
			else if ("OS/2".equals(tag))
				// Version 0 has no code page ranges
				table = reader.readUInt16(new com.aspose.slides.ms.System.Nullable<Long>(offset)) == 0 ? new OS2Table(offset, length, checksum) : new OS2CodePageTable(offset, length, checksum);
			else
				continue;
			table.fields = table.addDefaultFields(reader, this);
			tables.addItem(tag, table);
		}
	}

	public final Glyph[] getGlyphs()
	{
		return glyphs;
	}

	public final Dictionary<String, FontTable> getTables()
	{
		return tables;
	}

	// The fields of the table with the given tag
	public final Dictionary<String, Object> getTable(String tag)
	{
		return tables.get_Item(tag).fields;
	}
}
