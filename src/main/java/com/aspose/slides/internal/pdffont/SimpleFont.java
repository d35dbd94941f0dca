package com.aspose.slides.internal.pdffont;

import com.aspose.slides.internal.fonttable.FontEntry;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.pdfexport.PdfExportContext;
import com.aspose.slides.internal.pdfexport.PdfWriter;

/**
 * A simple font (ISO 32000-1, 9.6): single-byte codes up to the maximum code, the codes used by
 * the text, their widths from FirstChar to LastChar, WinAnsiEncoding and a font descriptor.
 */
public abstract class SimpleFont extends PdfFont {
    protected static final int MAX_CODE = 255;
    private FontDescriptor descriptor;
    private char maxCode;
    private boolean[] usedCodes;

    protected SimpleFont(PdfExportContext context, int styleBits, FontEntry fontInfo, int fontType) {
        super(context, styleBits, fontInfo, fontType);
    }

    protected final void setDescriptor(FontDescriptor value) {
        descriptor = value;
    }

    protected final void setMaxCode(char value) {
        maxCode = value;
    }

    protected final void setUsedCodes(boolean[] value) {
        usedCodes = value;
    }

    public abstract String getSubtype();

    /** Marks the text's codes as used; codes above the maximum are not in this font. */
    public void encodeText(String text) {
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) <= maxCode) {
                usedCodes[text.charAt(i)] = true;
            }
        }
    }

    /** The whole font file, unless a subset was already written into the stream. */
    @Override
    public void embed(ByteSource stream) {
        byte[] data = fontInfo.getData();
        if (stream.getLength() == 0 && data != null) {
            stream.write(data, 0, data.length);
        }
    }

    @Override
    public void write(PdfWriter writer) {
        int first = 0;
        int last = -1;
        for (int c = 0; c <= maxCode; c++) {
            if (usedCodes[c]) {
                first = last < 0 ? c : first;
                last = c;
            }
        }
        StringBuilder widths = new StringBuilder("[");
        for (int c = first; c <= last; c++) {
            widths.append(c == first ? "" : " ").append(usedCodes[c] ? scale(fontInfo.getGlyphs().getGlyphByCode(c).getAdvanceWidth()) : 0);
        }
        writer.beginObject(this);
        writer.beginDictionary();
        writer.writeEntry("/Type", "/Font");
        writer.writeEntry("/Subtype", getSubtype());
        writer.writeEntry("/BaseFont", "/" + getBaseFontName());
        if (last >= 0) {
            writer.writeIntEntry("/FirstChar", first);
            writer.writeIntEntry("/LastChar", last);
            writer.writeEntry("/Widths", widths.append(']').toString());
        }
        writer.writeEntry("/Encoding", "/WinAnsiEncoding");
        writer.writeEntry("/FontDescriptor", descriptor.getReference());
        writer.endDictionary();
        writer.endObject();
        descriptor.write(writer);
    }
}
