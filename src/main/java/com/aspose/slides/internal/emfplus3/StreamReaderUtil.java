/*
 * Static helpers over a BinaryReader for peeking at the next value without consuming it, and for
 * reading byte runs as text. The peek methods read a value and then seek back relative to the
 * current position. The string readers take an exact byte count and hand the bytes to
 * StringDecoder.
 */
package com.aspose.slides.internal.emfplus3;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.internal.io.BinaryReader;

public class StreamReaderUtil
{

    public static int peekUInt16(BinaryReader stream)
    {
        if (stream == null)
        {
            throw new ArgumentNullException("reader");
        }

        int value = stream.readUInt16();
        // Seeks back over the two bytes just read, so the next read sees the same value.
        stream.getBaseStream().seek(-2, 1);
        return value;
    }

    public static String readString(BinaryReader stream, int numberOfBytes, int codePage)
    {
        if (stream == null)
        {
            throw new ArgumentNullException("reader");
        }

        byte[] bytes = stream.readBytes(numberOfBytes);
        return StringDecoder.decode(bytes, codePage);
    }

    public static String readEncodedString(BinaryReader stream, int numberOfBytes, Encoding encoding)
    {
        if (stream == null)
        {
            throw new ArgumentNullException("reader");
        }

        if (encoding == null)
        {
            throw new ArgumentNullException("encoding");
        }

        byte[] bytes = stream.readBytes(numberOfBytes);
        return StringDecoder.decode(bytes, encoding);
    }

    /**
     * The terminator is consumed but left out of the result; bytes 41 42 00 with terminator 0
     * return 41 42.
     */
    public static byte[] readUntil(BinaryReader stream, byte terminator)
    {
        List<Byte> buffer = new List<Byte>();

        while (true)
        {
            final byte b = stream.readByte();
            if (b == terminator)
                break;

            buffer.addItem(b);
        }
        return com.aspose.slides.internal.markup.ExceptionHandler.toByteArray(buffer);
    }

    public static byte peekByte(BinaryReader stream)
    {
        if (stream == null)
        {
            throw new ArgumentNullException("reader");
        }

        byte value = stream.readByte();
        // Seeks back over the one byte just read.
        stream.getBaseStream().seek(-1, 1);
        return value;
    }
}
