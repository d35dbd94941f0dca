/*
 * Wraps another ByteSource so that each overridden call runs while holding a private lock, so
 * threads sharing one stream never overlap inside a single read, write or seek. A sequence such as
 * seek followed by read is still two separate locked calls, so another thread may move the
 * position between them.
 */
package com.aspose.slides.internal.io;

public class SynchronizedStream extends ByteSource {

    private ByteSource inner;
    /**
     * A private monitor rather than this, so outside code cannot take it and cannot group several
     * calls under the same lock.
     */
    private final Object lock;

    SynchronizedStream(ByteSource source) {
        this.inner = source;
        lock = new Object();
    }

    @Override
    public boolean canRead() {
        synchronized (lock) {
            return inner.canRead();
        }
    }

    @Override
    public boolean canSeek() {
        synchronized (lock) {
            return inner.canSeek();
        }
    }

    @Override
    public boolean canWrite() {
        synchronized (lock) {
            return inner.canWrite();
        }
    }

    @Override
    public void flush() {
        synchronized (lock) {
            inner.flush();
        }
    }

    @Override
    public long getLength() {
        synchronized (lock) {
            return inner.getLength();
        }
    }

    @Override
    public long getPosition() {
        synchronized (lock) {
            return inner.getPosition();
        }
    }

    @Override
    public int read(byte[] buffer,
                    int offset,
                    int length) {
        synchronized (lock) {
            return inner.read(buffer, offset, length);
        }
    }

    @Override
    public int readByte() {
        synchronized (lock) {
            return inner.readByte();
        }
    }

    @Override
    public long seek(long offset,
                     int origin) {
        synchronized (lock) {
            // Reads, writes and position changes made on inner directly, without going through
            // this wrapper, do not take this lock.
            return inner.seek(offset, origin);
        }
    }

    @Override
    public void setLength(long value) {
        synchronized (lock) {
            inner.setLength(value);
        }
    }

    @Override
    public void setPosition(long value) {
        synchronized (lock) {
            inner.setPosition(value);
        }
    }

    @Override
    public void write(byte[] buffer, int offset, int count) {
        synchronized (lock) {
            inner.write(buffer, offset, count);
        }
    }

    @Override
    public void writeByte(byte value) {
        synchronized (lock) {
            inner.writeByte(value);
        }
    }
}
