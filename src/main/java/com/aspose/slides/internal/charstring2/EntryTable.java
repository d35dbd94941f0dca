package com.aspose.slides.internal.charstring2;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.ms.System.Nullable;

/**
 * An sfnt font: its offset table (version, table count), the tables of its directory with their
 * values read, and the glyph outlines given with it.
 */
public class EntryTable
{
	private Dictionary<String, FontTable> entries = new Dictionary<String, FontTable>();
	private final Glyph[] glyphs;
	private double version;
	private final int entryCount;

	public EntryTable(FontReader reader, Glyph[] glyphs)
	{
		this.glyphs = glyphs;
		version = reader.readFixed(new Nullable<Long>(0L));
		entryCount = reader.readUInt16(new Nullable<Long>(4L));
		new DirectoryBlock(12).readEntries(reader, this);
		for (FontTable table : entries.getValues())
			table.readEntries(reader, this);
	}

	public final int getEntryCount()
	{
		return entryCount;
	}

	public final double getVersion()
	{
		return version;
	}

	public final Dictionary<String, FontTable> getEntries()
	{
		return entries;
	}

	public final void setEntries(Dictionary<String, FontTable> value)
	{
		entries = value;
	}

	public final Dictionary<String, FontTable> getTables()
	{
		return entries;
	}

	// The values of the table with the given tag
	public final Dictionary<String, Object> getTableValues(String tag)
	{
		return entries.get_Item(tag).values;
	}

	public final Glyph[] getGlyphs()
	{
		return glyphs;
	}
}
