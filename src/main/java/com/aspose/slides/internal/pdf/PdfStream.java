package com.aspose.slides.internal.pdf;

/**
 * A stream object: its dictionary, then the data between "stream" and "endstream" (7.3.8).
 * Streams are always indirect, so in place only the reference is written.
 */
public class PdfStream extends PdfObject {
    private byte[] data = new byte[0];

    public PdfStream() {
    }

    public PdfStream(com.aspose.slides.internal.pdfexport.PdfExportContext context) {
        super(context);
    }

    public final void setData(byte[] buffer, int offset, int length) {
        data = new byte[length];
        System.arraycopy(buffer, offset, data, 0, length);
    }

    public final byte[] getData() {
        return data;
    }

    /**
     * Subclasses add their entries after /Length.
     */
    public void writeDictionaryEntries(PdfObjectWriter writer) {
        writer.writeIntEntry("/Length", data.length);
    }

    @Override
    public void write(PdfWriter writer) {
        writer.writeText(getReference());
    }

    @Override
    public void writeTo(PdfObjectWriter writer) {
        writer.beginObject(this);
        writer.beginDictionary();
        writeDictionaryEntries(writer);
        writer.endDict();
        writer.writeText("\nstream\n");
        writer.writeBytes(data);
        writer.writeText("\nendstream");
        writer.endObject();
    }
}
