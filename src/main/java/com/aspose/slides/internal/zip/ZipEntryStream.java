/*
 * Serves the bytes of one already-uncompressed entry from an in-memory array through a single int
 * cursor that read advances and that setPosition and seek move. The length is fixed by the array,
 * and writing or resizing throws NotSupportedException.
 */
package com.aspose.slides.internal.zip;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.io.ByteSource;

/**
 * Read-only, seekable stream over the uncompressed data of one zip entry.
 */
public class ZipEntryStream extends ByteSource {
    /**
     * The whole entry, held by the reference passed to the constructor; its length is the stream
     * length.
     */
    private final byte[] data;
    /**
     * Starts at 0; only read, setPosition and seek change it.
     */
    private int position;

    ZipEntryStream(byte[] data) {
        this.data = data;
    }

    @Override
    public boolean canRead() {
        return true;
    }

    @Override
    public boolean canSeek() {
        return true;
    }

    @Override
    public boolean canWrite() {
        return false;
    }

    @Override
    public void flush() {
    }

    @Override
    public long getLength() {
        return data.length;
    }

    @Override
    public long getPosition() {
        return position;
    }

    @Override
    public void setPosition(long value) {
        if (value < 0) {
            throw new ArgumentOutOfRangeException("value");
        }
        // Values above Integer.MAX_VALUE are clamped so the int cursor cannot overflow.
        position = (int) Math.min(value, Integer.MAX_VALUE);
    }

    /**
     * Returns 0 at the end of the entry.
     */
    @Override
    public int read(byte[] buffer, int offset, int count) {
        // n is the smaller of count and the bytes left, floored at 0: with 10 bytes, position 8
        // and count 5, n is 2.
        int n = Math.max(0, Math.min(count, data.length - position));
        System.arraycopy(data, position, buffer, offset, n);
        position += n;
        return n;
    }

    /**
     * Origin 0 is the start, 1 the current position, 2 the end.
     */
    @Override
    public long seek(long offset, int origin) {
        // Any origin other than 1 or 2 counts from the start. For a length of 10, seek(-3, 2)
        // gives base 10 and position 7. A negative sum throws from setPosition.
        long base = origin == 1 ? position : origin == 2 ? data.length : 0;
        setPosition(base + offset);
        return position;
    }

    @Override
    public void setLength(long value) {
        throw new NotSupportedException("A zip entry stream is read-only.");
    }

    @Override
    public void write(byte[] buffer, int offset, int count) {
        throw new NotSupportedException("A zip entry stream is read-only.");
    }
}
