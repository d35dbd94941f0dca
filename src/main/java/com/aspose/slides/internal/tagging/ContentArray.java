/*
 * Holds an ordered list of string tokens and writes them as one bracketed array node, each token
 * followed by a space; addItem appends a token and returns its position.
 */
package com.aspose.slides.internal.tagging;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.pdfexport.PdfExportContext;
import com.aspose.slides.internal.pdf.TagNode;
import com.aspose.slides.internal.pdf.TagWriter;

public class ContentArray extends TagNode
{
	private List<String> items;

	public ContentArray(PdfExportContext context)
	{
		super(context);
		items = new List<String>();
	}

	@Override
	public void write(TagWriter writer)
	{
		writer.beginNode(this);
		writer.writeToken("[");

		for (int i = 0; i < items.size(); i++)
		{
			writer.writeToken(items.get_Item(i));
			writer.writeSpace();
		}

		writer.writeToken("]");
		writer.endNode();
	}

	public final int getSize()
	{
		return items.size();
	}

	/**
	 * Positions count from zero, so the first call returns 0 and the third returns 2.
	 */
	public final int addItem(String item)
	{
		items.addItem(item);
		return items.size() - 1;
	}
}
