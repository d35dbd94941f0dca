package com.aspose.slides.internal.pdf;

/**
 * A PDF object. With an object number above 0 it is indirect: written once by writeTo and
 * referred to elsewhere as "n 0 R".
 */
public abstract class PdfObject {
    private int objectNumber;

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
     * Writes the object's value in place.
     */
    public abstract void write(PdfWriter writer);

    public void writeTo(PdfObjectWriter writer) {
        writer.beginObject(this);
        write(writer);
        writer.endObject();
    }
}
