/*
 * position, length and capacity are indexes into buffer counted from its start, while every public
 * position and length subtracts origin, so a stream over part of an array sees only that part.
 * Reads and writes move position. Writes call ensureCapacity, which grows the array only for a
 * stream made empty. Closing only clears flags, so toArray and getBuffer still work afterwards.
 */
package com.aspose.slides.internal.io;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.exceptions.ObjectDisposedException;

import java.util.Arrays;

/**
 * A stream over a byte array. Made empty it grows as it is written; made over a given array it
 * keeps that array (writable unless said otherwise) and cannot grow past it. Writing past the end
 * extends the length; the gap reads as zeros.
 */
public class MemoryStream extends ByteSource
{
    /**
     * Over a given array this is that very array, not a copy; after growth it is a new, larger
     * one.
     */
    private byte[] buffer;
    /**
     * Index of the stream's byte zero in buffer; 0 for a stream made empty.
     */
    private final int origin;
    private int position;
    private int length;
    /**
     * For a given array this is index plus count, the end of the stream's window. Such a stream
     * therefore starts full and cannot be extended unless setLength first shortens it.
     */
    private int capacity;
    private final boolean expandable;
    private boolean writable;
    private boolean open = true;

    public MemoryStream()
    {
        this(0);
    }

    public MemoryStream(int capacity)
    {
        if (capacity < 0)
            throw new ArgumentOutOfRangeException("capacity", "Non-negative number required.");
        this.buffer = new byte[capacity];
        this.capacity = capacity;
        this.origin = 0;
        this.expandable = true;
        this.writable = true;
    }

    public MemoryStream(byte[] buffer)
    {
        this(buffer, true);
    }

    public MemoryStream(byte[] buffer, boolean writable)
    {
        this(buffer, 0, buffer == null ? 0 : buffer.length, writable);
    }

    public MemoryStream(byte[] buffer, int index, int count)
    {
        this(buffer, index, count, true);
    }

    public MemoryStream(byte[] buffer, int index, int count, boolean writable)
    {
        if (buffer == null)
            throw new ArgumentNullException("buffer");
        if (index < 0 || count < 0)
            throw new ArgumentOutOfRangeException(index < 0 ? "index" : "count", "Non-negative number required.");
        // The window from index to index plus count must lie inside the array: a 10-byte array
        // with index 4 allows a count of up to 6.
        if (buffer.length - index < count)
            throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        this.buffer = buffer;
        this.origin = index;
        // Example: an array of 40 with index 10 and count 20 gives origin 10, position 10 and
        // length 30, so getPosition is 0 and getLength is 20.
        this.position = index;
        this.length = index + count;
        this.capacity = index + count;
        this.expandable = false;
        this.writable = writable;
    }

    private void ensureOpen()
    {
        if (!open)
            throw new ObjectDisposedException(null, "Cannot access a closed Stream.");
    }

    private void ensureWritable()
    {
        if (!writable)
            throw new NotSupportedException("Stream does not support writing.");
    }

    private void ensureCapacity(int value)
    {
        if (value > capacity)
        {
            if (!expandable)
                throw new NotSupportedException("Memory stream is not expandable.");
            // Growth at least doubles, with a floor of 256. From 0, asking for 10 gives 256; from
            // 300, asking for 301 gives 600; asking for more than double gives exactly that
            // amount.
            int newCapacity = Math.max(Math.max(value, 256), capacity * 2);
            buffer = Arrays.copyOf(buffer, newCapacity);
            capacity = newCapacity;
        }
    }

    @Override
    public boolean canRead()
    {
        return open;
    }

    @Override
    public boolean canSeek()
    {
        return open;
    }

    @Override
    public boolean canWrite()
    {
        return open && writable;
    }

    /**
     * The bytes are in memory already; flushing only checks the stream is still open.
     */
    @Override
    public void flush()
    {
        ensureOpen();
    }

    @Override
    public long getLength()
    {
        ensureOpen();
        return length - origin;
    }

    @Override
    public long getPosition()
    {
        ensureOpen();
        return position - origin;
    }

    @Override
    public void setPosition(long value)
    {
        ensureOpen();
        // The position may be set past the end; reads there return 0, and a write fills the gap
        // with zeros.
        if (value < 0 || value > Integer.MAX_VALUE)
            throw new ArgumentOutOfRangeException("value", "Non-negative number required.");
        position = origin + (int) value;
    }

    public int getCapacity()
    {
        ensureOpen();
        return capacity - origin;
    }

    @Override
    public int read(byte[] dest, int offset, int count)
    {
        ensureOpen();
        if (dest == null)
            throw new ArgumentNullException("buffer");
        if (offset < 0 || count < 0)
            throw new ArgumentOutOfRangeException(offset < 0 ? "offset" : "count", "Non-negative number required.");
        if (dest.length - offset < count)
            throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        // n is negative when position is past the end, so this check covers that case too.
        int n = Math.min(length - position, count);
        if (n <= 0)
            return 0;
        System.arraycopy(buffer, position, dest, offset, n);
        position += n;
        return n;
    }

    @Override
    public int readByte()
    {
        ensureOpen();
        if (position >= length)
            return -1;
        return buffer[position++] & 0xFF;
    }

    @Override
    public void write(byte[] src, int offset, int count)
    {
        ensureOpen();
        ensureWritable();
        if (src == null)
            throw new ArgumentNullException("buffer");
        if (offset < 0 || count < 0)
            throw new ArgumentOutOfRangeException(offset < 0 ? "offset" : "count", "Non-negative number required.");
        if (src.length - offset < count)
            throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        int end = position + count;
        // A sum past the int range wraps negative, which is caught here.
        if (end < 0)
            throw new IOException("Stream was too long.");
        if (end > length)
        {
            ensureCapacity(end);
            // Bytes between the old end and a position set beyond it can hold leftovers from a
            // shortened stream, so they are zeroed. For example, with length 4 and position 10,
            // writing 2 bytes zeroes bytes 4 to 9 and sets length to 12.
            if (position > length)
                Arrays.fill(buffer, length, position, (byte) 0);
            length = end;
        }
        System.arraycopy(src, offset, buffer, position, count);
        position = end;
    }

    @Override
    public void writeByte(byte value)
    {
        write(new byte[] { value }, 0, 1);
    }

    @Override
    public long seek(long offset, int loc)
    {
        ensureOpen();
        long base;
        switch (loc)
        {
            case 0:
                base = origin;
                break;
            case 1:
                base = position;
                break;
            case 2:
                base = length;
                break;
            default:
                throw new ArgumentException("Invalid seek origin.");
        }
        long target = base + offset;
        // The target may lie past the end but not before origin; the result is relative to origin.
        if (target < origin)
            throw new IOException("An attempt was made to move the position before the beginning of the stream.");
        if (target > Integer.MAX_VALUE)
            throw new ArgumentOutOfRangeException("offset", "Stream length must be non-negative and less than 2^31 - 1 - origin.");
        position = (int) target;
        return position - origin;
    }

    /**
     * Cuts or extends the stream (new bytes are zero); the position stays unless it was past the
     * new end.
     */
    @Override
    public void setLength(long value)
    {
        ensureOpen();
        ensureWritable();
        if (value < 0 || value > Integer.MAX_VALUE - origin)
            throw new ArgumentOutOfRangeException("value", "Stream length must be non-negative and less than 2^31 - 1 - origin.");
        int newLength = origin + (int) value;
        ensureCapacity(newLength);
        // The array may keep bytes from before a shortening, so the new part is zeroed rather than
        // exposing them.
        if (newLength > length)
            Arrays.fill(buffer, length, newLength, (byte) 0);
        length = newLength;
        if (position > newLength)
            position = newLength;
    }

    /**
     * The stream's bytes, from its start to its length, as a new array.
     */
    public byte[] toArray()
    {
        // Only origin to length is copied; bytes before origin and past the end are left out. It
        // does not check that the stream is open.
        return Arrays.copyOfRange(buffer, origin, length);
    }

    /**
     * The array underneath (it may be longer than the stream).
     */
    public byte[] getBuffer()
    {
        return buffer;
    }

    public void writeTo(ByteSource stream)
    {
        ensureOpen();
        if (stream == null)
            throw new ArgumentNullException("stream");
        // Writes the whole stream from its start regardless of position, which is not moved.
        stream.write(buffer, origin, length - origin);
    }

    @Override
    protected void dispose(boolean disposing)
    {
        // The buffer is kept, so toArray and getBuffer still return the bytes after close, while
        // every member that calls ensureOpen throws.
        open = false;
        writable = false;
    }
}
