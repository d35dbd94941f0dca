/*
 * Embeds the DejaVu Sans file from the system font directory as a Type0 font and checks the
 * objects written after two characters are shown. These are the Identity-H font, its CIDFontType2
 * child with widths, the descriptor, the embedded font file and the ToUnicode CMap.
 */
package com.aspose.slides.internal.pdffont;

import static org.junit.Assert.*;

import com.aspose.slides.internal.fonttable.FileFontDataSource;
import com.aspose.slides.internal.fonttable.FontEntry;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.pdfexport.PdfExportContext;
import com.aspose.slides.internal.pdfexport.PdfExportOptions;
import com.aspose.slides.internal.pdfexport.PdfWriter;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class Type0FontTest {
    /**
     * The test reads this absolute path, so it needs the font installed there.
     */
    private static final String DEJAVU = "/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf";

    @Test
    public void writesIdentityEncodedFontWithWidthsDescriptorAndToUnicode() {
        PdfExportContext context = new PdfExportContext(null, new PdfExportOptions());
        FontEntry entry = new FontEntry("DejaVu Sans", new FileFontDataSource(DEJAVU), DEJAVU);
        Type0Font font = (Type0Font) PdfFont.create(context, 0, entry, 2, 0);
        MemoryStream stream = new MemoryStream();
        PdfWriter writer = new PdfWriter(stream);
        // Showing "AB" marks glyphs 36 and 37 (hex 0024 and 0025) as used, and those are the only
        // glyphs listed in /W and in the CMap.
        assertFalse(font.writeTextOrGlyphs("AB", writer, null));
        font.write(writer);
        String pdf = new String(stream.toArray(), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.contains("<< /Type /Font /Subtype /Type0 /Encoding /Identity-H /BaseFont /DejaVuSans /DescendantFonts [2 0 R] /ToUnicode 5 0 R >>"));
        assertTrue(pdf.contains("/Subtype /CIDFontType2 /BaseFont /DejaVuSans /CIDSystemInfo << /Registry (Adobe) /Ordering (Identity) /Supplement 0 >> /FontDescriptor 3 0 R /DW 1000 /W [36[684]37[686]] /CIDToGIDMap /Identity >>"));
        assertTrue(pdf.contains("/Descent -236 /Ascent 928 /CapHeight 928 /Flags 32 /ItalicAngle 0 /FontBBox [-1021 -463 1793 1232] /FontFile2 4 0 R >>"));
        // /Length equals 759720, the value stored in object 6 that /Length1 refers to.
        assertTrue(pdf.contains("4 0 obj\n<< /Length1 6 0 R /Length 759720 >>\nstream\n"));
        assertTrue(pdf.contains("6 0 obj\n759720\nendobj"));
        assertTrue(pdf.contains("2 beginbfchar\n<0024><0041>\n<0025><0042>\nendbfchar\nendcmap"));
    }
}
