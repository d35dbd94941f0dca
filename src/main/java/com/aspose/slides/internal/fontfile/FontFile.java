package com.aspose.slides.internal.fontfile;

import com.aspose.slides.internal.pdf.PdfStream;

/**
 * A font program: the stream that holds its bytes.
 */
public class FontFile {
    private final PdfStream stream;

    public FontFile(PdfStream stream) {
        this.stream = stream;
    }

    public final PdfStream getStream() {
        return stream;
    }

    public final byte[] getData() {
        return stream.getData();
    }
}
