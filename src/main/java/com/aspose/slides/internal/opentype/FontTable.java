package com.aspose.slides.internal.opentype;

import com.aspose.slides.Collections.Generic.Dictionary;

/**
 * The name entries of one font family, by index, as NameTableCache fills them.
 */
public class FontTable
{
	private final Dictionary<Integer, String> entries = new Dictionary<Integer, String>();

	public final void setEntry(int index, String entry)
	{
		entries.set_Item(index, entry);
	}
}
