/*
 * Writes a PDF signature field as an indirect object whose dictionary holds only its field type
 * and its name.
 */
package com.aspose.slides.internal.signature;

import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdf.PdfObjectWriter;
import com.aspose.slides.internal.pdfexport.PdfExportContext;

/**
 * A signature field (ISO 32000-1, 12.7.4.5): /FT /Sig with its name; the form lists its reference.
 */
public class SignatureField extends PdfObject {
    private final String name;

    public SignatureField(PdfExportContext context, String name) {
        super(context);
        this.name = name;
    }

    @Override
    public void writeTo(PdfObjectWriter writer) {
        // The object opens before the dictionary and closes after it, so these begin and end calls
        // must stay paired in this order.
        writer.beginObject(this);
        writer.beginDictionary();
        writer.writeNameEntry("/FT", "/Sig");
        writer.writeStringEntry("/T", name);
        writer.endDictionary();
        writer.endObject();
    }
}
