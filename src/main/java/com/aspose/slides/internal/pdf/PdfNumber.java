/*
 * A numeric object holding a float; intValue truncates toward zero, so 2.9 gives 2 and -2.9 gives
 * -2, and write passes the float to writeNumber.
 */
package com.aspose.slides.internal.pdf;

public class PdfNumber extends PdfObject {
    private final float value;

    public PdfNumber(float value) {
        this.value = value;
    }

    public final int intValue() {
        return (int) value;
    }

    public final float floatValue() {
        return value;
    }

    @Override
    public void write(PdfWriter writer) {
        writer.writeNumber(value);
    }
}
