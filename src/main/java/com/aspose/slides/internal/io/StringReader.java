/*
 * Reads characters and lines from a string held in memory, using a position that only moves
 * forward. A null source marks the reader as closed, and every read method checks for it first and
 * throws through throwIfClosed.
 */
package com.aspose.slides.internal.io;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.ObjectDisposedException;
import com.aspose.slides.ms.System.StringUtil;

public class StringReader extends TextReader {
    private int length;
    private int position;
    private String source;

    /**
     * Always throws, and callers invoke it only after finding a null source.
     */
    static void throwIfClosed() {
        throw new ObjectDisposedException("StringReader", "Cannot read from a closed StringReader");
    }

    public StringReader(String s) {
        if (s == null) {
            throw new ArgumentNullException("s");
        }

        this.source = s;
        this.position = 0;
        this.length = s.length();
    }

    static char[] newLineChars = null;

    public String readLine() {
        if (source == null) {
            throwIfClosed();
        }
        // At the end of the text null is returned, which tells it apart from the empty string
        // given for an empty line.
        if (position >= source.length()) {
            return null;
        }

        // The shared terminator array is created on first use.
        if (newLineChars == null) { newLineChars = new char[] { '\n', '\r' }; }
        int i = StringUtil.indexOfAny(source, newLineChars, position);

        if (i == -1) {
            return readToEnd();
        }

        boolean isCrLf = false;
        // A CR directly followed by LF counts as one terminator. In "ab\r\ncd" the line is "ab"
        // and the position moves from 2 to 4, while a lone CR or LF skips one character.
        if ((source.charAt(i) == '\r') && ((i + 1) < source.length()) && (source.charAt(i + 1) == '\n')) {
            isCrLf = true;
        }

        String result = StringUtil.substring(source, position, i - position);
        position = i + ((isCrLf == false) ? 1 : 2);
        return result;
    }

    public String readToEnd() {
        if (source == null) {
            throwIfClosed();
        }
        String result = StringUtil.substring(source, position, length - position);
        position = length;

        return result;
    }

    public int read(char[] buffer, int index, int count) {
        if (source == null) {
            throwIfClosed();
        }
        if (buffer == null) {
            throw new ArgumentNullException("buffer");
        }
        if ((buffer.length - index) < count) {
            throw new ArgumentException();
        }
        if ((index < 0) || (count < 0)) {
            throw new ArgumentOutOfRangeException();
        }

        // Copies the smaller of the remaining characters and count, so 0 is returned at the end
        // rather than -1.
        int n = length - position;
        if (n > count) n = count;

        StringUtil.copyTo(source, position, buffer, index, n);

        position += n;

        return n;
    }

    // Closes this StringReader. Following a call to Close, any operations on
    // this StringReader will throw an ObjectDisposedException.
    public void close() {
        disposeInternal(true);
    }

    // Releases the underlying string, then lets the base class clean up.
    protected void disposeInternal(boolean disposing) {
        // Setting the source to null is what makes every later read throw.
        source = null;
        super.disposeInternal(disposing);
    }

    public int read() {
        if (source == null) {
            throwIfClosed();
        }
        if (position >= length) {
            return -1;
        }
        return source.charAt(position++);
    }

    public int peek() {
        if (source == null) {
            throwIfClosed();
        }
        if (position >= length) {
            return -1;
        }
        // Works like read but leaves the position where it is.
        return source.charAt(position);
    }

}
