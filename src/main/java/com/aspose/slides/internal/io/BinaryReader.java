/*
 * Reads little-endian integers, floats, booleans, byte arrays and Guids from a ByteSource.
 * Fixed-size values go through fillBuffer, which loops into a small shared byteBuffer until the
 * exact count arrives and throws at end of stream. readBytes and read instead copy straight into
 * new or caller arrays and may return fewer bytes. Closing or disposing goes through release,
 * which closes the source and drops the buffers, after which reads throw.
 */
package com.aspose.slides.internal.io;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.EndOfStreamException;
import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.exceptions.ObjectDisposedException;
import com.aspose.slides.internal.encoding.Decoder;
import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.ms.System.IDisposable;

public class BinaryReader implements IDisposable {
    private byte[] byteBuffer;
    private char[] charBuffer;
    private boolean closed;
    private ByteSource stream;
    private Encoding encoding;
    private Decoder decoder;

    public BinaryReader(ByteSource inputStream) {
        this(inputStream, Encoding.defaultEncoding());
    }

    public BinaryReader(ByteSource inputStream, Encoding encoding) {
        if (inputStream == null || encoding == null) {
            throw new ArgumentNullException("Input or Encoding is a null reference.");
        }
        if (!inputStream.canRead()) {
            throw new ArgumentException("The stream doesn't support reading.");
        }
        stream = inputStream;
        this.encoding = encoding;
        decoder = encoding.getDecoder();
        // The buffer holds at least 16 bytes, so the largest fixed read of 8 bytes fits;
        // fillBuffer rejects any request larger than this buffer.
        byteBuffer = new byte[Math.max(16, encoding.getMaxByteCount(1))];
    }

    public short readInt16() {
        fillBuffer(2);
        // Little-endian: the bytes FF 80 give 0x80FF, which as a short is -32513.
        return ((short) ((byteBuffer[0] & 0xff) | ((byteBuffer[1] & 0xff) << 8)));
    }

    protected void fillBuffer(int numBytes) {
        if (numBytes > byteBuffer.length) {
            throw new ArgumentOutOfRangeException("numBytes");
        }
        if (closed) {
            throw new ObjectDisposedException("BinaryReader", "Cannot read from a closed BinaryReader.");
        }
        if (stream == null) {
            throw new IOException("Stream is invalid");
        }
        int offset = 0;
        while (offset < numBytes) {
            int bytesRead = stream.read(byteBuffer, offset, numBytes - offset);
            // A zero-byte read is taken as end of stream, and it throws rather than return a
            // partly filled value.
            if (bytesRead == 0) {
                throw new EndOfStreamException();
            }
            offset += bytesRead;
        }
    }

    public byte[] readBytes(int count) {
        if (stream == null) {
            if (closed) {
                throw new ObjectDisposedException("BinaryReader", "Cannot read from a closed BinaryReader.");
            }
            throw new IOException("Stream is invalid");
        }
        if (count < 0) {
            throw new ArgumentOutOfRangeException("count is less than 0");
        }
        byte[] buffer = new byte[count];
        int offset = 0;
        // Loops because one source read may return fewer bytes than asked.
        while (offset < count) {
            int bytesRead = stream.read(buffer, offset, count - offset);
            if (bytesRead == 0) {
                break;
            }
            offset += bytesRead;
        }
        // At end of stream the result is cut down to the bytes actually read instead of throwing,
        // so callers must check the length.
        if (offset != count) {
            byte[] copy = new byte[offset];
            com.aspose.slides.ms.System.ArrayUtil.copy(buffer, 0, copy, 0, offset);
            return copy;
        }
        return buffer;
    }

    /**
     * A Guid from the next 16 bytes, in the byte order Guid(byte[]) takes.
     */
    public com.aspose.slides.ms.System.Guid readGuid() {
        byte[] bytes = readBytes(16);
        // readBytes returns a short array at end of stream, so a Guid needs this explicit length
        // check.
        if (bytes.length != 16) {
            throw new EndOfStreamException();
        }
        return new com.aspose.slides.ms.System.Guid(bytes);
    }

    public int readInt32() {
        fillBuffer(4);
        return ((byteBuffer[0] & 0xff) | ((byteBuffer[1] & 0xff) << 8) | ((byteBuffer[2] & 0xff) << 16) | ((byteBuffer[3] & 0xff) << 24));
    }

    public boolean readBoolean() {
        return readByte() != 0;
    }

    public long readInt64() {
        // Java evaluates the left call first, so the first four bytes form the low half, and the
        // mask in readUInt32 stops that half from sign-extending. The bytes 01 00 00 00 02 00 00
        // 00 give 0x200000001.
        return readUInt32() | (readUInt32() << 32);
    }

    public float readSingle() {
        return Float.intBitsToFloat(readInt32());
    }

    public void dispose() {
        release(true);
    }

    public byte readByte() {
        fillBuffer(1);
        // The value is returned as a signed Java byte, so 0xFF reads as -1.
        return byteBuffer[0];
    }

    public int read(byte[] buffer, int index, int count) {
        if (stream == null) {
            if (closed) {
                throw new ObjectDisposedException("BinaryReader", "Cannot read from a closed BinaryReader.");
            }
            throw new IOException("Stream is invalid");
        }
        if (buffer == null) {
            throw new ArgumentNullException("buffer is null");
        }
        if (index < 0) {
            throw new ArgumentOutOfRangeException("index is less than 0");
        }
        if (count < 0) {
            throw new ArgumentOutOfRangeException("count is less than 0");
        }
        if ((buffer.length - index) < count) {
            throw new ArgumentException("buffer is too small");
        }
        // Only the arguments are checked here. The result is whatever the source reads, which can
        // be fewer than count, or 0 at the end.
        return stream.read(buffer, index, count);
    }

    protected void release(boolean disposedManagedAndUnmanaged) {
        // The source is closed only when the flag is true, but the fields are cleared either way.
        // The null stream is what later readBytes and read calls detect.
        if (disposedManagedAndUnmanaged && stream != null) {
            stream.close();
        }
        closed = true;
        byteBuffer = null;
        encoding = null;
        stream = null;
        charBuffer = null;

    }

    public int readUInt16() {
        fillBuffer(2);
        // Uses the same layout as readInt16 but stays an int, giving 0 to 65535, so FF 80 gives
        // 33023.
        return (byteBuffer[0] & 0xff) | ((byteBuffer[1] & 0xff) << 8);
    }

    public long readUInt32() {
        return readInt32() & 0xffffffffL;
    }

    public ByteSource getBaseStream() {
        return stream;
    }

    public void close() {
        release(true);
        closed = true;
    }

    public long readUInt64() {
        fillBuffer(8);
        // Each byte is widened to long before shifting, because an int shift by 32 or more would
        // wrap around.
        return (((long) byteBuffer[0] & 0xff) | (((long) byteBuffer[1] & 0xff) << 8) | (((long) byteBuffer[2] & 0xff) << 16) | (((long) byteBuffer[3] & 0xff) << 24) | (((long) byteBuffer[4] & 0xff) << 32) | (((long) byteBuffer[5] & 0xff) << 40) | (((long) byteBuffer[6] & 0xff) << 48) | (((long) byteBuffer[7] & 0xff) << 56));
    }
}
