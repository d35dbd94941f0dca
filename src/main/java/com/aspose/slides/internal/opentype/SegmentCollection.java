/*
 * Typed list of PathSegment objects backed by CollectionBase's inner list; only this package can
 * create one, and get_Item returns the same cast element as getSegment.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.Collections.CollectionBase;

public class SegmentCollection extends CollectionBase
{
	SegmentCollection()
	{
	}

	public final PathSegment getSegment(int index)
	{
		return (PathSegment)getInnerList().get_Item(index);
	}

	public final void addSegment(PathSegment value)
	{
		getInnerList().addItem(value);
	}

	@Override
	public Object get_Item(int index)
	{
		return getSegment(index);
	}
}
