package com.aspose.slides.internal.parser;

import java.io.IOException;
import java.io.Reader;

/**
 * Characters read whole from a reader into a buffer, walked by consume; lines are counted at
 * '\n'. lookAhead past either end gives -1 (end of file).
 */
public class CharStream implements CharSource {
    public static final int EOF = -1;

    protected char[] data = new char[0];
    protected int n;
    protected int p;
    protected int line = 1;
    protected int charPositionInLine;

    /**
     * Reads the reader to its end, growing the buffer from initialBufferSize, readBufferSize
     * characters a read; the reader is closed afterwards.
     */
    protected void load(Reader reader, int initialBufferSize, int readBufferSize) throws IOException {
        if (reader == null)
            return;
        try {
            data = new char[Math.max(initialBufferSize, 1)];
            int count = 0;
            int read;
            do {
                if (count + readBufferSize > data.length)
                    data = java.util.Arrays.copyOf(data, Math.max(data.length * 2, count + readBufferSize));
                read = reader.read(data, count, readBufferSize);
                if (read > 0)
                    count += read;
            } while (read != -1);
            n = count;
            p = 0;
            line = 1;
            charPositionInLine = 0;
        } finally {
            reader.close();
        }
    }

    /**
     * Moves past the next character, counting lines.
     */
    public void consume() {
        if (p < n) {
            charPositionInLine++;
            if (data[p] == '\n') {
                line++;
                charPositionInLine = 0;
            }
            p++;
        }
    }

    @Override
    public int getIndex() {
        return p;
    }

    @Override
    public int lookAhead(int i) {
        if (i == 0)
            return 0;
        int at = i < 0 ? p + i : p + i - 1;
        if (at < 0 || at >= n)
            return EOF;
        return data[at];
    }

    @Override
    public String getText(int start, int stop) {
        if (stop >= n)
            stop = n - 1;
        int count = stop - start + 1;
        if (start >= n || count <= 0)
            return "";
        return new String(data, start, count);
    }

    @Override
    public int getLine() {
        return line;
    }

    @Override
    public int getCharPositionInLine() {
        return charPositionInLine;
    }
}
