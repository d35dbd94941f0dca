/*
 * Wraps one string as its own indirect PDF object, written between beginObject and endObject so
 * that other objects can refer to it by reference.
 */
package com.aspose.slides.internal.pdffont;

import com.aspose.slides.internal.pdfexport.PdfExportContext;
import com.aspose.slides.internal.pdfexport.PdfObject;
import com.aspose.slides.internal.pdfexport.PdfWriter;

public class LiteralString extends PdfObject {
    public LiteralString(PdfExportContext context, String value) {
        super(context);
        this.value = value;
    }

    private String value;

    @Override
    public void write(PdfWriter writer) {
        writer.beginObject(this);
        writer.writeString(value);
        writer.endObject();
    }
}
