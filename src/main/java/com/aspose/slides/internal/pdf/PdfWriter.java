package com.aspose.slides.internal.pdf;

import com.aspose.slides.internal.drawing.Color;
import com.aspose.slides.internal.geometry.Rectangle;
import com.aspose.slides.internal.io.MemoryStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;

/**
 * PDF syntax writer for content streams and object bodies: numbers, strings, rectangles and
 * dictionary entries (ISO 32000-1, 7.3).
 */
public class PdfWriter extends LayoutEngineBase {
    public PdfWriter(MemoryStream stream) {
        super(stream);
    }

    /**
     * Reals are written without exponent and with at most four decimals, trailing zeros dropped:
     * 12f gives "12", 0.5f gives "0.5".
     */
    public static String formatNumber(float value) {
        return new BigDecimal(value).setScale(4, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * The red, green and blue operands of "rg", each in 0..1: red gives "1 0 0".
     */
    public static String formatColor(Color color) {
        return formatNumber(color.getR() / 255f) + " " + formatNumber(color.getG() / 255f) + " " + formatNumber(color.getB() / 255f);
    }

    public final void writeNumber(float value) {
        writeText(formatNumber(value));
    }

    public final void beginDictionary() {
        beginDict();
    }

    public final void endDictionary() {
        endDict();
    }

    public final void writeKey(String key) {
        writeToken(key);
    }

    public final void writeNameEntry(String key, String name) {
        writeEntry(key, name);
    }

    /**
     * A literal string: backslash, parentheses and carriage return are escaped (7.3.4.2).
     */
    public final void writeString(String value) {
        StringBuilder sb = new StringBuilder("(");
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\' || c == '(' || c == ')')
                sb.append('\\');
            sb.append(c == '\r' ? "\\r" : String.valueOf(c));
        }
        writeText(sb.append(')').toString());
    }

    public final void writeStringEntry(String key, String value) {
        writeKey(key);
        writeString(value);
        writeSpace();
    }

    /**
     * A text string: unicode gives a hex string of UTF-16BE bytes after the FE FF byte order mark
     * (7.9.2.2), otherwise a literal string.
     */
    public final void writeTextEntry(String key, String value, boolean unicode) {
        if (!unicode) {
            writeStringEntry(key, value);
            return;
        }
        StringBuilder sb = new StringBuilder("<FEFF");
        for (byte b : value.getBytes(StandardCharsets.UTF_16BE))
            sb.append(String.format("%02X", b & 0xFF));
        writeEntry(key, sb.append('>').toString());
    }

    /**
     * Written as [left top right bottom]: two opposite corners, which is all a PDF rectangle
     * needs (7.9.5).
     */
    public final void writeRectEntry(String key, Rectangle rect) {
        writeEntry(key, "[" + formatNumber(rect.getLeft()) + " " + formatNumber(rect.getTop()) + " "
                + formatNumber(rect.getRight()) + " " + formatNumber(rect.getBottom()) + "]");
    }

    /**
     * An indirect object is written as its reference, any other object in full.
     */
    public final void writeMatrixEntry(String key, com.aspose.slides.internal.drawing2d.Matrix matrix) {
        StringBuilder sb = new StringBuilder("[");
        for (float v : matrix.getElements()) {
            sb.append(sb.length() == 1 ? "" : " ").append(formatNumber(v));
        }
        writeEntry(key, sb.append(']').toString());
    }

    public final void writeObject(PdfObject value) {
        if (value.getObjectNumber() > 0)
            writeText(value.getReference());
        else
            value.write(this);
    }
}
