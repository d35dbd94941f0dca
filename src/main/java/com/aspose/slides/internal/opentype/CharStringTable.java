/*
 * Serves char string data for a Type2Font: a fallback stream built from the font's info bytes,
 * plus per-index streams that are wrapped from its char string entries on first request and cached
 * after that.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.Collections.Generic.Dictionary;

public class CharStringTable extends FontContext2
{
	private CharString fallback;
	private Dictionary<Integer, CharString> loaded;
	private Dictionary<Integer, Type2Font.DataEntry> charStrings = null;
	private Type2Font font;

	public CharStringTable(Type2Font font, CffFont table, FontFile2 owner)
	{
		super(null, table, owner);
		this.font = font;
		fallback = new ByteArrayStream(((Type2Font.BytesOperand)font.getInfo()).getBytes());
		loaded = new Dictionary<Integer, CharString>(font.getCharStrings().size());
		charStrings = font.getCharStrings();
	}

	@Override
	public CharString getTable()
	{
		return fallback;
	}

	@Override
	public CharString getTableAt(int index)
	{
		CharString[] out = new CharString[1];
		out[0] = null;
		// A repeated request for the same index returns the same cached stream instance.
		if (loaded.tryGetValue(index, out))
		{
			return out[0];
		}

		// Load the entry on first access and cache it
		CharString table = null;
		// An unknown index returns null and is not cached, so each later request for it checks the
		// dictionary again.
		if (charStrings.containsKey(index))
		{
			table = new ByteArrayStream(((Type2Font.ShortEntry)charStrings.get_Item(index)).getData());
			loaded.set_Item(index, table);
		}

		return table;
	}
}
