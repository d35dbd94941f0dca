/*
 * Builds PDF font dictionaries from plain Java values and checks the font types that
 * FontFactory.create returns. Type0 widths come from the descendant's W array with DW as the
 * default. Type1 decodes through a Differences encoding and falls back to width 250. A ToUnicode
 * CMap overrides the base encoding. Dictionaries that are not fonts are rejected, and Type3 widths
 * are scaled by the FontMatrix.
 */
package com.aspose.slides.internal.fonts;

import static org.junit.Assert.*;

import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.internal.pdf.*;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class PdfFontsTest {
    /**
     * Reads alternating keys and values; keys must be Strings, and an odd-length input would read
     * past the end.
     */
    private static PdfDictionary dict(Object... kv) {
        PdfDictionary d = new PdfDictionary();
        for (int i = 0; i < kv.length; i += 2) {
            d.put(new PdfName((String) kv[i]), obj(kv[i + 1]));
        }
        return d;
    }

    /**
     * Numbers become PdfNumber floats and Strings always become names. Object arrays become
     * PdfArrays recursively, and anything else must already be a PdfObject.
     */
    private static PdfObject obj(Object o) {
        if (o instanceof Number) return new PdfNumber(((Number) o).floatValue());
        if (o instanceof String) return new PdfName((String) o);
        if (!(o instanceof Object[])) return (PdfObject) o;
        PdfArray a = new PdfArray();
        for (Object e : (Object[]) o) a.add(obj(e));
        return a;
    }

    private static byte[] b(String s) {
        return s.getBytes(StandardCharsets.ISO_8859_1);
    }

    @Test
    public void type0WidthsComeFromTheDescendantsWAndDw() {
        PdfDictionary cid = dict("Subtype", "CIDFontType2", "DW", 700,
                "W", new Object[] {1, new Object[] {500, 600}, 5, 9, 300, 2, new Object[] {900}});
        Font f = FontFactory.create(dict("Type", "Font", "Subtype", "Type0", "DescendantFonts", new Object[] {cid}));
        // The expected 600 shows that the first W entry for glyph 2 holds over the later 900.
        assertEquals(600, f.getGlyphWidth(2), 0);
        // The bytes 0 and 7 form the two-byte code 7, which lies in the 5 to 9 range and so has
        // width 300.
        assertEquals(300, f.getCharWidth(new byte[] {0, 7}, 0, 2), 0);
        // Glyph 20 is not listed, so it takes DW, 700.
        assertEquals(700, f.getGlyphWidth(20), 0);
        // The expected average counts the range's 300 once, beside 500, 600 and 900.
        assertEquals((500 + 600 + 300 + 900) / 4f, f.computeAverageWidth(), 0.01);
    }

    @Test
    public void type1DecodesThroughDifferencesAndFallsBackTo250() {
        Font f = FontFactory.create(dict("Type", "Font", "Subtype", "Type1", "FirstChar", 65, "Widths",
                new Object[] {400, 0}, "Encoding", dict("Differences", new Object[] {65, "B", "uni00E9"})));
        assertEquals("B\u00e9C", f.decodeString(b("ABC"), 0, 3));
        assertEquals(400, f.getGlyphWidth(65), 0);
        // Code 66 maps to the Widths entry 0, and the expected result is 250 instead.
        assertEquals(250, f.getGlyphWidth(66), 0);
    }

    @Test
    public void toUnicodeCharsAndRangesOverrideTheEncoding() {
        PdfStream cmap = new PdfStream();
        // bfchar maps 0x41 to the two units "fi". The first bfrange maps 'a' and 'b' through an
        // array to X and Y. The second maps 'c' to 'd' from 0x30 onward, giving "0" and "1". A
        // separate bfchar maps the space.
        byte[] text = b("1 beginbfchar <41> <00660069> endbfchar\n1 beginbfrange <61> <62> [<0058> <0059>]\n"
                + "<63> <64> <0030> endbfrange 1 beginbfchar <20> <0020> endbfchar");
        cmap.setData(text, 0, text.length);
        Font f = FontFactory.create(dict("Subtype", "TrueType", "Encoding", "WinAnsiEncoding", "ToUnicode", cmap,
                "FirstChar", 32, "Widths", new Object[] {278}, "FontDescriptor", dict("Descent", -200)));
        // Byte 0x80 is not in the CMap, so it falls through to WinAnsiEncoding and decodes as the
        // euro sign.
        assertEquals("fiXY01\u20ac", f.decodeString(b("Aabcd\u0080"), 0, 6));
        assertEquals(278, f.getHeight(), 0);
    }

    @Test
    public void factoryRejectsOtherTypesAndScalesType3Widths() {
        // The Type is not Font, so creation must throw IOException.
        try {
            FontFactory.create(dict("Type", "XObject", "Subtype", "Type1"));
            fail();
        } catch (IOException expected) {
        }
        try {
            // A Font dictionary with no Subtype is rejected as well.
            FontFactory.create(dict("Type", "Font"));
            fail();
        } catch (IOException expected) {
        }
        Font t3 = FontFactory.create(dict("Subtype", "Type3", "FirstChar", 0, "Widths", new Object[] {500},
                "FontMatrix", new Object[] {0.002, 0, 0, 0.002, 0, 0}));
        // The width 500 times the matrix scale 0.002 is 1 in text space, which in thousandths is
        // 1000.
        assertEquals(1000, t3.getGlyphWidth(0), 0.001);
    }
}
