/*
 * A name object compared by value alone, so each static getter can return a fresh instance that
 * still works as a dictionary key and equals an earlier one. write escapes the value's bytes as
 * section 7.3.5 requires; toString gives the plain form.
 */
package com.aspose.slides.internal.pdf;

import java.nio.charset.StandardCharsets;

/**
 * A name object. Names are equal when their values are; the value holds no leading slash.
 */
public class PdfName extends PdfObject {
    /**
     * Held without the leading slash; write and toString add it.
     */
    private final String value;

    public PdfName(String value) {
        this.value = value;
    }

    // Names of the font dictionaries (ISO 32000-1, 9.6-9.8).
    public static PdfName getType() {
        // Each getter builds a new object, so compare these names with equals, never ==.
        return new PdfName("Type");
    }

    public static PdfName getFont() {
        return new PdfName("Font");
    }

    public static PdfName getSubtype() {
        return new PdfName("Subtype");
    }

    public static PdfName getType1C() {
        return new PdfName("Type1C");
    }

    public static PdfName getTrueType() {
        return new PdfName("TrueType");
    }

    public static PdfName getType1() {
        return new PdfName("Type1");
    }

    public static PdfName getType3() {
        return new PdfName("Type3");
    }

    public static PdfName getType0() {
        return new PdfName("Type0");
    }

    public static PdfName getOpenType() {
        return new PdfName("OpenType");
    }

    public static PdfName getDescendantFonts() {
        return new PdfName("DescendantFonts");
    }

    public static PdfName getW() {
        return new PdfName("W");
    }

    public static PdfName getDw() {
        return new PdfName("DW");
    }

    public static PdfName getRegistry() {
        return new PdfName("Registry");
    }

    public static PdfName getOrdering() {
        return new PdfName("Ordering");
    }

    public static PdfName getSupplement() {
        return new PdfName("Supplement");
    }

    public static PdfName getEncoding() {
        return new PdfName("Encoding");
    }

    public static PdfName getBaseEncoding() {
        return new PdfName("BaseEncoding");
    }

    public static PdfName getDifferences() {
        return new PdfName("Differences");
    }

    public static PdfName getToUnicode() {
        return new PdfName("ToUnicode");
    }

    public static PdfName getWidths() {
        return new PdfName("Widths");
    }

    public static PdfName getFirstChar() {
        return new PdfName("FirstChar");
    }

    public static PdfName getFontMatrix() {
        return new PdfName("FontMatrix");
    }

    public static PdfName getFontBBox() {
        return new PdfName("FontBBox");
    }

    public static PdfName getFontName() {
        return new PdfName("FontName");
    }

    public static PdfName getStemV() {
        return new PdfName("StemV");
    }

    public static PdfName getCapHeight() {
        return new PdfName("CapHeight");
    }

    public static PdfName getItalicAngle() {
        return new PdfName("ItalicAngle");
    }

    public static PdfName getMissingWidth() {
        return new PdfName("MissingWidth");
    }

    public static PdfName getXHeight() {
        return new PdfName("XHeight");
    }

    public static PdfName getDescent() {
        return new PdfName("Descent");
    }

    public static PdfName getFontWeight() {
        return new PdfName("FontWeight");
    }

    public static PdfName getFontFile() {
        return new PdfName("FontFile");
    }

    public static PdfName getFontFile2() {
        return new PdfName("FontFile2");
    }

    public static PdfName getFontFile3() {
        return new PdfName("FontFile3");
    }

    public static PdfName getBaseFont() {
        return new PdfName("BaseFont");
    }

    public static PdfName getCidFontType2() {
        return new PdfName("CIDFontType2");
    }

    public static PdfName getCidSystemInfo() {
        return new PdfName("CIDSystemInfo");
    }

    public static PdfName getFontDescriptorType() {
        return new PdfName("FontDescriptor");
    }

    public final String getValue() {
        return value;
    }

    /**
     * The value's UTF-8 bytes; those outside ! to ~, '#' and the delimiters are written as #xx
     * (7.3.5): "A B" gives "/A#20B".
     */
    @Override
    public void write(PdfWriter writer) {
        StringBuilder sb = new StringBuilder("/");
        // The value is encoded as UTF-8 first, so a non-ASCII character becomes several escaped
        // bytes: "é" gives "/#C3#A9".
        for (byte b : value.getBytes(StandardCharsets.UTF_8)) {
            // The mask turns the signed byte into 0 to 255; without it 0xC3 would become char
            // 0xFFC3 and print as four hex digits.
            char c = (char) (b & 0xFF);
            // Below 0x21 covers space and control bytes, above 0x7E the high bytes; '#' is escaped
            // too so a literal "A#B" writes as "/A#23B" and reads back unchanged.
            if (c < 0x21 || c > 0x7E || "#()<>[]{}/%".indexOf(c) >= 0)
                sb.append(String.format("#%02X", (int) c));
            else
                sb.append(c);
        }
        // No space follows the name; callers such as the dictionary writer add one.
        writer.writeText(sb.toString());
    }

    @Override
    public boolean equals(Object obj) {
        // Only the value counts, so two separately made names with equal text are equal.
        return obj instanceof PdfName && ((PdfName) obj).value.equals(value);
    }

    @Override
    public int hashCode() {
        // Hashes the same string equals compares, keeping equal names in one hash bucket.
        return value.hashCode();
    }

    @Override
    public String toString() {
        // Not escaped: "A B" gives "/A B" here but "/A#20B" from write.
        return "/" + value;
    }
}
