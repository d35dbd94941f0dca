package com.aspose.slides.internal.streams;

import com.aspose.slides.internal.pdfexport.PdfObject;
import com.aspose.slides.internal.pdfexport.PdfWriter;

/**
 * The length of a stream's decoded data as an indirect integer object (e.g. a font file's
 * /Length1), written after the stream it measures.
 */
public class EncodedStream extends PdfObject {
    private int length;

    public EncodedStream(PdfObject stream) {
        super(stream.getContext());
    }

    public final void setLength(int value) {
        length = value;
    }

    @Override
    public void write(PdfWriter writer) {
        writer.beginObject(getObjectId());
        writer.writeInt(length);
        writer.endObject();
    }
}
