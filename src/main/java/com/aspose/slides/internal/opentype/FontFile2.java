package com.aspose.slides.internal.opentype;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;

/**
 * The tables of a TrueType font file by tag; tableNames lists the tags in the order they were set.
 */
public class FontFile2
{
	public final List<String> tableNames = new List<String>();
	private final Dictionary<String, BinaryTable2> tables = new Dictionary<String, BinaryTable2>();

	public final void setTable(String tag, BinaryTable2 table)
	{
		if (!tables.containsKey(tag))
		{
			tableNames.addItem(tag);
		}
		tables.set_Item(tag, table);
	}

	private BinaryTable2 getTable(String tag)
	{
		return tables.containsKey(tag) ? tables.get_Item(tag) : null;
	}

	public final CmapTable getCmap()
	{
		return (CmapTable)getTable("cmap");
	}

	public final NameTable getName()
	{
		return (NameTable)getTable("name");
	}

	public final FontHeaderTable getHeader()
	{
		return (FontHeaderTable)getTable("head");
	}

	/** The font program (fpgm), whose function definitions the glyph instructions call. */
	public final LazyTable getFunctions()
	{
		return (LazyTable)getTable("fpgm");
	}

	/** The control value table (cvt). */
	public final ShortTable getControlValues()
	{
		return (ShortTable)getTable("cvt ");
	}

	public final Os2Table getOs2()
	{
		return (Os2Table)getTable("OS/2");
	}

	/** A new file holding the same tables, so tables set on the copy leave this file as it is. */
	public static FontFile2 copy(FontFile2 source)
	{
		FontFile2 copy = new FontFile2();
		for (String tag : source.tableNames)
		{
			copy.setTable(tag, source.tables.get_Item(tag));
		}
		return copy;
	}
}
