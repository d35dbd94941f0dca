package com.aspose.slides.internal.pdf;

import com.aspose.slides.internal.io.MemoryStream;
import java.util.TreeMap;

/**
 * Writes a PDF file: header, indirect objects, and the cross-reference table with trailer built
 * from the byte offsets recorded for each object number.
 */
public class PdfObjectWriter extends PdfWriter {
    private final TreeMap<Integer, Long> offsets = new TreeMap<Integer, Long>();

    public PdfObjectWriter(MemoryStream stream) {
        super(stream);
    }

    /**
     * The second line is a comment of high bytes, which marks the file as binary (7.5.2).
     */
    public final void writeHeader(String version) {
        writeText("%PDF-" + version + "\n%\u00E2\u00E3\u00CF\u00D3\n");
    }

    public final void recordOffset(int objectNumber) {
        offsets.put(objectNumber, stream.getPosition());
    }

    public final void beginObject(PdfObject value) {
        recordOffset(value.getObjectNumber());
        writeText(value.getObjectNumber() + " 0 obj\n");
    }

    public final void endObject() {
        writeText("\nendobj\n");
    }

    /**
     * One 20-byte xref entry per number from 0 to the highest written; numbers never written are
     * free (7.5.4). /Size is that count and /Root refers to the catalog.
     */
    public final void writeTrailer(PdfObject root) {
        long xref = stream.getPosition();
        int size = offsets.isEmpty() ? 1 : offsets.lastKey() + 1;
        StringBuilder sb = new StringBuilder("xref\n0 ").append(size).append('\n');
        for (int i = 0; i < size; i++) {
            Long offset = offsets.get(i);
            sb.append(offset == null ? "0000000000 65535 f\r\n" : String.format("%010d 00000 n\r\n", offset));
        }
        sb.append("trailer\n<< /Size ").append(size).append(" /Root ").append(root.getReference())
                .append(" >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        writeText(sb.toString());
    }
}
