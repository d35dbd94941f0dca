package com.aspose.slides.internal.opentype;

import com.aspose.slides.Collections.Generic.List;

/**
 * The items of an outline path, in drawing order.
 */
public class ShapeList
{
	private final List<ShapeItem> items = new List<ShapeItem>();

	public final List<ShapeItem> getItems()
	{
		return items;
	}
}
