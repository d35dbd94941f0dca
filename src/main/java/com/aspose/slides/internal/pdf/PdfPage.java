/*
 * Takes its object number at construction, keeps size and annotations, and overrides writeTo to
 * write the page dictionary itself between beginObject and endObject.
 */
package com.aspose.slides.internal.pdf;

import com.aspose.slides.internal.drawing.PdfMatrix;
import com.aspose.slides.internal.pdfexport.PdfExportContext;
import java.util.ArrayList;

/**
 * A page object (ISO 32000-1, 7.7.3.3): its size, the matrix from the export's coordinates to page
 * space, and the annotations (form widgets) placed on it.
 */
public class PdfPage extends PdfObject
{
	private final float width;
	private final float height;
	private final PdfMatrix pageInfo;
	private final ArrayList<PdfObject> annotations = new ArrayList<PdfObject>();

	public PdfPage(PdfExportContext context, float width, float height, PdfMatrix pageInfo)
	{
		super(context);
		this.width = width;
		this.height = height;
		this.pageInfo = pageInfo;
	}

	public final float getWidth()
	{
		return width;
	}

	public final float getHeight()
	{
		return height;
	}

	public final PdfMatrix getPageInfo()
	{
		return pageInfo;
	}

	public final void addAnnotation(PdfObject annotation)
	{
		// Only annotations added before writeTo appear in /Annots.
		annotations.add(annotation);
	}

	@Override
	public void writeTo(PdfObjectWriter writer)
	{
		writer.beginObject(this);
		writer.beginDictionary();
		writer.writeNameEntry("/Type", "/Page");
		// The media box starts at the origin, with width and height as the upper-right corner.
		writer.writeEntry("/MediaBox", "[0 0 " + PdfWriter.formatNumber(width) + " " + PdfWriter.formatNumber(height) + "]");
		// With no annotations the /Annots entry is left out rather than written empty.
		if (!annotations.isEmpty())
		{
			StringBuilder sb = new StringBuilder("[");
			for (PdfObject annotation : annotations)
			{
				// A length of 1 means only "[" so far, so the first reference gets no leading
				// space: objects 5 and 7 give "[5 0 R 7 0 R]".
				sb.append(sb.length() == 1 ? "" : " ").append(annotation.getReference());
			}
			writer.writeEntry("/Annots", sb.append(']').toString());
		}
		writer.endDictionary();
		writer.endObject();
	}
}
