/*
 * Stores NameEntry objects in the inherited inner list. Both getEntry and get_Item cast the stored
 * item back to NameEntry.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.Collections.CollectionBase;

public class NameEntryCollection extends CollectionBase
{
	public final NameEntry getEntry(int index)
	{
		return (NameEntry)getInnerList().get_Item(index);
	}

	public void addEntry(NameEntry entry)
	{
		getInnerList().addItem(entry);
	}

	@Override
	public Object get_Item(int index)
	{
		return getEntry(index);
	}
}
