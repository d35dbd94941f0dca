package com.aspose.slides.internal.pdf;

import com.aspose.slides.internal.pdfexport.PdfExportContext;

/**
 * An indirect object of the structure tree. Its number is taken from the context when it is made,
 * so others can refer to it ("n 0 R") before it is written.
 */
public abstract class TagItem extends PdfObject
{
	public TagItem(PdfExportContext context)
	{
		super(context);
	}

	public final String getRef()
	{
		return getReference();
	}

	public abstract void write(TagWriter writer);
}
