/*
 * Turns numbers into little-endian bytes through put, which fills the shared eight-byte buffer and
 * passes it to the ByteSource in one write. Byte arrays and single bytes go straight through to
 * the stream. Floating-point values are written as their IEEE 754 bit patterns. Flush, close and
 * dispose are forwarded to the stream.
 */
package com.aspose.slides.internal.io;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.ms.System.IDisposable;

/**
 * Writes numbers and bytes to a stream, least significant byte first. Unsigned values come in a
 * wider type and only their low bits are written.
 */
public class WriteStream implements IDisposable
{
    private final ByteSource stream;
    private final Encoding encoding;
    /**
     * Reused by every put; eight bytes is enough for the widest value.
     */
    private final byte[] buffer = new byte[8];

    public WriteStream(ByteSource stream)
    {
        this(stream, Encoding.getUtf8());
    }

    /**
     * encoding is the text encoding of the writer; the numbers and bytes written here do not
     * depend on it.
     */
    public WriteStream(ByteSource stream, Encoding encoding)
    {
        if (stream == null)
            throw new ArgumentNullException("output");
        if (encoding == null)
            throw new ArgumentNullException("encoding");
        this.stream = stream;
        this.encoding = encoding;
    }

    public ByteSource getStream()
    {
        // Flushing first pushes out whatever the stream itself still buffers before the caller
        // uses it.
        flush();
        return stream;
    }

    public ByteSource getBaseStream() { return getStream(); }

    public Encoding getEncoding()
    {
        return encoding;
    }

    private void put(long value, int size)
    {
        // Byte i holds bits 8i to 8i+7; for example, writeInt32(0x12345678) writes 78 56 34 12.
        for (int i = 0; i < size; i++)
            buffer[i] = (byte) (value >>> (8 * i));
        stream.write(buffer, 0, size);
    }

    public void writeByte(byte value)
    {
        stream.writeByte(value);
    }

    public void writeBytes(byte[] value)
    {
        if (value == null)
            throw new ArgumentNullException("buffer");
        stream.write(value, 0, value.length);
    }

    public void write(byte[] value)
    {
        writeBytes(value);
    }

    public void write(byte[] value, int index, int count)
    {
        stream.write(value, index, count);
    }

    public void writeInt16(short value)
    {
        // The short is sign-extended to a long, but only two bytes are kept: -2 is written as FE
        // FF.
        put(value, 2);
    }

    public void writeUInt16(int value)
    {
        // Only the low 16 bits are written: 70000 (0x11170) goes out as 70 11.
        put(value, 2);
    }

    public void writeInt32(int value)
    {
        put(value, 4);
    }

    public void writeUInt32(long value)
    {
        put(value, 4);
    }

    public void writeInt64(long value)
    {
        put(value, 8);
    }

    public void writeFloat(float value)
    {
        // 1.0f has the bits 0x3F800000 and is written as 00 00 80 3F.
        put(Float.floatToIntBits(value), 4);
    }

    public void writeDouble(double value)
    {
        put(Double.doubleToLongBits(value), 8);
    }

    public void flush()
    {
        stream.flush();
    }

    public void close()
    {
        stream.close();
    }

    @Override
    public void dispose()
    {
        close();
    }

    public void writeUInt64(long value)
    {
        put(value, 8);
    }
}
