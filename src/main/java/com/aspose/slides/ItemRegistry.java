/*
 * Keeps one BoundedValue per node and id pair, creates it on first request and lists all of them
 * in insertion order.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

public class ItemRegistry
	implements IGenericEnumerable<BoundedValue>
{
	private List<BoundedValue> items = new List<BoundedValue>();

	ItemRegistry()
	{
	}

	public final BoundedValue getOrAdd(LayoutNode node, int id)
	{
		List.Enumerator<BoundedValue> enumerator0 = items.iterator ();
		try
		{
			while (enumerator0.hasNext())
			{
				BoundedValue b1 = enumerator0.next();
				// The owner is compared by reference, so a distinct node object gets its own
				// entry; the search is linear in the number of items.
				if (b1.getOwner() == node && b1.getShapeType() == id)
					return b1;
			}
		} finally
		{
			if (com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf (enumerator0, IDisposable.class))
				enumerator0.dispose ();
		}
		// A new entry is seeded from the node's minimum and current value for that id.
		BoundedValue b = new BoundedValue(node, id, node.getMinValue(id), node.getValue(id));
		items.addItem(b);
		return b;
	}

	@Override
	public final IGenericEnumerator<BoundedValue> iterator()
	{
		return items.iterator();
	}
}
