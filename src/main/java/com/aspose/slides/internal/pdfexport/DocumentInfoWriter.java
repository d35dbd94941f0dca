/*
 * Writes the document information dictionary as one indirect PDF object, taking every value from
 * the context's document info: six text entries from /Title to /Producer, then the two date
 * entries.
 */
package com.aspose.slides.internal.pdfexport;

import com.aspose.slides.internal.common.XmlNames;

public class DocumentInfoWriter extends PdfObject
{

	public DocumentInfoWriter(PdfExportContext context)
	{
		super(context);
	}

	@Override
	public void write(PdfWriter writer)
	{
		// The dictionary calls must stay between beginObject and endObject, which bracket the
		// object in the output.
		writer.beginObject(getObjectId());
		writer.setCurrentObject(this);
		writer.beginDictionary();
		XmlNames info = context.getDocumentInfo();
		writer.writeTextEntry("/Title", info.getName());
		writer.writeTextEntry("/Author", info.getEncoding());
		writer.writeTextEntry("/Subject", info.getValue());
		writer.writeTextEntry("/Keywords", info.getLocalPart());
		writer.writeTextEntry("/Creator", info.getComment());
		writer.writeTextEntry("/Producer", info.getNamespacePrefix());
		writer.writeDateEntry("/CreationDate", info.getXmlSpaceAttr());
		writer.writeDateEntry("/ModDate", info.getXmlLangAttr());
		writer.endDictionary();
		writer.endObject();
	}
}
