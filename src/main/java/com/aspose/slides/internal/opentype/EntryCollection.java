/*
 * Stores GlyphEntry objects in the CollectionBase inner list and casts them back on read.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.Collections.CollectionBase;

public class EntryCollection extends CollectionBase
{
	public final GlyphEntry getEntry(int index)
	{
		return (GlyphEntry)getInnerList().get_Item(index);
	}
	
	EntryCollection()
	{
	}
	
	public final void addEntry(GlyphEntry entry)
	{
		getInnerList().addItem(entry);
	}
	
	@Override
	public Object get_Item(int index)
	{
		// Untyped indexing goes through the typed getter.
		return this.getEntry(index); 
	}
}
