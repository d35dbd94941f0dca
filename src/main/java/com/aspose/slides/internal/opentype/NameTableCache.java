/*
 * Caches one FontTable per family name, built from an array of entries that are stored under their
 * array indices.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.Collections.Hashtable;

public class NameTableCache
{
	private Object lock = new Object();
	private Hashtable cache = new Hashtable();

	NameTableCache()
	{
	}

	final FontTable getTable(String family)
	{
		if (cache.containsKey(family))
		{
			return (FontTable) cache.get_Item(family);
		}

		return null;
	}

	public final void addTable(String family, String[] entries)
	{
		// The check is repeated inside the lock so two threads cannot add the same family. A
		// family that is already present is left unchanged, so its first entries are kept.
		if (!cache.containsKey(family))
		{
			synchronized (lock)
			{
				if (!cache.containsKey(family))
				{
					FontTable fontTable = new FontTable();
					for (int i = 0; i < entries.length; i++)
					{
						String entry = entries[i];
						fontTable.setEntry(i, entry);
					}

					cache.addItem(family, fontTable);
				}
			}
		}
	}
}
