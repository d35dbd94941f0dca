/*
 * Serves as the base for character readers in which every text method is built on read() and
 * peek(); both report end of input as -1 unless a subclass overrides them. readLine, readToEnd and
 * read(char[], int, int) pull characters one at a time through read(). NullTextReader, held in
 * Empty, is a reader that is always at its end.
 */
package com.aspose.slides.internal.io;

import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.ms.System.AnimationElementBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

public abstract class TextReader implements IDisposable {

    public static TextReader Empty = new NullTextReader();

    protected TextReader() {
    }

    public String readLine() {
        TextBuilder builder = new TextBuilder();
        int ch = read();
        while (ch != -1 && ch != '\n') {
            if (ch != '\r') {
                builder.append((char) ch);
                ch = read();
            } else {
                // The '\n' after '\r' is consumed only when peek reports it. A subclass that keeps
                // the default peek, which returns -1, leaves that '\n' behind, and the next call
                // returns an empty line.
                if (peek() == '\n') {
                    read();
                }
                break;
            }
        }

        // null signals end of input only when nothing was read. So "ab\r\ncd" yields "ab", then
        // "cd", then null, while a lone "\n" yields an empty string.
        if (ch == -1 && builder.length() == 0) {
            return null;
        }

        return builder.toString();
    }

    public String readToEnd() {
        TextBuilder builder = new TextBuilder();
        int ch;
        while ((ch = read()) != -1) {
            builder.append((char) ch);
        }
        return builder.toString();
    }

    @Override
    public void dispose() {
        disposeInternal(true);
    }

    public int read(char[] buffer,
            int index,
            int count) {
        int i;
        for (i = 0; i < count; i++) {
            int ch = read();
            if (ch == -1) {
                return i;
            }
            buffer[index + i] = (char) ch;
        }
        return i;
    }

    public void close() {
        disposeInternal(true);
    }

    protected void disposeInternal(boolean disposing) {
        if (disposing) {
            AnimationElementBase.suppressFinalize(this);
        }
    }

    public int read() {
        return -1;
    }

    public int peek() {
        return -1;
    }

    public static final class NullTextReader extends TextReader {
        NullTextReader() {
        }

        @Override
        public String readLine() {
            return null;
        }

        @Override
        public String readToEnd() {
            return StringUtil.Empty;
        }
    }
}
