/*
 * Writes a graphics state dictionary whose header is only /Type /ExtGState; its object number
 * comes from the context in the superclass constructor, and getTypeCode reports it as resource
 * kind 3.
 */
package com.aspose.slides.internal.pattern;

import com.aspose.slides.internal.pdfexport.PdfExportContext;
import com.aspose.slides.internal.pdfexport.PdfObject;
import com.aspose.slides.internal.pdfexport.PdfWriter;

/**
 * A graphics state parameter dictionary (ISO 32000-1, 8.4.5), a resource of type 3.
 */
public class ExtGraphicsState extends PdfObject {
    public ExtGraphicsState(PdfExportContext context) {
        super(context);
    }

    @Override
    public int getTypeCode() {
        return 3;
    }

    @Override
    public void writeHeader(PdfWriter writer) {
        writer.writeNameEntry("/Type", "/ExtGState");
    }
}
