package com.aspose.slides.internal.pdffont;

import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.pdfexport.PdfExportContext;
import com.aspose.slides.internal.pdfexport.PdfObject;
import com.aspose.slides.internal.pdfexport.PdfWriter;

/**
 * An embedded font program stream (ISO 32000-1, 9.9); the font writes its data into getSource and
 * the descriptor refers to it under getFontFileKey.
 */
public abstract class FontFile extends PdfObject {
    private final MemoryStream source = new MemoryStream();

    protected FontFile(PdfExportContext context) {
        super(context);
    }

    public abstract String getFontFileKey();

    public final ByteSource getSource() {
        return source;
    }

    /** The stream object the file is (what its length object measures). */
    public final FontFile getStream() {
        return this;
    }

    @Override
    public void writeContent(PdfWriter writer) {
        writer.writeData(source.toArray());
    }
}
