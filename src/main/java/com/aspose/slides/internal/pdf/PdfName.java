package com.aspose.slides.internal.pdf;

import java.nio.charset.StandardCharsets;

/**
 * A name object. Names are equal when their values are; the value holds no leading slash.
 */
public class PdfName extends PdfObject {
    private final String value;

    public PdfName(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    /**
     * The value's UTF-8 bytes; those outside ! to ~, '#' and the delimiters are written as #xx
     * (7.3.5): "A B" gives "/A#20B".
     */
    @Override
    public void write(PdfWriter writer) {
        StringBuilder sb = new StringBuilder("/");
        for (byte b : value.getBytes(StandardCharsets.UTF_8)) {
            char c = (char) (b & 0xFF);
            if (c < 0x21 || c > 0x7E || "#()<>[]{}/%".indexOf(c) >= 0)
                sb.append(String.format("#%02X", (int) c));
            else
                sb.append(c);
        }
        writer.writeText(sb.toString());
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof PdfName && ((PdfName) obj).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return "/" + value;
    }
}
