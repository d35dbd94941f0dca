package com.aspose.slides.internal.io;

import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.ms.System.Delegate2;
import com.aspose.slides.ms.System.IDisposable;

import java.io.InputStream;

/**
 * A sequence of bytes that can be read, written and, when canSeek, positioned. Seek origins:
 * 0 from the start, 1 from the current position, 2 from the end.
 */
public abstract class ByteSource implements IDisposable
{
    protected ByteSource()
    {
    }

    public abstract boolean canRead();

    public abstract boolean canSeek();

    public abstract boolean canWrite();

    public abstract void flush();

    public abstract long getLength();

    public abstract long getPosition();

    public abstract void setPosition(long value);

    /**
     * Reads up to count bytes into buffer at offset; returns how many were read, 0 at the end.
     */
    public abstract int read(byte[] buffer, int offset, int count);

    public abstract void write(byte[] buffer, int offset, int count);

    public abstract long seek(long offset, int origin);

    public abstract void setLength(long value);

    /**
     * The next byte (0 to 255), or -1 at the end.
     */
    public int readByte()
    {
        byte[] one = new byte[1];
        return read(one, 0, 1) == 0 ? -1 : one[0] & 0xFF;
    }

    public void writeByte(byte value)
    {
        write(new byte[] { value }, 0, 1);
    }

    public void write(byte[] buffer)
    {
        write(buffer, 0, buffer.length);
    }

    /**
     * Copies the rest of this stream into destination.
     */
    public void copyTo(ByteSource destination)
    {
        byte[] buffer = new byte[81920];
        int n;
        while ((n = read(buffer, 0, buffer.length)) > 0)
            destination.write(buffer, 0, n);
    }

    public void close()
    {
        dispose(true);
    }

    @Override
    public void dispose()
    {
        close();
    }

    /**
     * Releases what the stream holds: on an explicit close, anything still buffered for writing
     * goes out first. Subclasses that hold more override it.
     */
    protected void dispose(boolean disposing)
    {
        if (disposing && canWrite())
            flush();
    }

    /**
     * Starts reading up to count bytes in the background; endRead gives how many were read.
     * callback, when given, is called with the returned holder once the read is done.
     */
    public com.aspose.slides.ms.System.IValueHolder beginRead(byte[] buffer, int offset, int count,
        com.aspose.slides.ms.System.Invoker callback, Object state)
    {
        InputStreamAdapter reader = new InputStreamAdapter(this);
        return com.aspose.slides.internal.async.AsyncDispatcher.begin(
            new AsyncReadCall(reader, reader, callback, state, buffer, offset, count));
    }

    /**
     * Waits for a read started by beginRead and gives its byte count (its failure is thrown).
     */
    public int endRead(com.aspose.slides.ms.System.IValueHolder asyncResult)
    {
        AsyncReadCall call = (AsyncReadCall) asyncResult;
        com.aspose.slides.internal.async.AsyncDispatcher.end(call.stream, asyncResult);
        return (Integer) call.stream.peekResult();
    }

    /**
     * Starts writing count bytes in the background; endWrite waits for it.
     */
    public com.aspose.slides.ms.System.IValueHolder beginWrite(byte[] buffer, int offset, int count,
        com.aspose.slides.ms.System.Invoker callback, Object state)
    {
        OutputStreamAdapter writer = new OutputStreamAdapter(this);
        return com.aspose.slides.internal.async.AsyncDispatcher.begin(
            new AsyncWriteTask(writer, writer, callback, state, buffer, offset, count));
    }

    public void endWrite(com.aspose.slides.ms.System.IValueHolder asyncResult)
    {
        AsyncWriteTask task = (AsyncWriteTask) asyncResult;
        com.aspose.slides.internal.async.AsyncDispatcher.end(task.target, asyncResult);
    }

    /**
     * A read delegate over this stream (used by asynchronous reads).
     */
    public abstract class Reader extends Delegate2
    {
        public abstract int read(byte[] b, int off, int len);
    }

    /**
     * A write delegate over this stream (used by asynchronous writes).
     */
    public abstract class StreamWriter extends Delegate2
    {
        public abstract void write(byte[] b, int off, int len);
    }

    /**
     * A Java input stream's bytes as a seekable stream (read to its end into memory).
     */
    public static ByteSource fromJava(InputStream stream)
    {
        if (stream == null)
            return null;
        try
        {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = stream.read(buffer)) > 0)
                out.write(buffer, 0, n);
            return new MemoryStream(out.toByteArray());
        }
        catch (java.io.IOException e)
        {
            throw new IOException(e.getMessage(), e);
        }
    }

    /**
     * This stream as a Java input stream reading from its current position.
     */
    public static InputStream toJava(final ByteSource source)
    {
        if (source == null)
            return null;
        return new InputStream()
        {
            @Override
            public int read()
            {
                return source.readByte();
            }

            @Override
            public int read(byte[] b, int off, int len)
            {
                if (len == 0)
                    return 0;
                int n = source.read(b, off, len);
                return n <= 0 ? -1 : n;
            }

            @Override
            public void close()
            {
                source.close();
            }
        };
    }

    protected static void throwUnseekable()
    {
        throw new NotSupportedException("Stream does not support seeking.");
    }
}
