package com.aspose.slides.internal.pdf;

import com.aspose.slides.internal.pdfexport.PdfExportContext;

/**
 * A structure object that knows the writer it is being written by (set by TagWriter.beginNode),
 * so marked-content operators can go to the same output.
 */
public abstract class TagNode extends TagItem
{
	private TagWriter writer;

	public TagNode(PdfExportContext context)
	{
		super(context);
	}

	public final TagWriter getWriter()
	{
		return writer;
	}

	final void setWriter(TagWriter value)
	{
		writer = value;
	}
}
