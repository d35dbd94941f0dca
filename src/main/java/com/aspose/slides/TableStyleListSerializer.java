/*
 * Reads and writes the tblStyleLst content of a package part through BaseSerializer's reader and
 * writer, and hands the element's contents to StyleListWriter.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.TableStyleListElement;
import com.aspose.slides.internal.packaging.PackagePart;

public class TableStyleListSerializer extends BaseSerializer
{

	public TableStyleListSerializer(PackagePart part, PresentationResources resources)

	{
		super(part, resources);
	}

	public TableStyleListSerializer(PackagePart part, PartRegistry registry)

	{
		super(part, registry);
	}

	void readTableStyles(StyleCollection styles)
	{
		beginRead();
		while (getReader().read())
		{
			// Node type 1 marks an element. Every element named tblStyleLst met during the read is
			// passed on, so repeated lists are each applied to the same collection.
			if (getReader().getNodeType() == 1)
			{
				if (getReader().getLocalName().equals("tblStyleLst"))
				{
					StyleListWriter.writeStyleListItems(styles, new TableStyleListElement(getReader()), getResources());
				}
			}
		}
		endRead();
	}

	void writeTableStyles(StyleCollection styles)
	{
		beginWrite();
		TableStyleListElement element = new TableStyleListElement();
		StyleListWriter.writeStyleList(styles, element, getRegistry());
		// The element is filled completely before writeContent emits it under the tblStyleLst
		// name, between beginWrite and endWrite.
		element.writeContent(null, getWriter(), "tblStyleLst");
		endWrite();
	}
}
