/*
 * Buffers characters in pending and turns them into bytes only in flush, which encodes all but a
 * trailing high surrogate and hands the bytes to the ByteSource. With autoFlush set, each write
 * call flushes. After dispose, the closed flag makes any further flush throw
 * ObjectDisposedException, while a second dispose does nothing.
 */
package com.aspose.slides.internal.io;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.encoding.Encoding;

/**
 * Writes text to a stream in an encoding (UTF-8 without a byte order mark by default).
 * Characters are gathered and encoded on flush; with autoFlush every write is flushed. A
 * surrogate pair split across writes is encoded whole.
 */
public class StreamWriter extends TextWriter
{
    private final ByteSource stream;
    private final Encoding encoding;
    private final StringBuilder pending = new StringBuilder();
    private boolean autoFlush;
    private boolean closed;

    public StreamWriter(ByteSource stream)
    {
        this(stream, Encoding.getUtf8());
    }

    public StreamWriter(ByteSource stream, Encoding encoding)
    {
        if (stream == null)
            throw new ArgumentNullException("stream");
        if (encoding == null)
            throw new ArgumentNullException("encoding");
        this.stream = stream;
        this.encoding = encoding;
    }

    /**
     * Characters still in pending have not reached this stream yet, because this getter does not
     * flush.
     */
    public ByteSource getOutput()
    {
        return stream;
    }

    @Override
    public Encoding getEncoding()
    {
        return encoding;
    }

    public void setAutoFlush(boolean value)
    {
        autoFlush = value;
        if (value)
            flush();
    }

    /**
     * Overriding writeChar routes every inherited TextWriter write through pending.
     */
    @Override
    public void writeChar(char value)
    {
        pending.append(value);
        if (autoFlush)
            flush();
    }

    public void write(char value)
    {
        writeChar(value);
    }

    public void write(String value)
    {
        writeString(value);
    }

    /**
     * Appending the whole string at once means autoFlush encodes it in one flush rather than one
     * flush per character.
     */
    @Override
    public void writeString(String value)
    {
        if (value == null)
            return;
        pending.append(value);
        if (autoFlush)
            flush();
    }

    @Override
    public void flush()
    {
        if (closed)
            throw new com.aspose.slides.exceptions.ObjectDisposedException(null, "Cannot write to a closed TextWriter.");
        // Example: pending holds "ab" followed by a high surrogate, so n drops from 3 to 2. Only
        // "ab" is encoded, and the surrogate waits for the next write to bring its low half, so
        // the pair is encoded together.
        int n = pending.length();
        // keep a trailing high surrogate for its partner
        if (n > 0 && Character.isHighSurrogate(pending.charAt(n - 1)))
            n--;
        if (n > 0)
        {
            char[] chars = new char[n];
            pending.getChars(0, n, chars, 0);
            pending.delete(0, n);
            byte[] bytes = encoding.getBytes(chars);
            stream.write(bytes, 0, bytes.length);
        }
        stream.flush();
    }

    @Override
    public void dispose()
    {
        if (closed)
            return;
        // Flushing before closed is set lets the last characters out; in the reverse order, flush
        // would throw.
        flush();
        closed = true;
        stream.close();
    }
}
