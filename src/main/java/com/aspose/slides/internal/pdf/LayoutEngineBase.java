/*
 * Every helper ends in writeText, which encodes ISO-8859-1 so each char up to 0xFF becomes one
 * byte, then appends the bytes to the shared stream.
 */
package com.aspose.slides.internal.pdf;

import com.aspose.slides.internal.io.MemoryStream;
import java.nio.charset.StandardCharsets;

/**
 * Writes PDF syntax as single-byte text into a memory stream. Tokens and entries end with a space,
 * so consecutive tokens stay apart.
 */
public class LayoutEngineBase {
    protected final MemoryStream stream;

    public LayoutEngineBase(MemoryStream stream) {
        this.stream = stream;
    }

    public final void writeText(String text) {
        // Characters above 0xFF cannot be encoded and are written as '?'.
        writeBytes(text.getBytes(StandardCharsets.ISO_8859_1));
    }

    protected final void writeBytes(byte[] data) {
        stream.write(data, 0, data.length);
    }

    public final void writeSpace() {
        writeText(" ");
    }

    public final void writeToken(String token) {
        writeText(token);
        writeSpace();
    }

    /**
     * Unlike writeToken, no space follows, so the caller separates the next token.
     */
    public final void writeInt(int value) {
        writeText(Integer.toString(value));
    }

    public final void beginDict() {
        writeToken("<<");
    }

    /**
     * No trailing space is written after ">>".
     */
    public final void endDict() {
        writeText(">>");
    }

    /**
     * Key and value each end in a space: writeIntEntry("/Size", 3) writes "/Size 3 ".
     */
    public final void writeEntry(String key, String value) {
        writeToken(key);
        writeToken(value);
    }

    public final void writeIntEntry(String key, int value) {
        writeEntry(key, Integer.toString(value));
    }

    public final void writeBoolEntry(String key, boolean value) {
        writeEntry(key, value ? "true" : "false");
    }
}
