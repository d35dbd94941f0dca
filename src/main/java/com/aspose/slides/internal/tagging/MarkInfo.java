/*
 * Writes the /MarkInfo dictionary with /Marked set to true, marking the PDF as tagged.
 */
package com.aspose.slides.internal.tagging;

import com.aspose.slides.internal.pdf.LayoutEngineBase;

public class MarkInfo
{
	public final void writeTo(LayoutEngineBase writer)
	{
		writer.writeToken("/MarkInfo");
		writer.beginDict();
		writer.writeBoolEntry("/Marked", true);
		writer.endDict();
	}
}
