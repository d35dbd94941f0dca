/*
 * Collection of ValueSlot entries on the CollectionBase inner list; get_Item returns the same
 * entry as getSubtable, typed as ValueSlot.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.Collections.CollectionBase;

public class SubtableList extends CollectionBase
{
	public final ValueSlot getSubtable(int index)
	{
		return (ValueSlot)getInnerList().get_Item(index);
	}
	public final void addSubtable(ValueSlot subtable)
	{
		getInnerList().addItem(subtable);
	}

	public SubtableList()
	{
	}

	@Override
	public Object get_Item(int index)
	{
		return getSubtable(index);
	}
}
