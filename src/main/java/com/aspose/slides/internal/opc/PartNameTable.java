/*
 * Growable array of PartEntry records looked up by normalized part name.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.internal.io.PathNormalizer;
import com.aspose.slides.ms.System.StringUtil;

public class PartNameTable
{
	private PartEntry[] entries = new PartEntry[0];
	PartNameTable()
	{
	}
	/**
	 * Searches linearly and then grows the array by one with a copy, so adding n entries costs
	 * O(n²); indices stay valid because entries are only appended.
	 */
	final int getOrAddIndex(PackagePart part)
	{
		String key = PathNormalizer.normalize(part.getName());
		for (int i = 0; i < entries.length; i++)
		{
			if (StringUtil.equals(entries[i].getKey(), key))
			{
				return i;
			}
		}
		PartEntry[] tmp = entries;
		entries = new PartEntry[entries.length + 1];
		for (int i = 0; i < tmp.length; i++)
		{
			entries[i] = tmp[i];
		}
		entries[entries.length - 1] = new PartEntry(key, part.getName());
		return entries.length - 1;
	}
	/**
	 * Expects an index returned by getOrAddIndex.
	 */
	public final PartEntry getEntry(int i)
	{
		return entries[i];
	}
}
