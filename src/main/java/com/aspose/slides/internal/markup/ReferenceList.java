/*
 * A growable array of IgnorableAttribute entries addressed by index, with optional rejection of
 * repeats.
 */
package com.aspose.slides.internal.markup;

import com.aspose.slides.exceptions.IndexOutOfRangeException;
import com.aspose.slides.ms.System.StringUtil;

public class ReferenceList
{
	private int count;
	private IgnorableAttribute[] entries = new IgnorableAttribute[8];

	ReferenceList() { }

	public int getCount()
	{
		return count;
	}

	/**
	 * With removeDuplicated, an entry whose prefix equals namespaceUri and whose localName matches
	 * counts as a repeat. Its span goes to rangeList as start and length (start 10, end 25 gives
	 * 15) and -1 is returned. Otherwise the new index is returned.
	 */
	public int add(String namespaceUri, String localName, String referencedNamespaceUri, int start, int end, RangeList rangeList, boolean removeDuplicated)
	{
		int result;
		int i = 0;
		if (removeDuplicated)
		{
			for (i = 0; i < count; i++)
			{
				IgnorableAttribute e = entries[i];
				if (StringUtil.areEqual(namespaceUri, e.prefix)
					&& StringUtil.areEqual(localName, e.localName))
				{
					rangeList.add(start, end - start);
					return -1;
				}
			}
		}
		if (count + 1 > entries.length)
		{
			i = 0;
			// Capacity grows from 8 to 20, then to 38.
			IgnorableAttribute[] newEntries = new IgnorableAttribute[entries.length + entries.length / 2 + 8];
			for (; i < entries.length; i++)
			{
				newEntries[i] = entries[i];
			}
			entries = newEntries;
		}
		entries[count] = new IgnorableAttribute(namespaceUri, localName, referencedNamespaceUri, start, end);
		result = count++;
		return result;
	}

	public IgnorableAttribute get(int index)
	{
		if (index < 0 || index >= count)
			throw new IndexOutOfRangeException("");
		return entries[index];
	}

	public void clear()
	{
		// Only the count resets; old entries stay in the array until they are overwritten.
		count = 0;
	}
}
