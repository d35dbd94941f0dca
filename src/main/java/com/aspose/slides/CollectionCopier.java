/*
 * Copies cell formats between a CellStyleCollection and a CellXfsElement through ItemConverter.
 * readItems adds one new CellStyle per CellXf. writeItems sets the element's count and then writes
 * every style into its xf collection target.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.internal.odf.CellXf;
import com.aspose.slides.internal.odf.CellXfsElement;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;

public class CollectionCopier
{
	public static void readItems(CellStyleCollection collection, CellXfsElement cellXfs)
	{
		// A null element leaves the collection unchanged.
		if (cellXfs == null)
		{
			return;
		}

		for (CellXf xf : cellXfs.getCellXfs())
		{
			CellStyle style = new CellStyle();
			ItemConverter.readItem(style, xf);
			collection.addFormat(style);
		}
	}

	public static void writeItems(CellStyleCollection collection, CellXfsElement cellXfs)
	{
		// A null collection leaves cellXfs untouched, including its count.
		if (collection == null)
		{
			return;
		}
		// The count is masked into the unsigned 32-bit range as a long.
		cellXfs.setCount(collection.getCount() & 0xffffffffL);

		IGenericEnumerator<CellStyle> enumerator = collection.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				ItemConverter.writeItem(enumerator.next(), cellXfs.getXfCollection().getTarget());
			}
		}
		finally
		{
			// The finally block disposes the enumerator even when a write throws.
			if (TypeHelper.implementsInterface(enumerator, IDisposable.class))
				enumerator.dispose();
		}
	}
}
