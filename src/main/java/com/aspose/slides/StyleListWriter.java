/*
 * Bridges a StyleCollection and a table style list element. writeStyleList copies the list
 * extensions into the element's default and writes every style through the element's creator.
 * writeStyleListItems reads each element entry back into the style found by name and index, then
 * stores the element's default into the list container's extensions.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.internal.odf.TableStyleListElement;
import com.aspose.slides.internal.runtime.TypeCheck;
import com.aspose.slides.ms.System.IDisposable;

public class StyleListWriter
{

	public static void writeStyleList(StyleCollection style, TableStyleListElement tableStyles,
			PartRegistry registry)
	{
		tableStyles.copyDefaultTo(style.getListContainer().getExtensionList().toText());
		IGenericEnumerator<ShapeContainer> enumerator = style.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				StyleConverter.writeStyle(enumerator.next(), tableStyles.getTblStyleCreator(), registry);
			}
		}
		finally
		{
			// The enumerator is disposed in finally only when it implements IDisposable, so an
			// exception from writeStyle still releases it.
			if (TypeCheck.isInstanceOf(enumerator, IDisposable.class))
				enumerator.dispose();
		}
	}

	public static void writeStyleListItems(StyleCollection style, TableStyleListElement tableStyles,
			PresentationResources resources)
	{
		for (TableStyleElement3 element : tableStyles.getTblStyleArray())
		{
			StyleConverter.readStyleBody(style.findStyle(element.getStyleRef().getName(), element.getStyleIndex()),
					element, resources);
		}
		style.getListContainer().copyExtensionsTo(tableStyles.getDefault().getValue());
	}
}
