/*
 * Writes an /OBJR dictionary that ties a structure element to another PDF object by reference,
 * recording that object in /Obj and its page in /Pg; both references are fixed at construction.
 */
package com.aspose.slides.internal.tagging;

import com.aspose.slides.internal.pdfexport.PdfExportContext;
import com.aspose.slides.internal.pdf.TagItem;
import com.aspose.slides.internal.pdf.TagWriter;

public class ObjectReference extends TagItem
{
	private final String target;
	private final String pageRef;

	public ObjectReference(PdfExportContext context, String target, String pageRef)
	{
		super(context);
		this.target = target;
		this.pageRef = pageRef;
	}

	@Override
	public void write(TagWriter writer)
	{
		writer.beginNode(this);
		writer.beginDict();

		writer.writeEntry("/Type", "/OBJR");
		writer.writeEntry("/Obj", target);
		writer.writeEntry("/Pg", pageRef);

		writer.endDict();
		writer.endNode();
	}
}
