/*
 * Builds a four-object PDF page tree by hand and checks the exact bytes PdfObjectWriter produces
 * for objects, references, names, strings, streams, the xref table and the trailer. It then covers
 * PdfWriter's formatting of numbers, colours, rectangles and text strings.
 */
package com.aspose.slides.internal.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.aspose.slides.internal.drawing.Color;
import com.aspose.slides.internal.geometry.Rectangle;
import com.aspose.slides.internal.io.MemoryStream;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class PdfModelTest
{
	private static PdfDictionary dict(int number, String type)
	{
		// An object number makes the dictionary indirect, so wherever it is nested it is written
		// as "n 0 R" instead of inline.
		PdfDictionary d = new PdfDictionary();
		d.setObjectNumber(number);
		d.put(new PdfName("Type"), new PdfName(type));
		return d;
	}

	@Test
	public void writesObjectsWithReferencesAndXrefOffsets()
	{
		PdfDictionary catalog = dict(1, "Catalog"), pages = dict(2, "Pages"), page = dict(3, "Page");
		PdfStream content = new PdfStream();
		content.setObjectNumber(4);
		// Only the five bytes starting at index 2 are kept, so the leading "xx" is dropped and
		// /Length becomes 5.
		content.setData("xx0 0 m".getBytes(StandardCharsets.ISO_8859_1), 2, 5);
		catalog.put(new PdfName("Pages"), pages);
		PdfArray kids = new PdfArray();
		kids.add(page);
		pages.put(new PdfName("Kids"), kids);
		pages.put(new PdfName("Count"), new PdfNumber(1));
		PdfArray box = new PdfArray();
		for (float v : new float[] {0, 0, 612, 791.5f})
			box.add(new PdfNumber(v));
		page.put(new PdfName("Parent"), pages);
		page.put(new PdfName("MediaBox"), box);
		page.put(new PdfName("Contents"), content);
		// A space and a "#" in a name are escaped as #20 and #23, and the parentheses and the
		// backslash in a string each get a backslash.
		page.put(new PdfName("A B#"), new PdfString("a(b)\\"));

		MemoryStream out = new MemoryStream();
		PdfObjectWriter writer = new PdfObjectWriter(out);
		writer.writeHeader("1.4");
		for (PdfObject o : new PdfObject[] {catalog, pages, page, content})
			o.writeTo(writer);
		writer.writeTrailer(catalog);
		String pdf = new String(out.toArray(), StandardCharsets.ISO_8859_1);

		String body = "1 0 obj\n<< /Type /Catalog /Pages 2 0 R >>\nendobj\n"
				+ "2 0 obj\n<< /Type /Pages /Kids [3 0 R] /Count 1 >>\nendobj\n"
				+ "3 0 obj\n<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 791.5] /Contents 4 0 R /A#20B#23 (a\\(b\\)\\\\) >>\nendobj\n"
				+ "4 0 obj\n<< /Length 5 >>\nstream\n0 0 m\nendstream\nendobj\n";
		assertTrue(pdf, pdf.startsWith("%PDF-1.4\n%\u00E2\u00E3\u00CF\u00D3\n" + body + "xref\n0 5\n0000000000 65535 f\r\n"));
		// After the split, entries 0 to 2 are "xref", "0 5" and the free entry, so object i sits
		// at xref[2 + i], and its first ten digits are a byte offset.
		String[] xref = pdf.substring(pdf.indexOf("xref\n")).split("\n");
		for (int i = 1; i <= 4; i++)
			assertTrue(pdf.startsWith(i + " 0 obj", Integer.parseInt(xref[2 + i].substring(0, 10))));
		// startxref repeats the byte offset of the "xref" keyword, and /Size 5 counts the free
		// entry plus the four objects.
		assertTrue(pdf.endsWith("trailer\n<< /Size 5 /Root 1 0 R >>\nstartxref\n" + pdf.indexOf("xref\n") + "\n%%EOF\n"));
	}

	@Test
	public void numbersHaveNoExponentAndAtMostFourDecimals()
	{
		// One third stops at four decimals, and 1.2e6 is written out in full with no exponent.
		assertEquals("0.3333", PdfWriter.formatNumber(1 / 3f));
		assertEquals("1200000", PdfWriter.formatNumber(1.2e6f));
		// Each channel is divided by 255 and the alpha is dropped, so 128 / 255 = 0.50196 rounds
		// to 0.502.
		assertEquals("1 0 0.502", PdfWriter.formatColor(Color.fromArgb(255, 255, 0, 128)));
	}

	@Test
	public void entriesTokensAndTextStrings()
	{
		MemoryStream out = new MemoryStream();
		PdfWriter w = new PdfWriter(out);
		w.beginDictionary();
		w.writeToken("/Off");
		w.writeToken("5 0 R");
		// The rectangle is given as x, y, width and height but written as corners: 10 + 100 = 110
		// and 440 + 20.25 = 460.25.
		w.writeRectEntry("/Rect", new Rectangle(10, 440, 100, 20.25f));
		w.writeTextEntry("/DA", "0 g", false);
		// With the flag set, the text is written as UTF-16BE hex after a FEFF mark; without it,
		// the text is written as a literal string.
		w.writeTextEntry("/TU", "\u00e9", true);
		w.endDictionary();
		assertEquals("<< /Off 5 0 R /Rect [10 440 110 460.25] /DA (0 g) /TU <FEFF00E9> >>",
				new String(out.toArray(), StandardCharsets.ISO_8859_1));
	}
}
