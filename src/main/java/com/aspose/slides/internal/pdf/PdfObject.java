package com.aspose.slides.internal.pdf;

import com.aspose.slides.internal.pdfexport.PdfExportContext;

/**
 * A PDF object. With an object number above 0 it is indirect: written once by writeTo and
 * referred to elsewhere as "n 0 R".
 */
public abstract class PdfObject {
    private int objectNumber;
    protected PdfExportContext context;

    public PdfObject() {
    }

    /**
     * An export object: numbered by the context when made, so it can be referred to first.
     */
    public PdfObject(PdfExportContext context) {
        this.context = context;
        objectNumber = context.nextObjectNumber();
    }

    public final PdfExportContext getContext() {
        return context;
    }

    public final int getObjectNumber() {
        return objectNumber;
    }

    public final void setObjectNumber(int value) {
        objectNumber = value;
    }

    public final String getReference() {
        return objectNumber + " 0 R";
    }

    /**
     * Writes the object's value in place; an indirect object is written as its reference.
     */
    public void write(PdfWriter writer) {
        writer.writeText(getReference());
    }

    public void writeTo(PdfObjectWriter writer) {
        writer.beginObject(this);
        write(writer);
        writer.endObject();
    }
}
