/*
 * Writes a font's PDF font descriptor dictionary and then the objects it points to: the embedded
 * font program and, when subsetting is on, a CIDSet stream. The constructor picks the font-file
 * writer from the font's type code. write emits the dictionary first, then has the font fill the
 * font file's source through embed before writing that file, and last copies the getFontData bytes
 * into the CIDSet.
 */
package com.aspose.slides.internal.pdffont;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.pdfexport.PdfExportContext;
import com.aspose.slides.internal.pdfexport.PdfObject;
import com.aspose.slides.internal.pdfexport.PdfStream;
import com.aspose.slides.internal.pdfexport.PdfWriter;
import com.aspose.slides.ms.System.StringUtil;

public class FontDescriptor extends PdfObject {

    public FontDescriptor(PdfExportContext context, PdfFont font) {
        super(context);
        this.font = font;
        // Type codes 0 and 1 get a compact font-program stream and 2 a TrueType program. Code 3
        // gets no font file, so its descriptor has no font-file entry, and any other code throws.
        switch (font.getFontType()) {
            case 0:
            case 1:
                fontFile = new FontFile3Stream(context, "/CIDFontType0C");
                break;
            case 2:
                fontFile = new TrueTypeFontFile(context);
                break;
            case 3:
                break;
            default:
                throw new InvalidOperationException("Unexpected font type.");
        }

        // cidSet exists only when subsetting is on. write and writeFontDescriptor test the same
        // option, so that option must not change between construction and writing.
        if (options.isSubsetting())
            cidSet = new PdfStream(context);
    }

    private PdfFont font;
    private FontFile fontFile;
    private PdfStream cidSet;

    private void writeFontDescriptor(PdfWriter stream) {
        stream.beginObject(this);
        stream.beginDictionary();
        stream.writeEntry("/Type", "/FontDescriptor");
        stream.writeEntry("/FontName", StringUtil.format("/{0}", font.getBaseFontName()));
        stream.writeIntEntry("/StemV", 80);
        stream.writeIntEntry("/Descent", font.getDescent());
        stream.writeIntEntry("/Ascent", font.getAscent());
        stream.writeIntEntry("/CapHeight", font.getCapHeight());
        stream.writeIntEntry("/Flags", font.getFlags());
        stream.writeFloatEntry("/ItalicAngle", font.getItalicAngle());
        stream.writeArrayEntry("/FontBBox", font.getFontBBox().toArray());

        if (options.isSubsetting())
            stream.writeEntry("/CIDSet", cidSet.getReference());

        if (fontFile != null)
            stream.writeEntry(fontFile.getFontFileKey(), fontFile.getReference());
        stream.endDictionary();
        stream.endObject();

    }

    @Override
    public void write(PdfWriter stream) {
        writeFontDescriptor(stream);
        if (fontFile != null) {
            font.embed(fontFile.getSource());
            fontFile.write(stream);
        }

        if (options.isSubsetting()) {
            byte[] data = font.getFontData();
            for (int i = 0; i < data.length; i++)
                cidSet.writeByte(data[i]);
            cidSet.write(stream);
        }
    }

}
