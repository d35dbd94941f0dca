/*
 * Writes the CIDFont dictionary and then, within the same write call, the font descriptor that the
 * dictionary refers to.
 */
package com.aspose.slides.internal.pdffont;

import com.aspose.slides.internal.pdfexport.PdfExportContext;
import com.aspose.slides.internal.pdfexport.PdfObject;
import com.aspose.slides.internal.pdfexport.PdfWriter;

/**
 * The descendant CIDFont of a Type0 font (ISO 32000-1, 9.7.4): CIDs are glyph indexes
 * (/CIDToGIDMap /Identity for TrueType outlines), widths in /W with default 1000, then its
 * font descriptor.
 */
public class CMapObject extends PdfObject {
    private static final int DEFAULT_WIDTH = 1000;
    private final Type0Font font;
    private final FontDescriptor descriptor;

    public CMapObject(PdfExportContext context, Type0Font font) {
        super(context);
        this.font = font;
        // Each CIDFont owns one descriptor, made together with it; write outputs the descriptor
        // after this object.
        descriptor = new FontDescriptor(context, font);
    }

    @Override
    public void write(PdfWriter writer) {
        // Font type 2 selects /CIDFontType2 and adds /CIDToGIDMap /Identity; any other type writes
        // /CIDFontType0 with no map.
        boolean trueType = font.getFontType() == 2;
        writer.beginObject(this);
        writer.beginDictionary();
        writer.writeEntry("/Type", "/Font");
        writer.writeEntry("/Subtype", trueType ? "/CIDFontType2" : "/CIDFontType0");
        writer.writeEntry("/BaseFont", "/" + font.getBaseFontName());
        writer.writeEntry("/CIDSystemInfo", "<< /Registry (Adobe) /Ordering (Identity) /Supplement 0 >>");
        writer.writeEntry("/FontDescriptor", descriptor.getReference());
        writer.writeIntEntry("/DW", DEFAULT_WIDTH);
        writer.writeEntry("/W", font.getWidthsArray(DEFAULT_WIDTH));
        if (trueType) {
            writer.writeEntry("/CIDToGIDMap", "/Identity");
        }
        writer.endDictionary();
        writer.endObject();
        // Runs after endObject, so the descriptor's body follows this object's body in the output
        // as a separate object.
        descriptor.write(writer);
    }
}
