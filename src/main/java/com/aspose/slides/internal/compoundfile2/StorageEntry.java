/*
 * Keeps a storage's child entries in the order they were added and finds one by exact,
 * case-sensitive name with a linear scan; removal goes by the entry itself or through that lookup.
 */
package com.aspose.slides.internal.compoundfile2;

import com.aspose.slides.Collections.Generic.List;

/**
 * A storage of a compound file: the streams and storages directly under it, found by name.
 */
public class StorageEntry extends StreamBase
{
	private final List<StreamBase> entries = new List<StreamBase>();

	public StorageEntry(String name, int type)
	{
		setName(name);
		// state holds the directory entry type, so callers pass 1 for a storage or 5 for the root.
		this.state = type;
	}

	public final List<StreamBase> getEntries()
	{
		return entries;
	}

	/**
	 * If two children share a name, the first one added is returned; null when none matches.
	 */
	public final StreamBase getEntry(String name)
	{
		for (int i = 0; i < entries.size(); i++)
		{
			if (entries.get_Item(i).getName().equals(name))
			{
				return entries.get_Item(i);
			}
		}
		return null;
	}

	public final void addEntry(StreamBase entry)
	{
		entries.addItem(entry);
	}

	public final void removeEntry(StreamBase entry)
	{
		entries.removeItem(entry);
	}

	public final void removeEntryByName(String name)
	{
		StreamBase entry = getEntry(name);
		if (entry != null)
		{
			entries.removeItem(entry);
		}
	}
}
