/*
 * Holds a fixed text and writes it through the writer's writeString, as an escaped literal string
 * in parentheses.
 */
package com.aspose.slides.internal.pdf;

public class PdfString extends PdfObject {
    private final String value;

    public PdfString(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public void write(PdfWriter writer) {
        writer.writeString(value);
    }
}
