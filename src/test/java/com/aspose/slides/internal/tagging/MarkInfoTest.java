/*
 * MarkInfo writes the PDF dictionary entry that flags the document as tagged. The bytes are read
 * back as ISO-8859-1, so each byte maps to one character.
 */
package com.aspose.slides.internal.tagging;

import static org.junit.Assert.assertEquals;

import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.pdf.LayoutEngineBase;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class MarkInfoTest
{
	@Test
	public void marksTheDocumentAsTagged()
	{
		MemoryStream out = new MemoryStream();
		new MarkInfo().writeTo(new LayoutEngineBase(out));
		assertEquals("/MarkInfo << /Marked true >>", new String(out.toArray(), StandardCharsets.ISO_8859_1));
	}
}
