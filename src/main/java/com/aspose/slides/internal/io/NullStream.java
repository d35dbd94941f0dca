/*
 * Stream that holds no data and discards writes. Reads return 0 bytes or -1, while length,
 * position and seek results are always 0, and flush, setLength and the writes do nothing.
 * setPosition is the one member that throws.
 */
package com.aspose.slides.internal.io;

import com.aspose.slides.exceptions.NotSupportedException;

public class NullStream extends ByteSource {
    public boolean canRead() {
        return true;
    }

    public boolean canSeek() {
        return true;
    }

    public boolean canWrite() {
        return true;
    }

    public void flush() {
    }

    public long getLength() {
        return 0;
    }

    public long getPosition() {
        return 0;
    }

    public void setPosition(long value) {
        throw new NotSupportedException("The NullStream does not support setPosition operation.");
    }

    public int readByte() {
        return -1;
    }

    public int read(byte[] buffer, int offset, int count) {
        return 0;
    }

    public long seek(long offset, int origin) {
        return 0;
    }

    public void setLength(long value) {
    }

    public void write(byte[] buffer, int offset, int count) {
    }

    public void writeByte(byte value) {
    }

}
