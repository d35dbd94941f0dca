package com.aspose.slides.internal.pdfexport;

import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.pdf.TagItem;
import com.aspose.slides.internal.pdf.TagWriter;

/**
 * An indirect object of the export, numbered by the context like the structure-tree objects.
 * By default it is written as its header dictionary, followed by a stream when it has content.
 */
public abstract class PdfObject extends TagItem
{
	private final MemoryStream content = new MemoryStream();
	protected final PdfExportOptions options;

	public PdfObject(PdfExportContext context)
	{
		super(context);
		options = context.getOptions();
	}

	public final int getObjectId()
	{
		return getObjectNumber();
	}

	/**
	 * Resource type id (1 font, 2 pattern, 3 graphics state, 4 XObject, see PdfResourceRegistry);
	 * 0 for objects that are no resource.
	 */
	public int getTypeCode()
	{
		return 0;
	}

	/**
	 * The name a resource dictionary gives the object, e.g. "F3" or "P7".
	 */
	public final String getResourceName()
	{
		return PdfResourceRegistry.getResourceCode(getTypeCode()) + getObjectId();
	}

	public final void appendContent(byte[] data)
	{
		content.write(data, 0, data.length);
	}

	/**
	 * The dictionary entries of a subclass; this base has none of its own (/Length is added by
	 * write when there is stream data).
	 */
	public void writeHeader(PdfWriter writer)
	{
	}

	/**
	 * The stream data: what appendContent collected.
	 */
	public void writeContent(PdfWriter writer)
	{
		writer.writeData(content.toArray());
	}

	/**
	 * The content is produced first, so entries it adds (such as resources) are in the header.
	 */
	public void write(PdfWriter writer)
	{
		MemoryStream data = new MemoryStream();
		writeContent(new PdfWriter(data));
		byte[] bytes = data.toArray();
		writer.beginObject(getObjectId());
		writer.setCurrentObject(this);
		writer.beginDictionary();
		writeHeader(writer);
		if (bytes.length != 0)
		{
			writer.writeIntEntry("/Length", bytes.length);
		}
		writer.endDictionary();
		if (bytes.length != 0)
		{
			writer.writeText("\nstream\n");
			writer.writeData(bytes);
			writer.writeText("\nendstream");
		}
		writer.endObject();
	}

	@Override
	public void write(TagWriter writer)
	{
		write((PdfWriter)writer);
	}
}
