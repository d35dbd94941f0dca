package com.aspose.slides.internal.opentype;

import com.aspose.slides.internal.charstring.FontDataReader;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;

/**
 * Base of the layout sub tables (script, lookup, coverage, device ...). A table knows its absolute
 * offset in the font data and reads its contents from there.
 */
public abstract class FontTable2
{
	protected long offset;

	public FontTable2(long offset)
	{
		this.offset = offset & 0xFFFFFFFFL;
	}

	/**
	 * A table whose offset is given relative to its parent table's offset.
	 */
	public FontTable2(long parentOffset, long relativeOffset)
	{
		this((parentOffset & 0xFFFFFFFFL) + (relativeOffset & 0xFFFFFFFFL));
	}

	public final long getOffset()
	{
		return offset;
	}

	/**
	 * Reads table contents from given font data.
	 */
	public abstract void readContents(FontDataReader reader);

	/**
	 * Reads the table's contents and returns the table.
	 */
	public static <T extends FontTable2> T readTable(T table, FontDataReader reader)
	{
		table.readContents(reader);
		return table;
	}

	/**
	 * Reads a count-prefixed list of unsigned 16-bit values at the current position.
	 */
	public static List<Integer> readUInt16List(FontDataReader reader)
	{
		int count = reader.readUInt16() & 0xFFFF;
		List<Integer> values = new List<Integer>(count);
		for (int i = 0; i < count; i++)
		{
			values.addItem(reader.readUInt16() & 0xFFFF);
		}
		return values;
	}

	/**
	 * Reads count records of a 4-byte tag and an unsigned 16-bit offset at the current position.
	 */
	public static Dictionary<String, Long> readTagOffsets(int count, FontDataReader reader)
	{
		Dictionary<String, Long> records = new Dictionary<String, Long>();
		for (int i = 0; i < count; i++)
		{
			String tag = reader.readString(reader.getPosition(), 4);
			records.addItem(tag, (long) (reader.readUInt16() & 0xFFFF));
		}
		return records;
	}
}
