package com.aspose.slides.internal.buffer;

import com.aspose.slides.internal.io.StreamWriter;

/**
 * A run of bytes with a length (the bytes in use) and a capacity (the most it can hold). Subclasses
 * keep the bytes; a growable one (growable set) enlarges its storage as it is written.
 */
public abstract class ByteBuffer2
{
    private final int length;
    private final int capacity;

    protected ByteBuffer2(int length, int capacity)
    {
        this(length, capacity, false);
    }

    protected ByteBuffer2(int length, int capacity, boolean growable)
    {
        if (length < 0 || length > capacity)
            throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException("length");
        this.length = length;
        this.capacity = capacity;
    }

    public int getLength()
    {
        return length;
    }

    public int getCapacity()
    {
        return capacity;
    }

    protected abstract int getByte(int offset);

    protected abstract void setByte(int offset, byte value);

    protected abstract int writeBytes(int offset, byte[] source, int sourceIndex, int length);

    protected abstract int readBytes(int offset, byte[] targetBuffer, int targetIndex, int count);

    /**
     * Writes count bytes from offset to the writer's stream; returns how many were written.
     */
    public abstract int writeTo(StreamWriter stream, int offset, int count);
}
