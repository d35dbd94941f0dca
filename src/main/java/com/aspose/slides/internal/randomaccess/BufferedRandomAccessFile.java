/*
 * Wraps java.io.RandomAccessFile and turns its checked exceptions into the library's own. Pending
 * bytes occupy buffer[0..buffered) and belong at file offset bufferStart. While any are pending,
 * the logical position is bufferStart + buffered, not the underlying pointer. Each read, seek,
 * length and setLength call flushes first, so the file and its pointer match what has been written
 * by then.
 */
package com.aspose.slides.internal.randomaccess;

import com.aspose.slides.exceptions.FileNotFoundException;
import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.exceptions.NotSupportedException;

import java.io.File;
import java.io.RandomAccessFile;

/**
 * A file read and written at any position. Writes are gathered in a buffer and reach the file
 * on flush, on close, or before any read, seek or length query. A file made read-only refuses
 * writes. Failures of the file system come as the runtime's IOException.
 */
public class BufferedRandomAccessFile
{
    private static final int DEFAULT_BUFFER_SIZE = 4096;

    private final RandomAccessFile file;
    private final byte[] buffer;
    private int buffered;
    private long bufferStart;
    private boolean closed;
    private boolean readOnly;

    public BufferedRandomAccessFile(File file, String mode)
    {
        this(file, mode, DEFAULT_BUFFER_SIZE);
    }

    public BufferedRandomAccessFile(File file, String mode, int bufferSize)
    {
        try
        {
            this.file = new RandomAccessFile(file, mode);
        }
        catch (java.io.FileNotFoundException e)
        {
            throw new FileNotFoundException("Could not find file '" + file.getPath() + "'.");
        }
        // A size of zero or less still gets a one-byte buffer, so any write of two or more bytes
        // then bypasses it.
        this.buffer = new byte[Math.max(1, bufferSize)];
        this.readOnly = "r".equals(mode);
    }

    private void flushBuffer()
    {
        if (buffered == 0)
            return;
        try
        {
            // Seeking to bufferStart puts the bytes where the first of them was written. It leaves
            // the pointer just after them, which is the position getFilePointer already reported.
            file.seek(bufferStart);
            file.write(buffer, 0, buffered);
            // Cleared only after the write succeeds, so on failure the bytes stay pending and a
            // later flush tries them again.
            buffered = 0;
        }
        catch (java.io.IOException e)
        {
            throw new IOException(e.getMessage(), e);
        }
    }

    public void setReadOnly(boolean value)
    {
        // Flushing first lets bytes gathered while writable reach the file before writing is
        // refused.
        flushBuffer();
        readOnly = value;
    }

    public boolean isClosed()
    {
        return closed;
    }

    public long getFilePointer()
    {
        // The underlying pointer has not moved past pending bytes; for example, bufferStart 100
        // with 10 pending gives 110.
        if (buffered > 0)
            return bufferStart + buffered;
        try
        {
            return file.getFilePointer();
        }
        catch (java.io.IOException e)
        {
            throw new IOException(e.getMessage(), e);
        }
    }

    public void seek(long position)
    {
        flushBuffer();
        try
        {
            file.seek(position);
        }
        catch (java.io.IOException e)
        {
            throw new IOException(e.getMessage(), e);
        }
    }

    public long length()
    {
        flushBuffer();
        try
        {
            return file.length();
        }
        catch (java.io.IOException e)
        {
            throw new IOException(e.getMessage(), e);
        }
    }

    public void setLength(long length)
    {
        if (readOnly)
            throw new NotSupportedException("Stream does not support writing.");
        flushBuffer();
        try
        {
            file.setLength(length);
        }
        catch (java.io.IOException e)
        {
            throw new IOException(e.getMessage(), e);
        }
    }

    /**
     * Reads up to count bytes; -1 at the end of the file.
     */
    public int read(byte[] dest, int offset, int count)
    {
        // Flushing first makes the read see pending bytes and start from the logical position.
        flushBuffer();
        try
        {
            return file.read(dest, offset, count);
        }
        catch (java.io.IOException e)
        {
            throw new IOException(e.getMessage(), e);
        }
    }

    /**
     * The next byte, or -1 at the end of the file.
     */
    public int read()
    {
        flushBuffer();
        try
        {
            return file.read();
        }
        catch (java.io.IOException e)
        {
            throw new IOException(e.getMessage(), e);
        }
    }

    public void write(byte[] src, int offset, int count)
    {
        if (readOnly)
            throw new NotSupportedException("Stream does not support writing.");
        // The first pending byte fixes where the whole buffer will later be written.
        if (buffered == 0)
            bufferStart = getFilePointer();
        // With a 4096-byte buffer holding 4000 bytes, a 200-byte write overflows it. The 4000
        // bytes are flushed, the 200 still fit, and the buffer restarts at the new pointer.
        if (buffered + count > buffer.length)
        {
            flushBuffer();
            // A write larger than the whole buffer, say 5000 bytes, goes straight to the file at
            // the pointer left by the flush.
            if (count > buffer.length)
            {
                try
                {
                    file.write(src, offset, count);
                }
                catch (java.io.IOException e)
                {
                    throw new IOException(e.getMessage(), e);
                }
                return;
            }
            bufferStart = getFilePointer();
        }
        System.arraycopy(src, offset, buffer, buffered, count);
        buffered += count;
    }

    public void write(int b)
    {
        // The cast keeps the low 8 bits, so 0x1FF writes 0xFF.
        write(new byte[] { (byte) b }, 0, 1);
    }

    public void flush()
    {
        flushBuffer();
    }

    public void close()
    {
        if (closed)
            return;
        try
        {
            flushBuffer();
        }
        finally
        {
            // The flag is set and the file closed even when flushing throws.
            closed = true;
            try
            {
                file.close();
            }
            catch (java.io.IOException e)
            {
                throw new IOException(e.getMessage(), e);
            }
        }
    }
}
