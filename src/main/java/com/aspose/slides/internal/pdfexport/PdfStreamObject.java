package com.aspose.slides.internal.pdfexport;

import com.aspose.slides.internal.io.MemoryStream;

/**
 * A stream object (ISO 32000-1, 7.3.8): its dictionary with /Length and the subclass's entries,
 * then the data between "stream" and "endstream".
 */
public abstract class PdfStreamObject extends PdfObject
{
	private final MemoryStream data = new MemoryStream();

	public PdfStreamObject(PdfExportContext context)
	{
		super(context);
	}

	public final void writeData(byte[] buffer, int offset, int count)
	{
		data.write(buffer, offset, count);
	}

	public abstract void writeDictionary(PdfWriter writer);

	@Override
	public void write(PdfWriter writer)
	{
		byte[] bytes = data.toArray();
		writer.beginObject(getObjectId());
		writer.setCurrentObject(this);
		writer.beginDictionary();
		writer.writeIntEntry("/Length", bytes.length);
		writeDictionary(writer);
		writer.endDictionary();
		writer.writeText("\nstream\n");
		writer.writeData(bytes);
		writer.writeText("\nendstream");
		writer.endObject();
	}
}
